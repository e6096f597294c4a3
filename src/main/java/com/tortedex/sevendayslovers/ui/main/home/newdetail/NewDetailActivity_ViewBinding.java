/*
 * Connects the detail activity to its layout. The constructor looks up twenty-two views by id and
 * stores them in the activity's fields. It also attaches a debouncing click listener to five
 * views, and all five forward to the activity's onViewClicked. Three of those five are also
 * activity fields; back and chat are bound only for clicks. The private View fields keep the five
 * clickable views so unbind can detach their listeners. unbind then nulls every activity field and
 * listener and clears target, so a second call fails.
 */
package com.tortedex.sevendayslovers.ui.main.home.newdetail;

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

public class NewDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private NewDetailActivity target;

  private View activityMyselfDetailMoreView;

  private View activityMyselfDetailTopView;

  private View activityMyselfDetailJiemianView;

  /**
   * Back and chat have no activity field, so these two references are the only handles unbind has
   * for removing their listeners.
   */
  private View activityMyselfDetailBackView;

  private View activityMyselfDetailChatView;

  @UiThread
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable. The content view must already be set, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view is not of the given class, so the layout and the activity fields must stay in step.
    target.activityMyselfDetaillTitle = Utils.findRequiredViewAsType(source, R.id.activity_myself_detaill_title, "field 'activityMyselfDetaillTitle'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.activity_myself_detail_more, "field 'activityMyselfDetailMore' and method 'onViewClicked'");
    target.activityMyselfDetailMore = Utils.castView(view, R.id.activity_myself_detail_more, "field 'activityMyselfDetailMore'", ImageView.class);
    activityMyselfDetailMoreView = view;
    // All five listeners call the same onViewClicked with the clicked view, so that method must
    // branch on the view's id. The debouncing base class drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyselfDetailRecycler = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_recycler, "field 'activityMyselfDetailRecycler'", RecyclerView.class);
    target.activityMyselfDetailRefresh = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_refresh, "field 'activityMyselfDetailRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_myself_detail_top, "field 'activityMyselfDetailTop' and method 'onViewClicked'");
    target.activityMyselfDetailTop = Utils.castView(view, R.id.activity_myself_detail_top, "field 'activityMyselfDetailTop'", ImageView.class);
    activityMyselfDetailTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyselfDetailPublish = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_publish, "field 'activityMyselfDetailPublish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_myself_detail_jiemian, "field 'activityMyselfDetailJiemian' and method 'onViewClicked'");
    target.activityMyselfDetailJiemian = Utils.castView(view, R.id.activity_myself_detail_jiemian, "field 'activityMyselfDetailJiemian'", ImageView.class);
    activityMyselfDetailJiemianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyselfDetailJiemianLayout = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_jiemian_layout, "field 'activityMyselfDetailJiemianLayout'", LinearLayout.class);
    target.fragmentEditListBitmap = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap, "field 'fragmentEditListBitmap'", LinearLayout.class);
    target.fragmentEditListBitmapDT = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap_dt, "field 'fragmentEditListBitmapDT'", LinearLayout.class);
    target.fragmentEditListIamge = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_iamge, "field 'fragmentEditListIamge'", RoundedImageView.class);
    target.fragmentEditListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar, "field 'fragmentEditListAvatar'", RoundedImageView.class);
    target.fragmentEditListNick = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick, "field 'fragmentEditListNick'", TextView.class);
    target.fragmentEditListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_msg, "field 'fragmentEditListMsg'", TextView.class);
    target.fragmentEditListCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_code, "field 'fragmentEditListCode'", ImageView.class);
    target.shapeInviteAvatar = Utils.findRequiredViewAsType(source, R.id.shape_invite_avatar, "field 'shapeInviteAvatar'", RoundedImageView.class);
    target.shapeInviteCode = Utils.findRequiredViewAsType(source, R.id.shape_invite_code, "field 'shapeInviteCode'", TextView.class);
    target.shapeInviteNick = Utils.findRequiredViewAsType(source, R.id.shape_invite_nick, "field 'shapeInviteNick'", TextView.class);
    target.shapeInviteUid = Utils.findRequiredViewAsType(source, R.id.shape_invite_uid, "field 'shapeInviteUid'", TextView.class);
    target.shapeInviteCode2 = Utils.findRequiredViewAsType(source, R.id.shape_invite_code_2, "field 'shapeInviteCode2'", ImageView.class);
    target.shapeInviteLayout = Utils.findRequiredViewAsType(source, R.id.shape_invite_layout, "field 'shapeInviteLayout'", LinearLayout.class);
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    // Looked up only to receive a click listener; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.activity_myself_detail_back, "method 'onViewClicked'");
    activityMyselfDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myself_detail_chat, "method 'onViewClicked'");
    activityMyselfDetailChatView = view;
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
    NewDetailActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.activityMyselfDetaillTitle = null;
    target.activityMyselfDetailMore = null;
    target.activityMyselfDetailRecycler = null;
    target.activityMyselfDetailRefresh = null;
    target.activityMyselfDetailTop = null;
    target.activityMyselfDetailPublish = null;
    target.activityMyselfDetailJiemian = null;
    target.activityMyselfDetailJiemianLayout = null;
    target.fragmentEditListBitmap = null;
    target.fragmentEditListBitmapDT = null;
    target.fragmentEditListIamge = null;
    target.fragmentEditListAvatar = null;
    target.fragmentEditListNick = null;
    target.fragmentEditListMsg = null;
    target.fragmentEditListCode = null;
    target.shapeInviteAvatar = null;
    target.shapeInviteCode = null;
    target.shapeInviteNick = null;
    target.shapeInviteUid = null;
    target.shapeInviteCode2 = null;
    target.shapeInviteLayout = null;
    target.avi_layout = null;

    // Each listener is an anonymous class that holds the activity, so clearing it stops the views
    // from reaching the activity after unbinding.
    activityMyselfDetailMoreView.setOnClickListener(null);
    activityMyselfDetailMoreView = null;
    activityMyselfDetailTopView.setOnClickListener(null);
    activityMyselfDetailTopView = null;
    activityMyselfDetailJiemianView.setOnClickListener(null);
    activityMyselfDetailJiemianView = null;
    activityMyselfDetailBackView.setOnClickListener(null);
    activityMyselfDetailBackView = null;
    activityMyselfDetailChatView.setOnClickListener(null);
    activityMyselfDetailChatView = null;
  }
}
