/*
 * Connects DynamicFragment to its inflated view. The constructor fills eighteen fragment fields
 * and wires eight debounced click listeners, each forwarding the tapped view to the fragment's
 * onViewClicked. Four of those views also land in fragment fields; the other four are reached only
 * through this binder. unbind nulls the fields, then removes every listener through the references
 * kept here.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortedex.sevendayslovers.R;

/**
 * Binds DynamicFragment's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * One reference per clicked view, eight in all, kept only so unbind can remove listeners that
   * capture the fragment.
   */
  private View fragmentDynamicTopRecommendView;
  private View fragmentDynamicTopFriendView;
  private View fragmentDynamicTopClockView;
  /**
   * Named by the literal id used to find its view.
   */
  private View view2131296980;
  private View fragmentDynamicTotopView;
  private View fragmentDynamicTopNoticeView;
  private View fragmentDynamicTopPostView;
  private View fragmentDynamicMyclockView;

  /**
   * Only this constructor exists, so the caller must pass the root under which the fragment's
   * views were inflated; a view outside it makes its lookup throw.
   */
  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // Bound in order: when one lookup throws IllegalStateException for a missing or mistyped view,
    // the fields and listeners after it are never set.
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_top_recommend, "field 'fragmentDynamicTopRecommend' and method 'onViewClicked'");
    target.fragmentDynamicTopRecommend = Utils.castView(view, R.id.fragment_dynamic_top_recommend, "field 'fragmentDynamicTopRecommend'", TextView.class);
    fragmentDynamicTopRecommendView = view;
    // The recommend, friend and clock views share this handler, which receives the tapped view as
    // its only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The line views and the notice dot are kept as plain View, because findRequiredView checks
    // only that the id exists, not the type.
    target.fragmentDynamicTopRecommendLine = Utils.findRequiredView(source, R.id.fragment_dynamic_top_recommend_line, "field 'fragmentDynamicTopRecommendLine'");
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_top_friend, "field 'fragmentDynamicTopFriend' and method 'onViewClicked'");
    target.fragmentDynamicTopFriend = Utils.castView(view, R.id.fragment_dynamic_top_friend, "field 'fragmentDynamicTopFriend'", TextView.class);
    fragmentDynamicTopFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentDynamicTopFriendLine = Utils.findRequiredView(source, R.id.fragment_dynamic_top_friend_line, "field 'fragmentDynamicTopFriendLine'");
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_top_clock, "field 'fragmentDynamicTopClock' and method 'onViewClicked'");
    target.fragmentDynamicTopClock = Utils.castView(view, R.id.fragment_dynamic_top_clock, "field 'fragmentDynamicTopClock'", TextView.class);
    fragmentDynamicTopClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentDynamicTopClockLine = Utils.findRequiredView(source, R.id.fragment_dynamic_top_clock_line, "field 'fragmentDynamicTopClockLine'");
    target.fragment_dynamic_top_notice_dot = Utils.findRequiredView(source, R.id.fragment_dynamic_top_notice_dot, "field 'fragment_dynamic_top_notice_dot'");
    // The recycler, the refresh layout and the lookups after them down to the bitmap layouts are
    // typed lookups with no listener.
    target.fragmentDynamicRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_recycler, "field 'fragmentDynamicRecycler'", RecyclerView.class);
    target.fragmentDynamicRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_refresh, "field 'fragmentDynamicRefresh'", SwipeRefreshLayout.class);
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    target.fragmentEditListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar, "field 'fragmentEditListAvatar'", RoundedImageView.class);
    target.fragmentEditListNick = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick, "field 'fragmentEditListNick'", TextView.class);
    target.fragmentEditListCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_code, "field 'fragmentEditListCode'", ImageView.class);
    target.fragmentEditListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_msg, "field 'fragmentEditListMsg'", TextView.class);
    target.fragmentEditListIamge = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_iamge, "field 'fragmentEditListIamge'", RoundedImageView.class);
    target.fragmentEditListBitmap = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap, "field 'fragmentEditListBitmap'", LinearLayout.class);
    target.fragmentEditListBitmapDT = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap_dt, "field 'fragmentEditListBitmapDT'", LinearLayout.class);
    // This view is both a field and a click source, but unlike the tab views above it is stored
    // uncast as a plain View.
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_myclock, "field 'fragment_dynamic_myclock' and method 'onViewClicked'");
    target.fragment_dynamic_myclock = view;
    fragmentDynamicMyclockView = view;
    // The debounced listener ignores a tap that comes before the main thread has run the re-enable
    // step of the previous debounced tap, on any such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a literal id; no fragment field receives this view, and only the listener is
    // attached.
    view = Utils.findRequiredView(source, 2131296980, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next two are click-only as well, so their references here are the only
    // ones unbind can use.
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_totop, "method 'onViewClicked'");
    fragmentDynamicTotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_top_notice, "method 'onViewClicked'");
    fragmentDynamicTopNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_top_post, "method 'onViewClicked'");
    fragmentDynamicTopPostView = view;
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
    DynamicFragment target = this.target;
    // Throws on a repeated call, which would otherwise reach the listener references nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard catches any later call.
    this.target = null;

    // Nulls all eighteen fields set in the constructor, including the plain View ones.
    target.fragmentDynamicTopRecommend = null;
    target.fragmentDynamicTopRecommendLine = null;
    target.fragmentDynamicTopFriend = null;
    target.fragmentDynamicTopFriendLine = null;
    target.fragmentDynamicTopClock = null;
    target.fragmentDynamicTopClockLine = null;
    target.fragment_dynamic_top_notice_dot = null;
    target.fragmentDynamicRecycler = null;
    target.fragmentDynamicRefresh = null;
    target.avi_layout = null;
    target.fragmentEditListAvatar = null;
    target.fragmentEditListNick = null;
    target.fragmentEditListCode = null;
    target.fragmentEditListMsg = null;
    target.fragmentEditListIamge = null;
    target.fragmentEditListBitmap = null;
    target.fragmentEditListBitmapDT = null;
    target.fragment_dynamic_myclock = null;

    // Removes all eight listeners, in an order unrelated to binding; each removal also drops that
    // view's hold on the captured fragment.
    fragmentDynamicTopRecommendView.setOnClickListener(null);
    fragmentDynamicTopRecommendView = null;
    fragmentDynamicTopFriendView.setOnClickListener(null);
    fragmentDynamicTopFriendView = null;
    fragmentDynamicTopClockView.setOnClickListener(null);
    fragmentDynamicTopClockView = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    fragmentDynamicTotopView.setOnClickListener(null);
    fragmentDynamicTotopView = null;
    fragmentDynamicTopNoticeView.setOnClickListener(null);
    fragmentDynamicTopNoticeView = null;
    fragmentDynamicTopPostView.setOnClickListener(null);
    fragmentDynamicTopPostView = null;
    fragmentDynamicMyclockView.setOnClickListener(null);
    fragmentDynamicMyclockView = null;
  }
}
