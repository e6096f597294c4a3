/*
 * Connects WaitActivity's fields and click handling to its layout. The constructor looks up each
 * view by id, casts it to the field's type and assigns it into the activity, and it attaches a
 * debouncing listener that forwards clicks to onViewClicked. Views that get a listener are also
 * kept in this object's own fields so unbind can detach them. unbind clears every assigned field
 * and listener, and a second call throws.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.wait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.CustomProgress;

public class WaitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private WaitActivity target;

  /**
   * These view fields are kept only so that unbind can remove their click listeners.
   */
  private View viewAdvancedInfo;

  private View viewTask;

  private View viewIsVip;

  private View viewGiveUp;

  private View viewBack;

  @UiThread
  public WaitActivity_ViewBinding(WaitActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitActivity_ViewBinding(final WaitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing, and the quoted
    // description names the field in that error.
    target.activityMatchingWaitTime = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_time, "field 'activityMatchingWaitTime'", TextView.class);
    target.activityMatchingWaitTimestamp = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_timestamp, "field 'activityMatchingWaitTimestamp'", TextView.class);
    target.activityMatchingWaitSuccessRate = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_success_rate, "field 'activityMatchingWaitSuccessRate'", TextView.class);
    target.activityMatchingWaitProgress = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_progress, "field 'activityMatchingWaitProgress'", CustomProgress.class);
    target.activityMatchingWaitAdvancedInfoRate = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_advanced_info_rate, "field 'activityMatchingWaitAdvancedInfoRate'", TextView.class);
    // This view is both a field and a click target. It is found once and then cast separately, and
    // its description names both uses.
    view = Utils.findRequiredView(source, R.id.activity_matching_wait_advanced_info, "field 'activityMatchingWaitAdvancedInfo' and method 'onViewClicked'");
    target.activityMatchingWaitAdvancedInfo = Utils.castView(view, R.id.activity_matching_wait_advanced_info, "field 'activityMatchingWaitAdvancedInfo'", LinearLayout.class);
    viewAdvancedInfo = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMatchingWaitTaskRate = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_task_rate, "field 'activityMatchingWaitTaskRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_matching_wait_task, "field 'activityMatchingWaitTask' and method 'onViewClicked'");
    target.activityMatchingWaitTask = Utils.castView(view, R.id.activity_matching_wait_task, "field 'activityMatchingWaitTask'", LinearLayout.class);
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMatchingWaitVipRate = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_vip_rate, "field 'activityMatchingWaitVipRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_matching_wait_is_vip, "field 'activityMatchingWaitIsVip' and method 'onViewClicked'");
    target.activityMatchingWaitIsVip = Utils.castView(view, R.id.activity_matching_wait_is_vip, "field 'activityMatchingWaitIsVip'", LinearLayout.class);
    viewIsVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMatchingWaitRate = Utils.findRequiredViewAsType(source, R.id.activity_matching_wait_rate, "field 'activityMatchingWaitRate'", LinearLayout.class);
    // The give-up and back buttons have no field in the activity, so they are looked up only to
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.activity_matching_wait_give_up, "method 'onViewClicked'");
    viewGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_matching_wait_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitActivity target = this.target;
    // The target is captured in a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.activityMatchingWaitTime = null;
    target.activityMatchingWaitTimestamp = null;
    target.activityMatchingWaitSuccessRate = null;
    target.activityMatchingWaitProgress = null;
    target.activityMatchingWaitAdvancedInfoRate = null;
    target.activityMatchingWaitAdvancedInfo = null;
    target.activityMatchingWaitTaskRate = null;
    target.activityMatchingWaitTask = null;
    target.activityMatchingWaitVipRate = null;
    target.activityMatchingWaitIsVip = null;
    target.activityMatchingWaitRate = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewAdvancedInfo.setOnClickListener(null);
    viewAdvancedInfo = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewIsVip.setOnClickListener(null);
    viewIsVip = null;
    viewGiveUp.setOnClickListener(null);
    viewGiveUp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
