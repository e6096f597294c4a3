/*
 * Fills the three fields that MainFragment.onViewInit uses: the tool bar passed to initToolBar,
 * and the tab strip and pager that together show its three pages. There are no click bindings, so
 * unbind() only nulls these fields. As with any fragment, the caller must supply the fragment's
 * inflated root as the source.
 */
package com.tortedex.sevendayslovers.ui.main.message.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds MainFragment's view fields by id under a source view. unbind() clears them again and may
 * run only once.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind(). A null here means the bindings are already gone.
   */
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type, so a broken layout fails during
    // binding rather than later in onViewInit.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.fragmentMessageMainTab = Utils.findRequiredViewAsType(source, R.id.fragment_message_main_tab, "field 'fragmentMessageMainTab'", TabLayout.class);
    target.fragmentMessageMainPager = Utils.findRequiredViewAsType(source, R.id.fragment_message_main_pager, "field 'fragmentMessageMainPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A repeat unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentMessageMainTab = null;
    target.fragmentMessageMainPager = null;
  }
}
