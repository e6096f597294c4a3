/*
 * Finds MerchantsInActivity's toolbar and WebView under the given root and stores them in the
 * activity's fields. No click listeners are set, so unbind() only clears the two fields after
 * checking that it has not run before.
 */
package com.tortedex.sevendayslovers.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds MerchantsInActivity's view fields by id under a source view. unbind() clears them again
 * and may run only once.
 */
public class MerchantsInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind() runs, and null afterwards to catch a repeat call.
   */
  private MerchantsInActivity target;

  @UiThread
  public MerchantsInActivity_ViewBinding(MerchantsInActivity target) {
    // Searches the whole window, which works only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsInActivity_ViewBinding(MerchantsInActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // The merchants_in_web id must resolve to a WebView. Otherwise IllegalStateException is
    // thrown, with the toolbar field already set.
    target.merchantsInWeb = Utils.findRequiredViewAsType(source, R.id.merchants_in_web, "field 'merchantsInWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsInActivity target = this.target;
    // A second unbind() throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.merchantsInWeb = null;
  }
}
