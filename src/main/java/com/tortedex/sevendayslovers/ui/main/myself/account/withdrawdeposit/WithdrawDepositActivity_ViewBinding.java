/*
 * Binds the withdraw screen's toolbar, account and balance labels, amount box and submit button
 * into the activity's fields, and routes clicks on the submit button to onViewClicked. Each lookup
 * fails naming the field if the id is missing or the view is of the wrong type. unbind clears
 * every field, detaches the click listener and drops the kept view reference.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.withdrawdeposit;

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

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * The submit view is kept here so that unbind can still remove its click listener after the
   * target's field has been cleared.
   */
  private View view2131298288;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.withdrawdepositAccount = Utils.findRequiredViewAsType(source, R.id.withdrawdeposit_account, "field 'withdrawdepositAccount'", TextView.class);
    target.withdrawdepositMoneyCan = Utils.findRequiredViewAsType(source, R.id.withdrawdeposit_money_can, "field 'withdrawdepositMoneyCan'", TextView.class);
    target.withdrawdepositMoneyInput = Utils.findRequiredViewAsType(source, R.id.withdrawdeposit_money_input, "field 'withdrawdepositMoneyInput'", EditText.class);
    // One lookup serves both the submit field and its click method, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.withdrawdeposit_submit, "field 'withdrawdepositSubmit' and method 'onViewClicked'");
    target.withdrawdepositSubmit = Utils.castView(view, R.id.withdrawdeposit_submit, "field 'withdrawdepositSubmit'", TextView.class);
    view2131298288 = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onViewClicked once.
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
    WithdrawDepositActivity target = this.target;
    // A second unbind throws here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.withdrawdepositAccount = null;
    target.withdrawdepositMoneyCan = null;
    target.withdrawdepositMoneyInput = null;
    target.withdrawdepositSubmit = null;

    view2131298288.setOnClickListener(null);
    view2131298288 = null;
  }
}
