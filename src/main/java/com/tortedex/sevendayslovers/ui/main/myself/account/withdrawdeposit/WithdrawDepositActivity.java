/*
 * Lets the user enter an amount to withdraw to the account passed in the intent, checks it against
 * the available balance, and submits it. onViewInit masks and shows the account, parses and shows
 * the balance, and sets up the toolbar. It also attaches a text watcher that normalises the typed
 * amount and keeps price in step with it. The submit button is enabled only while price does not
 * exceed the balance. A click sends price to the presenter, and WithdrawReturn shows the returned
 * message, sets RESULT_OK and closes the screen.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.withdrawdeposit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.AccountActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class WithdrawDepositActivity extends BaseActivity<WithdrawDepositContract.View, WithdrawDepositPresneter> implements WithdrawDepositContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.withdrawdeposit_account)
    TextView withdrawdepositAccount;
    @BindView(R.id.withdrawdeposit_money_can)
    TextView withdrawdepositMoneyCan;
    @BindView(R.id.withdrawdeposit_money_input)
    EditText withdrawdepositMoneyInput;
    @BindView(R.id.withdrawdeposit_submit)
    TextView withdrawdepositSubmit;
    /**
     * Holds the masked display text once onViewInit has run, not the raw account.
     */
    private String alipay_account;
    private double amount_balance;
    /**
     * Last amount parsed from the input box, or 0 when the text does not parse; this is the value
     * that submit sends.
     */
    private double price;


    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_withdrawdeposit;
    }

    @Override
    protected WithdrawDepositPresneter bindPresenter() {
        return new WithdrawDepositPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // The extra is required, because the branches below call methods on it directly.
        alipay_account = getIntent().getStringExtra("alipay_account");
        // Mask the middle of a phone number or the local part of an e-mail address
        if (TextUtil.isTelPhoneNumber(alipay_account)) {
            // substring(7, 11) needs at least 11 characters, so this branch relies on
            // isTelPhoneNumber only accepting such strings; it keeps characters 0-2 and 7-10
            // around "****".
            alipay_account = "支付宝" + alipay_account.substring(0, 3) + "****" + alipay_account.substring(7, 11);
        } else if (alipay_account.contains("@")) {
            alipay_account = "支付宝" + alipay_account.substring(0, 1) + "****" + alipay_account.substring(alipay_account.indexOf("@"), alipay_account.length());
        } else {
            alipay_account = "支付宝" + alipay_account;
        }
        withdrawdepositAccount.setText(alipay_account);

        // parseDouble throws on a missing or non-numeric extra; the label uses Double's text form,
        // so 12.5 shows as "12.5元".
        amount_balance = Double.parseDouble(getIntent().getStringExtra("amount_balance"));
        withdrawdepositMoneyCan.setText(amount_balance+"元");


        initToolBar(toolbar);
        mActionBar.reset().setTitle("提现").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        withdrawdepositMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading "." becomes "0."
                if (count == 1 && (s.toString().trim().substring(0).equals("."))) {
                    s = "0" + s;
                    withdrawdepositMoneyInput.setText(s);
                    withdrawdepositMoneyInput.setSelection(2);
                }

                // At most two decimal places
                if (s.toString().contains(".")) {
                    // The digit count after the point is length - 1 - indexOf("."), so "12.345"
                    // gives 6-1-2=3, which is over 2, and is cut at index 2+3 to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        withdrawdepositMoneyInput.setText(s);
                        withdrawdepositMoneyInput.setSelection(s.length());
                    }
                }

                // A leading zero may only be followed by "."
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        withdrawdepositMoneyInput.setText(s.subSequence(0, 1));
                        withdrawdepositMoneyInput.setSelection(1);
                        return;
                    }
                }
                try {
                    // This reads the box itself rather than s, so it sees any replacement made
                    // above. Empty text throws and gives 0, while "0." parses to 0.0.
                    price = Double.parseDouble(withdrawdepositMoneyInput.getText().toString());
                } catch (Exception e) {
                    price = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This uses the price set in onTextChanged. An equal amount or an empty box (price
                // 0) enables the button, and with a balance of 50, an amount of 50.01 disables it.
                if (amount_balance >= price) {
                    withdrawdepositSubmit.setEnabled(true);
                    withdrawdepositSubmit.setBackgroundResource(R.drawable.button_enable);
                } else {
                    withdrawdepositSubmit.setEnabled(false);
                    withdrawdepositSubmit.setBackgroundResource(R.drawable.button_disable);
                }
            }
        });

    }

    @OnClick(R.id.withdrawdeposit_submit)
    public void onViewClicked() {
        // Concatenation uses Double's text form, so 12.5 is sent as "12.5", not "12.50".
        getPresenter().Withdraw("" + price);
    }

    @Override
    public void WithdrawReturn(String message) {
        MyToast.getInstance().show(message, 1);
        // RESULT_OK tells the launching screen the withdrawal call succeeded; the intent carries
        // no extras.
        setResult(RESULT_OK, new Intent(this, AccountActivity.class));
        finish();
    }
}
