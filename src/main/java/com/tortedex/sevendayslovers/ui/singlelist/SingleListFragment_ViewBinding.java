/*
 * Finds single_list_refresh and single_list_recycler in the given root view and assigns them, cast
 * to their declared types, to the fragment's fields. There is only the constructor taking an
 * explicit View. unbind clears both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.tortedex.sevendayslovers.ui.singlelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class SingleListFragment_ViewBinding implements Unbinder {
  private SingleListFragment target;

  @UiThread
  public SingleListFragment_ViewBinding(SingleListFragment target, View source) {
    this.target = target;

    target.singleListRefresh = Utils.findRequiredViewAsType(source, R.id.single_list_refresh, "field 'singleListRefresh'", SwipeRefreshLayout.class);
    target.singleListRecycler = Utils.findRequiredViewAsType(source, R.id.single_list_recycler, "field 'singleListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleListRefresh = null;
    target.singleListRecycler = null;
  }
}
