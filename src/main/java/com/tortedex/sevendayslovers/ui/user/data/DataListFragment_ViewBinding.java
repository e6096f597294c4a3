/*
 * Connects DataListFragment's RecyclerView field to its layout view and clears it again on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.tortedex.sevendayslovers.ui.user.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class DataListFragment_ViewBinding implements Unbinder {
  private DataListFragment target;

  @UiThread
  public DataListFragment_ViewBinding(DataListFragment target, View source) {
    this.target = target;

    // ButterKnife's lookup fails with an exception naming the quoted field when source has no
    // user_data_recycle view or that view is not a RecyclerView.
    target.userDataRecycle = Utils.findRequiredViewAsType(source, R.id.user_data_recycle, "field 'userDataRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userDataRecycle = null;
  }
}
