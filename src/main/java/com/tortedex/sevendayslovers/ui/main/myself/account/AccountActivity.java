/*
 * Shows the account balance screen and sends the user on to the statement, rules, account-binding
 * or withdrawal screens. Cached MemberDetails from Preferences fill the four amount views at once,
 * then AccountPresneter fetches fresh money and withdrawal-account data, and its callbacks update
 * the views and the cache. Opening the binding or withdrawal screen waits for a fresh GetWithdraw
 * response. The click handlers and onActivityResult set the StartBind, isActivity and
 * StartWithdrawDepositActivity flags, and GetWithdrawReturn reads and clears them to pick the
 * screen and its request code (1, 2 or 3). avi_layout is the loading overlay, shown by onViewInit
 * and by the two account clicks, and hidden when withdraw data arrives.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.GetUserMoney;
import com.tortedex.sevendayslovers.bean.GetWithdraw;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class AccountActivity extends BaseActivity<AccountContract.View, AccountPresneter> implements AccountContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.account_money_sum)
    TextView accountMoneySum;
    @BindView(R.id.account_money_zhze)
    TextView accountMoneyZhze;
    @BindView(R.id.account_money_ktxje)
    TextView accountMoneyKtxje;
    @BindView(R.id.account_money_djje)
    TextView accountMoneyDjje;
    @BindView(R.id.account_money_txzh_value)
    TextView accountMoneyTxzhValue;
    @BindView(R.id.avi_layout)
    LinearLayout avi_layout;

    /**
     * Last withdrawal-account response, possibly null; it is stored before GetWithdrawReturn
     * inspects it.
     */
    private GetWithdraw getWithdraw;
    /**
     * When set together with isActivity, the next GetWithdrawReturn opens the binding screen with
     * request code 1, even if an account is already bound.
     */
    private boolean StartBind = false;//判断是不是绑定支付宝的
    /**
     * Set only by the two account clicks, so only a response to a user tap navigates; the
     * refreshes started by onViewInit and onActivityResult leave it false and just update the
     * label.
     */
    private boolean isActivity = false;//判断activity是不是跳转页面使用
    /**
     * Set after the withdrawal screen returns OK (request code 3). It is read only in
     * GetWithdrawReturn, so it takes effect on the next withdraw-info response, which reopens the
     * withdrawal screen if an account is bound.
     */
    private boolean StartWithdrawDepositActivity = false;
    /**
     * Cached member profile; the withdrawal screen receives its balance field, so
     * GetUserMoneyReturn keeps these amounts current.
     */
    private MemberDetails memberDetails;

    @Override
    protected int bindLayout() {
        return R.layout.activity_account;
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset().setTitle("账户").setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Parses the cached JSON profile so figures show before the network replies; the total
        // amount is shown in both sum views.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        accountMoneySum.setText(memberDetails.getAll_money());
        accountMoneyZhze.setText(memberDetails.getAll_money());
        accountMoneyKtxje.setText(memberDetails.getAmount_balance());
        accountMoneyDjje.setText(memberDetails.getAmount_frozen());

        // An empty listener makes the overlay clickable, so while it is visible it consumes taps
        // instead of letting them reach the buttons below.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        avi_layout.setVisibility(View.VISIBLE);
        // isActivity is still false here, so the withdraw response only fills the masked account
        // label and hides the overlay.
        getPresenter().GetUserMoney();
        getPresenter().GetWithdraw();

    }

    @OnClick({R.id.account_money_dzd, R.id.account_money_txzh, R.id.account_money_withdraw_deposit, R.id.account_money_withdraw_deposit_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_money_dzd://对账单
                StartIntentActivity.init().StartStatementActivity();
                break;
            case R.id.account_money_txzh://提现账户
                // Marks this as a bind request; the screen opens only once fresh withdraw data
                // arrives, so the binding form is prefilled with current values.
                avi_layout.setVisibility(View.VISIBLE);
                isActivity = true;
                StartBind = true;
                getPresenter().GetWithdraw();
                break;
            case R.id.account_money_withdraw_deposit://提现
                // Without StartBind, GetWithdrawReturn opens the binding screen (code 2) when no
                // account is bound, and the withdrawal screen (code 3) otherwise.
                avi_layout.setVisibility(View.VISIBLE);
                isActivity = true;
                getPresenter().GetWithdraw();
                break;
            case R.id.account_money_withdraw_deposit_rule://规则
                StartIntentActivity.init().StartRuleActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 come from the binding screen, and re-fetching withdraw data refreshes the
        // account label. Code 3 comes from the withdrawal screen: balances are re-fetched, and the
        // flag set here waits for the next GetWithdrawReturn.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getPresenter().GetWithdraw();
                    break;
                case 2:
                    getPresenter().GetWithdraw();
                    break;
                case 3:
                    StartWithdrawDepositActivity = true;
                    getPresenter().GetUserMoney();
                    break;
            }
        }
    }

    @Override
    protected AccountPresneter bindPresenter() {
        return new AccountPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void GetUserMoneyReturn(GetUserMoney getUserMoney) {
        memberDetails.setAll_money(getUserMoney.getAll_money());
        memberDetails.setAmount_balance(getUserMoney.getAmount_balance());
        memberDetails.setAmount_frozen(getUserMoney.getAmount_frozen());
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        accountMoneySum.setText(getUserMoney.getAll_money());
        accountMoneyZhze.setText(getUserMoney.getAll_money());
        accountMoneyKtxje.setText(getUserMoney.getAmount_balance());
        accountMoneyDjje.setText(getUserMoney.getAmount_frozen());
    }

    @Override
    public void GetWithdrawReturn(GetWithdraw getWithdraw) {
        this.getWithdraw = getWithdraw;
        if (getWithdraw != null) {
            // Masks the account for display. A phone-style value 13800001111 becomes 138****1111,
            // keeping indices 0-2 and 7-10; a value with @ such as ab@cd becomes a****@cd;
            // anything else is shown as is. A null or empty account leaves the label unchanged.
            if (getWithdraw.getAlipay_account() != null && !"".equals(getWithdraw.getAlipay_account())) {
                String placeholder = "";
                if (TextUtil.isTelPhoneNumber(getWithdraw.getAlipay_account())) {
                    placeholder = getWithdraw.getAlipay_account().substring(0, 3) + "****" + getWithdraw.getAlipay_account().substring(7, 11);
                } else if (getWithdraw.getAlipay_account().contains("@")) {
                    placeholder = getWithdraw.getAlipay_account().substring(0, 1) + "****" + getWithdraw.getAlipay_account().substring(getWithdraw.getAlipay_account().indexOf("@"), getWithdraw.getAlipay_account().length());
                } else {
                    placeholder = getWithdraw.getAlipay_account();
                }
                accountMoneyTxzhValue.setText(placeholder);
            }
        }
        // Hidden on every response, including the refreshes that do not navigate.
        avi_layout.setVisibility(View.GONE);
        // Clearing StartWithdrawDepositActivity here stops the block below from opening the
        // withdrawal screen a second time for the same response.
        if (isActivity) {
            isActivity = false;
            StartWithdrawDepositActivity = false;
            if (StartBind) {
                StartBind = false;
                StartIntentActivity.init().StartBindAlipayActivity(getWithdraw, 1);
            } else {
                // A null GetWithdraw or an empty account means nothing is bound, so the user is
                // sent to bind first; the OK result with code 2 then just refreshes the label.
                if (getWithdraw == null || getWithdraw.getAlipay_account() == null || "".equals(getWithdraw.getAlipay_account())) {
                    StartIntentActivity.init().StartBindAlipayActivity(getWithdraw, 2);
                } else {
                    StartIntentActivity.init().StartWithdrawDepositActivity(getWithdraw.getAlipay_account(), memberDetails.getAmount_balance(), 3);
                }
            }
        }
        if (StartWithdrawDepositActivity) {
            StartWithdrawDepositActivity = false;
            if (getWithdraw != null && getWithdraw.getAlipay_account() != null && !"".equals(getWithdraw.getAlipay_account())) {
                StartIntentActivity.init().StartWithdrawDepositActivity(getWithdraw.getAlipay_account(), memberDetails.getAmount_balance(), 3);
            }
        }
    }
}
