/*
 * Wires a BaseListFragment to the views inside a given root view and later releases them. The
 * constructor looks up twenty view ids in source, casts each to its declared class and writes it
 * straight into a field of the fragment, so those fields must be visible from this package. unbind
 * then sets every one of those fields to null. The two calls go in pairs: construct once for each
 * inflated view, and call unbind once before that view is discarded.
 */
package com.tortedex.sevendayslovers.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this keeps the instance and calls unbind
 * on it to drop the view references.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private BaseListFragment target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source, or the
   * found view is not of the given class, Utils.findRequiredViewAsType throws
   * IllegalStateException and quotes the field description in its message, so a layout missing any
   * one of these twenty ids cannot be bound at all.
   */
  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.fragmentListRoot = Utils.findRequiredViewAsType(source, R.id.fragment_list_root, "field 'fragmentListRoot'", LinearLayout.class);
    target.fragmentListToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_list_toolbar, "field 'fragmentListToolbar'", ImmerseToolBar.class);
    target.fragmentListToolbarR = Utils.findRequiredViewAsType(source, R.id.fragment_list_toolbar_r, "field 'fragmentListToolbarR'", ImmerseToolBar.class);
    target.fragmentListRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_list_recycler, "field 'fragmentListRecycler'", RecyclerView.class);
    target.fragmentListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_list_refresh, "field 'fragmentListRefresh'", SwipeRefreshLayout.class);
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    target.fragmentEditListBitmap = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap, "field 'fragmentEditListBitmap'", LinearLayout.class);
    target.fragmentEditListBitmapDT = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap_dt, "field 'fragmentEditListBitmapDT'", LinearLayout.class);
    target.fragmentEditListIamge = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_iamge, "field 'fragmentEditListIamge'", RoundedImageView.class);
    target.fragmentEditListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar, "field 'fragmentEditListAvatar'", RoundedImageView.class);
    target.fragmentEditListNick = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick, "field 'fragmentEditListNick'", TextView.class);
    target.fragmentEditListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_msg, "field 'fragmentEditListMsg'", TextView.class);
    target.fragmentEditListCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_code, "field 'fragmentEditListCode'", ImageView.class);
    target.shapeInviteLayout = Utils.findRequiredViewAsType(source, R.id.shape_invite_layout, "field 'shapeInviteLayout'", LinearLayout.class);
    target.shapeInviteAvatar = Utils.findRequiredViewAsType(source, R.id.shape_invite_avatar, "field 'shapeInviteAvatar'", RoundedImageView.class);
    target.shapeInviteCode = Utils.findRequiredViewAsType(source, R.id.shape_invite_code, "field 'shapeInviteCode'", TextView.class);
    target.shapeInviteNick = Utils.findRequiredViewAsType(source, R.id.shape_invite_nick, "field 'shapeInviteNick'", TextView.class);
    target.shapeInviteUid = Utils.findRequiredViewAsType(source, R.id.shape_invite_uid, "field 'shapeInviteUid'", TextView.class);
    target.shapeInviteCode2 = Utils.findRequiredViewAsType(source, R.id.shape_invite_code_2, "field 'shapeInviteCode2'", ImageView.class);
    target.fragment_list_givegift = Utils.findRequiredViewAsType(source, R.id.fragment_list_givegift, "field 'fragment_list_givegift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the fragment reachable once
    // unbind returns.
    this.target = null;

    // Nulls each view field so the fragment stops referencing the view hierarchy; any code that
    // touches these fields after unbind gets null.
    target.fragmentListRoot = null;
    target.fragmentListToolbar = null;
    target.fragmentListToolbarR = null;
    target.fragmentListRecycler = null;
    target.fragmentListRefresh = null;
    target.avi_layout = null;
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
    target.fragment_list_givegift = null;
  }
}
