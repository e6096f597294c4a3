/*
 * Binds the fragment's refresh layout and recycler view by id from the given root view, and clears
 * both in unbind. A missing or mistyped view throws during binding. Because the first unbind nulls
 * target, a second one throws IllegalStateException.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class JieMianListFragment_ViewBinding implements Unbinder {
  private JieMianListFragment target;

  /**
   * There is no decor-view constructor here, so the caller must pass the fragment's inflated root
   * view.
   */
  @UiThread
  public JieMianListFragment_ViewBinding(JieMianListFragment target, View source) {
    this.target = target;

    target.singleListRefresh = Utils.findRequiredViewAsType(source, R.id.single_list_refresh, "field 'singleListRefresh'", SwipeRefreshLayout.class);
    target.singleListRecycler = Utils.findRequiredViewAsType(source, R.id.single_list_recycler, "field 'singleListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieMianListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleListRefresh = null;
    target.singleListRecycler = null;
  }
}
