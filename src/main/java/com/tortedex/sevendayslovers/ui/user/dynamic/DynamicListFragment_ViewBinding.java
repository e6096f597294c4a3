/*
 * Connects DynamicListFragment's RecyclerView field to its layout view and clears it again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.tortedex.sevendayslovers.ui.user.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class DynamicListFragment_ViewBinding implements Unbinder {
  private DynamicListFragment target;

  @UiThread
  public DynamicListFragment_ViewBinding(DynamicListFragment target, View source) {
    this.target = target;

    // ButterKnife's lookup fails with an exception naming the quoted field when source has no
    // user_dynamic_recycler view or that view is not a RecyclerView.
    target.userDynamicRecycle = Utils.findRequiredViewAsType(source, R.id.user_dynamic_recycler, "field 'userDynamicRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userDynamicRecycle = null;
  }
}
