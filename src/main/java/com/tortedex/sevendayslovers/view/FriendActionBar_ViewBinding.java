/*
 * Butter Knife binder for FriendActionBar. The constructor finds six views under source and writes
 * them into the bar's fields, and findRequiredViewAsType throws, naming the field, if a view is
 * absent or of another class. unbind drops the held target first and then nulls the same six
 * fields.
 */
package com.tortedex.sevendayslovers.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds FriendActionBar's view fields by id under a source view. unbind() clears them again and
 * may run only once.
 */
public class FriendActionBar_ViewBinding implements Unbinder {
  private FriendActionBar target;

  @UiThread
  public FriendActionBar_ViewBinding(FriendActionBar target) {
    // This uses the bar itself as the source view, so all six ids must lie in its own view tree.
    this(target, target);
  }

  @UiThread
  public FriendActionBar_ViewBinding(FriendActionBar target, View source) {
    // The target is kept so unbind can reach the fields, and setting it to null later marks the
    // binding as cleared.
    this.target = target;

    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.icon_0, "field 'mLeftIcon'", ImageView.class);
    target.tvDot0 = Utils.findRequiredViewAsType(source, R.id.tv_dot_0, "field 'tvDot0'", TextView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.fl_icon_0, "field 'mLeftLayout'", FrameLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActionBar target = this.target;
    // A second call fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the bar's view fields are null and must not be used until it is bound again.
    target.mLeftIcon = null;
    target.tvDot0 = null;
    target.mLeftLayout = null;
    target.rlContent = null;
    target.tab = null;
    target.root = null;
  }
}
