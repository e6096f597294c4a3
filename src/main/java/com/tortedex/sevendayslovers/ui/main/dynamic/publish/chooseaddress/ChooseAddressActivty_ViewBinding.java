/*
 * Connects the activity's three annotated view fields to the views with the matching ids and
 * clears them again on unbind. The single-argument constructor uses the window's decor view as the
 * search root. Each lookup is a required typed lookup, so a missing id or a wrong view type fails
 * during binding rather than later.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.chooseaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class ChooseAddressActivty_ViewBinding implements Unbinder {
  private ChooseAddressActivty target;

  @UiThread
  public ChooseAddressActivty_ViewBinding(ChooseAddressActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivty_ViewBinding(ChooseAddressActivty target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.activityDynamicChooseaddressRecycler = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_chooseaddress_recycler, "field 'activityDynamicChooseaddressRecycler'", RecyclerView.class);
    target.activityDynamicChooseaddressRefresh = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_chooseaddress_refresh, "field 'activityDynamicChooseaddressRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivty target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityDynamicChooseaddressRecycler = null;
    target.activityDynamicChooseaddressRefresh = null;
  }
}
