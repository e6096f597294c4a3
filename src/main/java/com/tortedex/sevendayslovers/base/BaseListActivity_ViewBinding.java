/*
 * Connects BaseListActivity's public view fields to views in its layout. The constructor looks
 * each id up under a root view, checks its type and assigns it, and unbind later sets every one of
 * those fields back to null. The one-argument constructor uses the activity window's decor view as
 * that root, so binding must happen after the layout is in place. unbind may run only once, since
 * a second call throws. Only view fields are touched; the adapter, presenter, bitmaps, share
 * dialog and page counter are left as they are.
 */
package com.tortedex.sevendayslovers.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.NoScrollRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaseListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set in the constructor and cleared by unbind,
   * which uses its null state to detect a repeated call.
   */
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // The decor view is the root of the whole window, so each id below is searched for anywhere in
    // the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different class, throws, and the
    // quoted field text names the field in that error.
    target.fragmentListAvatarOther = Utils.findRequiredViewAsType(source, R.id.fragment_list_avatar_other, "field 'fragmentListAvatarOther'", RoundedImageView.class);
    target.fragmentListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_list_avatar, "field 'fragmentListAvatar'", RoundedImageView.class);
    target.fragmentListCpName = Utils.findRequiredViewAsType(source, R.id.fragment_list_cp_name, "field 'fragmentListCpName'", TextView.class);
    target.fragmentListNickname = Utils.findRequiredViewAsType(source, R.id.fragment_list_nickname, "field 'fragmentListNickname'", TextView.class);
    target.fragmentListTimeMonth = Utils.findRequiredViewAsType(source, R.id.fragment_list_time_month, "field 'fragmentListTimeMonth'", TextView.class);
    target.fragmentListTimeDate = Utils.findRequiredViewAsType(source, R.id.fragment_list_time_date, "field 'fragmentListTimeDate'", TextView.class);
    target.fragmentListDuration = Utils.findRequiredViewAsType(source, R.id.fragment_list_duration, "field 'fragmentListDuration'", TextView.class);
    target.fragmentListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_list_msg, "field 'fragmentListMsg'", TextView.class);
    target.fragmentListTopicList = Utils.findRequiredViewAsType(source, R.id.fragment_list_topic_list, "field 'fragmentListTopicList'", NoScrollRecyclerView.class);
    target.fragmentListLianxu = Utils.findRequiredViewAsType(source, R.id.fragment_list_lianxu, "field 'fragmentListLianxu'", TextView.class);
    target.fragmentListMsgOther = Utils.findRequiredViewAsType(source, R.id.fragment_list_msg_other, "field 'fragmentListMsgOther'", TextView.class);
    target.fragmentListTopicListOther = Utils.findRequiredViewAsType(source, R.id.fragment_list_topic_list_other, "field 'fragmentListTopicListOther'", NoScrollRecyclerView.class);
    target.fragmentListInviteCode = Utils.findRequiredViewAsType(source, R.id.fragment_list_invite_code, "field 'fragmentListInviteCode'", TextView.class);
    // Both toolbars are bound even though onViewInit uses only one, so the layout must contain
    // both ids.
    target.fragmentListToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_list_toolbar, "field 'fragmentListToolbar'", ImmerseToolBar.class);
    target.fragmentListToolbarR = Utils.findRequiredViewAsType(source, R.id.fragment_list_toolbar_r, "field 'fragmentListToolbarR'", ImmerseToolBar.class);
    // The recycler and the refresh layout are the views onViewInit wires for paging; binding them
    // here is what lets that code dereference them.
    target.fragmentListRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_list_recycler, "field 'fragmentListRecycler'", RecyclerView.class);
    target.fragmentListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_list_refresh, "field 'fragmentListRefresh'", SwipeRefreshLayout.class);
    target.fragmentListRoot = Utils.findRequiredViewAsType(source, R.id.fragment_list_root, "field 'fragmentListRoot'", LinearLayout.class);
    target.fragmentEditListBitmap = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap, "field 'fragmentEditListBitmap'", LinearLayout.class);
    target.fragmentEditListBitmapDT = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap_dt, "field 'fragmentEditListBitmapDT'", LinearLayout.class);
    target.fragmentEditListIamge = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_iamge, "field 'fragmentEditListIamge'", RoundedImageView.class);
    target.fragmentEditListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar, "field 'fragmentEditListAvatar'", RoundedImageView.class);
    target.fragmentEditListNick = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick, "field 'fragmentEditListNick'", TextView.class);
    target.fragmentEditListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_msg, "field 'fragmentEditListMsg'", TextView.class);
    target.fragmentEditListCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_code, "field 'fragmentEditListCode'", ImageView.class);
    // The invite-card views are bound like the rest; nothing in BaseListActivity itself reads
    // them, so they are there for subclasses.
    target.shapeInviteLayout = Utils.findRequiredViewAsType(source, R.id.shape_invite_layout, "field 'shapeInviteLayout'", LinearLayout.class);
    target.shapeInviteAvatar = Utils.findRequiredViewAsType(source, R.id.shape_invite_avatar, "field 'shapeInviteAvatar'", RoundedImageView.class);
    target.shapeInviteCode = Utils.findRequiredViewAsType(source, R.id.shape_invite_code, "field 'shapeInviteCode'", TextView.class);
    target.shapeInviteNick = Utils.findRequiredViewAsType(source, R.id.shape_invite_nick, "field 'shapeInviteNick'", TextView.class);
    target.shapeInviteUid = Utils.findRequiredViewAsType(source, R.id.shape_invite_uid, "field 'shapeInviteUid'", TextView.class);
    target.shapeInviteCode2 = Utils.findRequiredViewAsType(source, R.id.shape_invite_code_2, "field 'shapeInviteCode2'", ImageView.class);
    target.fragment_list_yaoqingcp = Utils.findRequiredViewAsType(source, R.id.fragment_list_yaoqingcp, "field 'fragment_list_yaoqingcp'", LinearLayout.class);
    target.fragment_list_yaoqingcp_chat = Utils.findRequiredViewAsType(source, R.id.fragment_list_yaoqingcp_chat, "field 'fragment_list_yaoqingcp_chat'", TextView.class);
    target.fragment_list_yaoqingcp_image = Utils.findRequiredViewAsType(source, R.id.fragment_list_yaoqingcp_image, "field 'fragment_list_yaoqingcp_image'", TextView.class);
    target.fragment_list_savepic = Utils.findRequiredViewAsType(source, R.id.fragment_list_savepic, "field 'fragment_list_savepic'", ImageView.class);
    target.fragment_list_daka_linear = Utils.findRequiredViewAsType(source, R.id.fragment_list_daka_linear, "field 'fragment_list_daka_linear'", LinearLayout.class);
    target.fragment_list_daka_scroll = Utils.findRequiredViewAsType(source, R.id.fragment_list_daka_scroll, "field 'fragment_list_daka_scroll'", ScrollView.class);
    // avi_layout is the overlay that gets a click listener in onViewInit, so it must be bound
    // before onViewInit runs.
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-view nulling starts.
    BaseListActivity target = this.target;
    // Example: a second unbind finds target already null and throws IllegalStateException instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any activity code that
    // reads them after this point sees null.
    target.fragmentListAvatarOther = null;
    target.fragmentListAvatar = null;
    target.fragmentListCpName = null;
    target.fragmentListNickname = null;
    target.fragmentListTimeMonth = null;
    target.fragmentListTimeDate = null;
    target.fragmentListDuration = null;
    target.fragmentListMsg = null;
    target.fragmentListTopicList = null;
    target.fragmentListLianxu = null;
    target.fragmentListMsgOther = null;
    target.fragmentListTopicListOther = null;
    target.fragmentListInviteCode = null;
    target.fragmentListToolbar = null;
    target.fragmentListToolbarR = null;
    target.fragmentListRecycler = null;
    target.fragmentListRefresh = null;
    target.fragmentListRoot = null;
    target.fragmentEditListBitmap = null;
    target.fragmentEditListBitmapDT = null;
    target.fragmentEditListIamge = null;
    target.fragmentEditListAvatar = null;
    target.fragmentEditListNick = null;
    target.fragmentEditListMsg = null;
    target.fragmentEditListCode = null;
    target.shapeInviteLayout = null;
    target.shapeInviteAvatar = null;
    target.shapeInviteCode = null;
    target.shapeInviteNick = null;
    target.shapeInviteUid = null;
    target.shapeInviteCode2 = null;
    target.fragment_list_yaoqingcp = null;
    target.fragment_list_yaoqingcp_chat = null;
    target.fragment_list_yaoqingcp_image = null;
    target.fragment_list_savepic = null;
    target.fragment_list_daka_linear = null;
    target.fragment_list_daka_scroll = null;
    // Last field cleared. These nullings match the constructor's assignments one for one, so a new
    // @BindView field needs both an assignment and a null here.
    target.avi_layout = null;
  }
}
