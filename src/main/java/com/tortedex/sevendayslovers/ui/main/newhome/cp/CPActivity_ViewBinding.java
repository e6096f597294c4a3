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

/**
 * Binds CPActivity's view fields and click handlers. unbind() undoes both and may run only once
 * per binding.
 */
public class CPActivity_ViewBinding implements Unbinder {
  private CPActivity target;

  private View activityMatchingCpBackView;

  /**
   * The click views are kept here so unbind() can detach their listeners.
   */
  private View activityMatchingCpDurationLianxuLayoutView;

  @UiThread
  public CPActivity_ViewBinding(CPActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CPActivity_ViewBinding(final CPActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the field types must match.
    target.activityMatchingCpRefresh = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_refresh, "field 'activityMatchingCpRefresh'", SwipeRefreshLayout.class);
    target.activityMatchingCpNameTitle = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_name_title, "field 'activityMatchingCpNameTitle'", TextView.class);
    target.activityMatchingCpMore = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_more, "field 'activityMatchingCpMore'", ImageView.class);
    target.activityMatchingCpAvatarLayout = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_avatar_layout, "field 'activityMatchingCpAvatarLayout'", LinearLayout.class);
    target.activityMatchingCpAvatarOther = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_avatar_other, "field 'activityMatchingCpAvatarOther'", RoundedImageView.class);
    target.activityMatchingCpAvatar = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_avatar, "field 'activityMatchingCpAvatar'", RoundedImageView.class);
    target.activityMatchingCpName = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_name, "field 'activityMatchingCpName'", TextView.class);
    target.activityMatchingCpDuration = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_duration, "field 'activityMatchingCpDuration'", TextView.class);
    target.activityMatchingCpDurationLianxu = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_duration_lianxu, "field 'activityMatchingCpDurationLianxu'", TextView.class);
    target.activityMatchingCpPcwRecycler = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_pcw_recycler, "field 'activityMatchingCpPcwRecycler'", RecyclerView.class);
    target.home_hint_layout_7 = Utils.findRequiredViewAsType(source, R.id.home_hint_layout_7, "field 'home_hint_layout_7'", TextView.class);
    target.activityMatchingCpChat = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_chat, "field 'activityMatchingCpChat'", TextView.class);
    target.activityMatchingCpPcw = Utils.findRequiredViewAsType(source, R.id.activity_matching_cp_pcw, "field 'activityMatchingCpPcw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_matching_cp_back, "method 'onViewClicked'");
    activityMatchingCpBackView = view;
    // Debouncing ignores a second tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click views call the same onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_matching_cp_duration_lianxu_layout, "method 'onViewClicked'");
    activityMatchingCpDurationLianxuLayoutView = view;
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
    CPActivity target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMatchingCpRefresh = null;
    target.activityMatchingCpNameTitle = null;
    target.activityMatchingCpMore = null;
    target.activityMatchingCpAvatarLayout = null;
    target.activityMatchingCpAvatarOther = null;
    target.activityMatchingCpAvatar = null;
    target.activityMatchingCpName = null;
    target.activityMatchingCpDuration = null;
    target.activityMatchingCpDurationLianxu = null;
    target.activityMatchingCpPcwRecycler = null;
    target.home_hint_layout_7 = null;
    target.activityMatchingCpChat = null;
    target.activityMatchingCpPcw = null;

    // The listeners capture the activity, so clearing them lets it be collected after unbind.
    activityMatchingCpBackView.setOnClickListener(null);
    activityMatchingCpBackView = null;
    activityMatchingCpDurationLianxuLayoutView.setOnClickListener(null);
    activityMatchingCpDurationLianxuLayoutView = null;
  }
}
