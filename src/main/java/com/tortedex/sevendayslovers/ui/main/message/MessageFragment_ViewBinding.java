/*
 * Wires MessageFragment to its inflated view: three typed fields and a click listener on the
 * search view. A fragment has no window, so only the constructor that takes a source view exists,
 * and the caller must pass the fragment's root view. The search view has no activity field. The
 * binder keeps it only so unbind() can detach its listener.
 */
package com.tortedex.sevendayslovers.ui.main.message;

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
 * Binds MessageFragment's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind(), which makes a second call throw.
   */
  private MessageFragment target;

  private View searchView;

  /**
   * source must already contain every id below. Any missing one makes the required lookup throw
   * during construction.
   */
  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'messageRefresh'", SwipeRefreshLayout.class);
    // Bound for its click only. The handler takes no argument because this is the fragment's
    // single click source.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Guards against a repeat unbind(), for example when both the view and the fragment are torn
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageRecycler = null;
    target.messageRefresh = null;

    // The listener is removed through the binder's reference because the fragment never stored
    // this view.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
