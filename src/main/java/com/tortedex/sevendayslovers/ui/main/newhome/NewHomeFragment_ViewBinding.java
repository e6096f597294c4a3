/*
 * Binds NewHomeFragment's city and gender text views, its recycler and its swipe refresh layout to
 * the fragment's fields. Clicks on the search view and on the city and gender layouts are routed
 * to the fragment's onViewClicked. Only a two-argument constructor exists, so the caller supplies
 * the inflated view to search, and unbind() reverses both halves once.
 */
package com.tortedex.sevendayslovers.ui.main.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoFocusRecyclerView;

/**
 * Binds NewHomeFragment's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * These three clickable views have no field on the fragment, since their description strings
   * name only the method, so these private copies are the only references unbind() can use to
   * detach them.
   */
  private View fragmentHomeNewSearchView;
  private View fragmentHomeNewCityLayoutView;
  private View fragmentHomeNewGenderLayoutView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentHomeNewCity = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_city, "field 'fragmentHomeNewCity'", TextView.class);
    // The recycler must be a NoFocusRecyclerView in the layout, or this lookup throws.
    target.fragmentHomeNewRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_recycler, "field 'fragmentHomeNewRecycler'", NoFocusRecyclerView.class);
    target.fragmentHomeNewRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_refresh, "field 'fragmentHomeNewRefresh'", SwipeRefreshLayout.class);
    target.fragmentHomeNewGender = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_gender, "field 'fragmentHomeNewGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_new_search, "method 'onViewClicked'");
    fragmentHomeNewSearchView = view;
    // The listener captures the fragment, so the view keeps the fragment reachable until unbind()
    // clears it. Clicks on all three views land in the same onViewClicked and differ only by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_new_city_layout, "method 'onViewClicked'");
    fragmentHomeNewCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_new_gender_layout, "method 'onViewClicked'");
    fragmentHomeNewGenderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() finds target already null and throws.
    this.target = null;

    target.fragmentHomeNewCity = null;
    target.fragmentHomeNewRecycler = null;
    target.fragmentHomeNewRefresh = null;
    target.fragmentHomeNewGender = null;

    fragmentHomeNewSearchView.setOnClickListener(null);
    fragmentHomeNewSearchView = null;
    fragmentHomeNewCityLayoutView.setOnClickListener(null);
    fragmentHomeNewCityLayoutView = null;
    fragmentHomeNewGenderLayoutView.setOnClickListener(null);
    fragmentHomeNewGenderLayoutView = null;
  }
}
