/*
 * Binds each BottomBar view field by looking its id up in a source view, and later clears those
 * fields again. The one-argument constructor searches the bar itself. BottomBar binds with the
 * inflated child layout as the source, because the binding runs before that layout is added to the
 * bar.
 */
package com.tortedex.sevendayslovers.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class BottomBar_ViewBinding implements Unbinder {
  private BottomBar target;

  @UiThread
  public BottomBar_ViewBinding(BottomBar target) {
    this(target, target);
  }

  @UiThread
  public BottomBar_ViewBinding(BottomBar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.bottomBarHomeImage = Utils.findRequiredViewAsType(source, R.id.bottom_bar_home_image, "field 'bottomBarHomeImage'", ImageView.class);
    target.bottomBarHome = Utils.findRequiredViewAsType(source, R.id.bottom_bar_home, "field 'bottomBarHome'", RelativeLayout.class);
    target.bottomBarDynamicImage = Utils.findRequiredViewAsType(source, R.id.bottom_bar_dynamic_image, "field 'bottomBarDynamicImage'", ImageView.class);
    target.bottomBarDynamic = Utils.findRequiredViewAsType(source, R.id.bottom_bar_dynamic, "field 'bottomBarDynamic'", RelativeLayout.class);
    target.bottomBarMessageImage = Utils.findRequiredViewAsType(source, R.id.bottom_bar_message_image, "field 'bottomBarMessageImage'", ImageView.class);
    target.bottomBarMessage = Utils.findRequiredViewAsType(source, R.id.bottom_bar_message, "field 'bottomBarMessage'", RelativeLayout.class);
    target.bottomBarMyselfImage = Utils.findRequiredViewAsType(source, R.id.bottom_bar_myself_image, "field 'bottomBarMyselfImage'", ImageView.class);
    target.bottomBarMyself = Utils.findRequiredViewAsType(source, R.id.bottom_bar_myself, "field 'bottomBarMyself'", RelativeLayout.class);
    // The dots are plain View fields, so only their presence is checked, not their type.
    target.dynamicDot = Utils.findRequiredView(source, R.id.dynamic_dot, "field 'dynamicDot'");
    target.msgDot = Utils.findRequiredView(source, R.id.msg_dot, "field 'msgDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBar target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarHomeImage = null;
    target.bottomBarHome = null;
    target.bottomBarDynamicImage = null;
    target.bottomBarDynamic = null;
    target.bottomBarMessageImage = null;
    target.bottomBarMessage = null;
    target.bottomBarMyselfImage = null;
    target.bottomBarMyself = null;
    target.dynamicDot = null;
    target.msgDot = null;
  }
}
