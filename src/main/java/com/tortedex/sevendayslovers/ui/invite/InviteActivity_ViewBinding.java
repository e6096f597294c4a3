/*
 * Connects InviteActivity to its layout. Three activity fields are filled from the source view,
 * and taps on the search view run the activity's no-argument onViewClicked through a debounced
 * listener. The search view is held here only so unbind can remove that listener after clearing
 * the fields.
 */
package com.tortedex.sevendayslovers.ui.invite;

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
 * Binds InviteActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View messageInviteSearchView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", com.tortedex.sevendayslovers.view.ImmerseToolBar.class);
    target.messageInviteRecycler = Utils.findRequiredViewAsType(source, R.id.message_invite_recycler, "field 'messageInviteRecycler'", RecyclerView.class);
    target.messageInviteRefresh = Utils.findRequiredViewAsType(source, R.id.message_invite_refresh, "field 'messageInviteRefresh'", SwipeRefreshLayout.class);
    // The activity keeps no field for this view; this binder's reference is the only one unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.message_invite_search, "method 'onViewClicked'");
    messageInviteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets no view, so it cannot tell which view fired; only one view is wired to
        // it here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageInviteRecycler = null;
    target.messageInviteRefresh = null;

    messageInviteSearchView.setOnClickListener(null);
    messageInviteSearchView = null;
  }
}
