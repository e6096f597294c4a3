/*
 * Attaches AccountActivity's toolbar, five money TextViews and the avi_layout LinearLayout as
 * fields. It then registers four clickable views (dzd, txzh, withdraw_deposit and its rule), none
 * of which is stored on the activity. All four listeners call onViewClicked(View) with the tapped
 * view, so the activity tells them apart by id. Because the clickables exist only in this
 * binding's four View fields, unbind() must keep those until it has removed each listener.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds AccountActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * These only hold views for listener removal; the activity has no field for any of these four
   * views.
   */
  private View accountMoneyDzdView;
  private View accountMoneyTxzhView;
  private View accountMoneyWithdrawDepositView;
  private View accountMoneyWithdrawDepositRuleView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view is the search root, so all of these ids must be present in the window's
    // hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // Each typed lookup throws if the id is missing or the view is not a TextView, naming the
    // field from the description string.
    target.accountMoneySum = Utils.findRequiredViewAsType(source, R.id.account_money_sum, "field 'accountMoneySum'", TextView.class);
    target.accountMoneyZhze = Utils.findRequiredViewAsType(source, R.id.account_money_zhze, "field 'accountMoneyZhze'", TextView.class);
    target.accountMoneyKtxje = Utils.findRequiredViewAsType(source, R.id.account_money_ktxje, "field 'accountMoneyKtxje'", TextView.class);
    target.accountMoneyDjje = Utils.findRequiredViewAsType(source, R.id.account_money_djje, "field 'accountMoneyDjje'", TextView.class);
    target.accountMoneyTxzhValue = Utils.findRequiredViewAsType(source, R.id.account_money_txzh_value, "field 'accountMoneyTxzhValue'", TextView.class);
    // avi_layout keeps the underscore name the activity declares; it is bound as a LinearLayout
    // with no listener.
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    // The description names only the method, since this view is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.account_money_dzd, "method 'onViewClicked'");
    accountMoneyDzdView = view;
    // Each listener captures target, so the view chain keeps the activity alive until unbind()
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_money_txzh, "method 'onViewClicked'");
    accountMoneyTxzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_money_withdraw_deposit, "method 'onViewClicked'");
    accountMoneyWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_money_withdraw_deposit_rule, "method 'onViewClicked'");
    accountMoneyWithdrawDepositRuleView = view;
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
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accountMoneySum = null;
    target.accountMoneyZhze = null;
    target.accountMoneyKtxje = null;
    target.accountMoneyDjje = null;
    target.accountMoneyTxzhValue = null;
    target.avi_layout = null;

    // Removes four listeners here, matching the four registrations in the constructor.
    accountMoneyDzdView.setOnClickListener(null);
    accountMoneyDzdView = null;
    accountMoneyTxzhView.setOnClickListener(null);
    accountMoneyTxzhView = null;
    accountMoneyWithdrawDepositView.setOnClickListener(null);
    accountMoneyWithdrawDepositView = null;
    accountMoneyWithdrawDepositRuleView.setOnClickListener(null);
    accountMoneyWithdrawDepositRuleView = null;
  }
}
