/*
 * Fills the refresh layout and the RecyclerView of the conversation page under its inflated root
 * view. There are no click handlers, so the binder holds no extra view references, and unbind()
 * only nulls the two fields after checking it has not already run.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds MessageFragment's view fields by id under a source view. unbind() clears them again and
 * may run only once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what makes a second call throw.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails during construction.
    target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'messageRefresh'", SwipeRefreshLayout.class);
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Guards against calling unbind() twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRefresh = null;
    target.messageRecycler = null;
  }
}
