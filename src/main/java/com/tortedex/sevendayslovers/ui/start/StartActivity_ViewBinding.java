/*
 * Looks up three ImageView fields of StartActivity, each by its own id, and assigns them directly
 * on the activity; unbind() reverses exactly those assignments.
 */
package com.tortedex.sevendayslovers.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds StartActivity's view fields by id under a source view. unbind() clears them again and may
 * run only once.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view isn't an ImageView, so binding fails at
    // once rather than leaving a null field.
    target.activityStartImage2 = Utils.findRequiredViewAsType(source, R.id.activity_start_image_2, "field 'activityStartImage2'", ImageView.class);
    target.activityStartImage3 = Utils.findRequiredViewAsType(source, R.id.activity_start_image_3, "field 'activityStartImage3'", ImageView.class);
    target.activityStartImage4 = Utils.findRequiredViewAsType(source, R.id.activity_start_image_4, "field 'activityStartImage4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStartImage2 = null;
    target.activityStartImage3 = null;
    target.activityStartImage4 = null;
  }
}
