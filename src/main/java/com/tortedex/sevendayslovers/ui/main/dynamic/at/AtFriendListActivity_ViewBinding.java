/*
 * Connects AtFriendListActivity to its layout. The recycler, refresh layout and toolbar fields are
 * filled from the source view, and taps on the btn_right view reach the activity's no-argument
 * onViewClicked through a debounced listener. The btn_right view is held here only so unbind can
 * remove that listener.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.at;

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
 * Binds AtFriendListActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class AtFriendListActivity_ViewBinding implements Unbinder {
  private AtFriendListActivity target;

  private View btnRightView;

  @UiThread
  public AtFriendListActivity_ViewBinding(AtFriendListActivity target) {
    // Searches the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtFriendListActivity_ViewBinding(final AtFriendListActivity target, View source) {
    this.target = target;

    View view;
    target.messageFriendListRecycler = Utils.findRequiredViewAsType(source, R.id.message_friend_list_recycler, "field 'messageFriendListRecycler'", RecyclerView.class);
    target.messageFriendListRefresh = Utils.findRequiredViewAsType(source, R.id.message_friend_list_refresh, "field 'messageFriendListRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // Click-only: the activity has no field for btn_right.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so the handler receives nothing about the tap itself.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageFriendListRecycler = null;
    target.messageFriendListRefresh = null;
    target.toolbar = null;

    // Dropping the listener releases the captured activity from the view.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
