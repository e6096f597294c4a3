/*
 * Binds the toolbar, the swipe-refresh container and the recycler of the invite list, then wires
 * the add-friend text to target.onViewClicked() with no argument. The add-friend view is kept here
 * rather than on the target, so that unbind() can detach its listener.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriendlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InviteFriendListActivity's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class InviteFriendListActivity_ViewBinding implements Unbinder {
  private InviteFriendListActivity target;

  private View inviteAddfriendTextView;

  /**
   * Uses the activity's decor view as the source, so the content view must be set before this runs
   * or the lookups throw IllegalStateException.
   */
  @UiThread
  public InviteFriendListActivity_ViewBinding(InviteFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendListActivity_ViewBinding(final InviteFriendListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.myselfInviteFriendRefresh = Utils.findRequiredViewAsType(source, R.id.myself_invite_friend_refresh, "field 'myselfInviteFriendRefresh'", SwipeRefreshLayout.class);
    target.myselfInviteFriendRecycler = Utils.findRequiredViewAsType(source, R.id.myself_invite_friend_recycler, "field 'myselfInviteFriendRecycler'", RecyclerView.class);
    // No target field receives this view; only its listener is set.
    view = Utils.findRequiredView(source, R.id.invite_addfriend_text, "method 'onViewClicked'");
    inviteAddfriendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nothing is passed, because a single click source needs no view to tell it apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myselfInviteFriendRefresh = null;
    target.myselfInviteFriendRecycler = null;

    // Detaching the listener stops taps on the text from reaching the activity once it is unbound.
    inviteAddfriendTextView.setOnClickListener(null);
    inviteAddfriendTextView = null;
  }
}
