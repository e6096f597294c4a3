/*
 * Looks up seventeen child views of a LightActionBar by resource id and stores them in the bar's
 * fields, then clears those fields again in unbind. The one-argument constructor searches the bar
 * itself; the two-argument one searches whatever root view it is given. unbind works once per
 * binding, because it nulls target before clearing the fields and a second call finds it null and
 * throws.
 */
package com.tortedex.sevendayslovers.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class LightActionBar_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which bar to clear; null once unbind has run.
   */
  private LightActionBar target;

  @UiThread
  public LightActionBar_ViewBinding(LightActionBar target) {
    // The bar is both the object being filled and the hierarchy being searched, so its layout must
    // already be inflated into it.
    this(target, target);
  }

  @UiThread
  public LightActionBar_ViewBinding(LightActionBar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // given class. A layout change that drops or retypes any of these views therefore fails here,
    // at binding time. The string only names the field in that error.
    target.mTitleZ = Utils.findRequiredViewAsType(source, R.id.title_z, "field 'mTitleZ'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.icon_0, "field 'mLeftIcon'", ImageView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.text_0, "field 'mLeftText'", TextView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'mRightIcon'", ImageView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'mRightText'", TextView.class);
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mLeftDot = Utils.findRequiredViewAsType(source, R.id.tv_dot_0, "field 'mLeftDot'", TextView.class);
    target.mRightDot = Utils.findRequiredViewAsType(source, R.id.tv_dot_1, "field 'mRightDot'", TextView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.fl_icon_0, "field 'mLeftLayout'", FrameLayout.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.fl_icon_1, "field 'mRightLayout'", FrameLayout.class);
    target.mRightDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot_2, "field 'mRightDot2'", TextView.class);
    target.mRightIcon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'mRightIcon2'", ImageView.class);
    target.mRightLayout2 = Utils.findRequiredViewAsType(source, R.id.fl_icon_2, "field 'mRightLayout2'", FrameLayout.class);
    target.fl_back = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    // Bound as a TextView, so the view with id divider must be a TextView or a subclass of it.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightActionBar target = this.target;
    // A second unbind on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the bar object itself
    // stays reachable.
    target.mTitleZ = null;
    target.mTitle = null;
    target.mLeftIcon = null;
    target.mLeftText = null;
    target.mRightIcon = null;
    target.mRightText = null;
    target.right_image = null;
    target.mRoot = null;
    target.mLeftDot = null;
    target.mRightDot = null;
    target.mLeftLayout = null;
    target.mRightLayout = null;
    target.mRightDot2 = null;
    target.mRightIcon2 = null;
    target.mRightLayout2 = null;
    target.fl_back = null;
    target.divider = null;
  }
}
