/*
 * Binds BindAlipayActivity's toolbar, four EditText inputs for name, id card, Alipay account and
 * phone, and the submit text. Taps on submit, the root layout and the withdraw-deposit rule all go
 * to onViewClicked(View), which receives the clicked view and must switch on its id. Only the
 * submit view is also a field on the activity; the root and rule views are held only by this
 * binding, for unbind().
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds BindAlipayActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  /**
   * Declared in this order but bound after the submit view; unbind() removes the listeners in
   * declaration order.
   */
  private View bindalipayRootView;
  private View bindalipaySubmitView;
  private View bindalipayWithdrawDepositRuleView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // Delegates with the decor view, so the layout set on the window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.bindalipayName = Utils.findRequiredViewAsType(source, R.id.bindalipay_name, "field 'bindalipayName'", EditText.class);
    target.bindalipayIdcard = Utils.findRequiredViewAsType(source, R.id.bindalipay_idcard, "field 'bindalipayIdcard'", EditText.class);
    target.bindalipayAlipay = Utils.findRequiredViewAsType(source, R.id.bindalipay_alipay, "field 'bindalipayAlipay'", EditText.class);
    target.bindalipayPhone = Utils.findRequiredViewAsType(source, R.id.bindalipay_phone, "field 'bindalipayPhone'", EditText.class);
    // The submit view is fetched once and cast to TextView, so the same object fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.bindalipay_submit, "field 'bindalipaySubmit' and method 'onViewClicked'");
    target.bindalipaySubmit = Utils.castView(view, R.id.bindalipay_submit, "field 'bindalipaySubmit'", TextView.class);
    bindalipaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view gets its own listener, so a tap on it reaches the same handler as the submit
    // and rule taps.
    view = Utils.findRequiredView(source, R.id.bindalipay_root, "method 'onViewClicked'");
    bindalipayRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindalipay_withdraw_deposit_rule, "method 'onViewClicked'");
    bindalipayWithdrawDepositRuleView = view;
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
    BindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() throws instead of reaching the nulled View
    // fields below.
    this.target = null;

    // The six activity fields are cleared before the listeners are removed.
    target.toolbar = null;
    target.bindalipayName = null;
    target.bindalipayIdcard = null;
    target.bindalipayAlipay = null;
    target.bindalipayPhone = null;
    target.bindalipaySubmit = null;

    bindalipayRootView.setOnClickListener(null);
    bindalipayRootView = null;
    bindalipaySubmitView.setOnClickListener(null);
    bindalipaySubmitView = null;
    bindalipayWithdrawDepositRuleView.setOnClickListener(null);
    bindalipayWithdrawDepositRuleView = null;
  }
}
