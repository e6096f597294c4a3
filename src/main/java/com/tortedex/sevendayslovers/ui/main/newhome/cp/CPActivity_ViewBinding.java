/*
 * Connects a CPActivity to its views. The constructor looks up thirteen required views by id and
 * stores them in the activity's fields. It then attaches debounced click listeners to the back
 * view and the lianxu duration layout, and both forward to the activity's onViewClicked. The
 * binder keeps the activity and those two views so unbind can later clear the fields and detach
 * the listeners; unbind may run only once.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.cp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CPActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CPActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View activityMatchingCpBackView;

  private View activityMatchingCpDurationLianxuLayoutView;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content must
   * already be set or the required lookups fail.
   */
  @UiThread
  public CPActivity_ViewBinding(CPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPActivity_ViewBinding(final CPActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    // Each required lookup fails with an exception carrying the quoted description if the id is
    // missing from source. The typed form also fails when the view is not of the given class.
    target.mActivityMatchingCpRefresh = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_refresh, "field 'activityMatchingCpRefresh'", SwipeRefreshLayout.class);
    target.mActivityMatchingCpNameTitle = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_name_title, "field 'activityMatchingCpNameTitle'", TextView.class);
    target.mActivityMatchingCpMore = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_more, "field 'activityMatchingCpMore'", ImageView.class);
    target.mActivityMatchingCpAvatarLayout = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_avatar_layout, "field 'activityMatchingCpAvatarLayout'", LinearLayout.class);
    target.mActivityMatchingCpAvatarOther = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_avatar_other, "field 'activityMatchingCpAvatarOther'", RoundedImageView.class);
    target.mActivityMatchingCpAvatar = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_avatar, "field 'activityMatchingCpAvatar'", RoundedImageView.class);
    target.mActivityMatchingCpName = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_name, "field 'activityMatchingCpName'", TextView.class);
    target.mActivityMatchingCpDuration = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_duration, "field 'activityMatchingCpDuration'", TextView.class);
    target.mActivityMatchingCpDurationLianxu = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_duration_lianxu, "field 'activityMatchingCpDurationLianxu'", TextView.class);
    target.mActivityMatchingCpPcwRecycler = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_pcw_recycler, "field 'activityMatchingCpPcwRecycler'", RecyclerView.class);
    target.home_hint_layout_7 = Utils.findRequiredViewAsType(source, R.id.home_hint_layout_7, "field 'home_hint_layout_7'", TextView.class);
    target.mActivityMatchingCpChat = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_chat, "field 'activityMatchingCpChat'", TextView.class);
    target.mActivityMatchingCpPcw = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_pcw, "field 'activityMatchingCpPcw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_matching_cp_back, "method 'onViewClicked'");
    activityMatchingCpBackView = view;
    // The debouncing listener drops further clicks until the main thread has processed the
    // previous one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view shares onViewClicked with the back view, so the activity must tell them apart by
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.activity_matching_cp_duration_lianxu_layout, "method 'onViewClicked'");
    activityMatchingCpDurationLianxuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above trips on any repeated call.
    this.target = null;

    target.mActivityMatchingCpRefresh = null;
    target.mActivityMatchingCpNameTitle = null;
    target.mActivityMatchingCpMore = null;
    target.mActivityMatchingCpAvatarLayout = null;
    target.mActivityMatchingCpAvatarOther = null;
    target.mActivityMatchingCpAvatar = null;
    target.mActivityMatchingCpName = null;
    target.mActivityMatchingCpDuration = null;
    target.mActivityMatchingCpDurationLianxu = null;
    target.mActivityMatchingCpPcwRecycler = null;
    target.home_hint_layout_7 = null;
    target.mActivityMatchingCpChat = null;
    target.mActivityMatchingCpPcw = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    activityMatchingCpBackView.setOnClickListener(null);
    activityMatchingCpBackView = null;
    activityMatchingCpDurationLianxuLayoutView.setOnClickListener(null);
    activityMatchingCpDurationLianxuLayoutView = null;
  }
}
