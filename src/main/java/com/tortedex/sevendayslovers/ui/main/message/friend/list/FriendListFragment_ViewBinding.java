/*
 * Wires FriendListFragment to its inflated view: the list's RecyclerView, its SwipeRefreshLayout
 * and a click listener on the friend-apply view that calls the no-argument onViewClicked. Only the
 * two-argument constructor exists, so the caller must pass the fragment's root view. The apply
 * view has no fragment field and is kept by the binder only so unbind() can detach it.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds FriendListFragment's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class FriendListFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which makes any further call throw.
   */
  private FriendListFragment target;

  /**
   * The only reference to the apply view. Without it, unbind() could not remove the listener.
   */
  private View messageFriendTvFrendApplyView;

  @UiThread
  public FriendListFragment_ViewBinding(final FriendListFragment target, View source) {
    this.target = target;

    View view;
    target.messageFriendListRecycler = Utils.findRequiredViewAsType(source, R.id.message_friend_list_recycler, "field 'messageFriendListRecycler'", RecyclerView.class);
    target.messageFriendListRefresh = Utils.findRequiredViewAsType(source, R.id.message_friend_list_refresh, "field 'messageFriendListRefresh'", SwipeRefreshLayout.class);
    // Bound for its click alone, so the fragment has no field for it and no cast is needed.
    view = Utils.findRequiredView(source, R.id.message_friend_tv_frend_apply, "method 'onViewClicked'");
    messageFriendTvFrendApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view because this fragment has only one click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListFragment target = this.target;
    // Rejects a second unbind() before it can null anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageFriendListRecycler = null;
    target.messageFriendListRefresh = null;

    messageFriendTvFrendApplyView.setOnClickListener(null);
    messageFriendTvFrendApplyView = null;
  }
}
