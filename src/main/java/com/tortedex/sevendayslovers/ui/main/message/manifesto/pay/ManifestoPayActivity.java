/*
 * Lets the user choose a preset commitment amount, or type a custom one, for a pair and pay it
 * through PayDialog. The intent supplies requestCode and cp_id, and code 4 swaps the back icon for
 * a pass button. On start the presenter loads the rule text and the amount list. When the list
 * arrives, the grid is built, the default item is applied, and the pair's record is fetched and
 * saved to Preferences. When payment succeeds, through either the dialog's commit callback or
 * PayListener, the stored record's cp_money is overwritten with price and a result is set for
 * codes 3 and 4. The caller then re-reads that record.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.ManifestoPayChooseMoneyAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.CommitmentAmount;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.ManifestoActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney.CommitmentMoneyActivity;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.PayDialog;

import java.util.List;

public class ManifestoPayActivity extends BaseActivity<ManifestoPayContract.View, ManifestoPayPresneter> implements ManifestoPayContract.View, PayManager.PayListener {

    @BindView(R.id.manifesto_pay_back)
    ImageView manifestoPayBack;
    @BindView(R.id.manifesto_pay_choose_money_value)
    RecyclerView manifestoPayChooseMoneyValue;
    @BindView(R.id.manifesto_pay_rule)
    TextView manifestoPayRule;
    @BindView(R.id.manifesto_pay_choose_money_seek)
    SeekBar manifestoPayChooseMoneySeek;
    @BindView(R.id.manifesto_pay_input_money)
    EditText manifestoPayInputMoney;
    @BindView(R.id.manifesto_pay_choose_money_label)
    TextView manifestoPayChooseMoneyLabel;
    @BindView(R.id.manifesto_pay_btn)
    TextView manifestoPayBtn;
    @BindView(R.id.manifesto_pay_choose_money)
    TextView manifestoPayChooseMoney;
    @BindView(R.id.manifesto_pay_pass)
    TextView manifestoPayPass;

    private ManifestoPayChooseMoneyAdapter manifestoPayChooseMoneyAdapter;
    private CommitmentAmount mCommitmentAmount;
    /**
     * price holds the last amount parsed from the chosen item or the typed text, and is 0 when
     * parsing fails. It decides whether the pay button is enabled and what is written back as
     * cp_money.
     */
    private double price;
    private GetCommitmentCp getCommitmentCp;
    private int requestCode;
    private String cp_id;

    @Override
    protected int bindLayout() {
        return R.layout.activity_manifesto_pay;
    }

    @Override
    protected ManifestoPayPresneter bindPresenter() {
        setStatusBarCompat = false;
        return new ManifestoPayPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // Code 3 comes from CommitmentMoneyActivity and 4 gets the pass button. A missing extra
        // gives 1, which sets no result when the screen closes.
        requestCode = getIntent().getIntExtra("requestCode", 1);
        manifestoPayBack.setVisibility(requestCode == 4 ? View.GONE : View.VISIBLE);
        manifestoPayPass.setVisibility(requestCode == 4 ? View.VISIBLE : View.GONE);
        cp_id = getIntent().getStringExtra("cp_id");

        // The seek bar is disabled so the user cannot drag it. It only moves through setProgress
        // to mark the chosen item.
        manifestoPayChooseMoneySeek.setEnabled(false);
        manifestoPayChooseMoneySeek.setSelected(false);
        manifestoPayInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a single character is typed into text without the currency sign, the sign
                // is added and the cursor placed after it. For example, "5" becomes "￥5" with the
                // cursor at 2, and a lone "." becomes "￥0." with the cursor at 3. setText runs
                // this watcher again on the new text.
                if (count == 1 && !s.toString().trim().startsWith("￥")) {
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "￥0" + s;
                        manifestoPayInputMoney.setText(s);
                        manifestoPayInputMoney.setSelection(3);
                    } else {
                        s = "￥" + s;
                        manifestoPayInputMoney.setText(s);
                        manifestoPayInputMoney.setSelection(2);
                    }
                }
                if (s.toString().contains(".")) {
                    // This keeps at most two decimals. For "￥12.345" the length is 7 and the dot
                    // is at 3, so 7-1-3=3 is greater than 2 and the text is cut at index 6 to
                    // "￥12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        manifestoPayInputMoney.setText(s);
                        manifestoPayInputMoney.setSelection(s.length());
                    }

                }
                // Text that starts with "￥0" followed by something other than "." is cut to "￥0".
                // price is not updated on that path.
                if (s.toString().startsWith("￥0") && s.toString().trim().length() > 2 && !s.toString().substring(2, 3).equals(".")) {
                    manifestoPayInputMoney.setText(s.subSequence(0, 2));
                    manifestoPayInputMoney.setSelection(2);
                } else {
                    try {
                        // The widget is read instead of s because the setText calls above may have
                        // changed it. "￥12.34" gives 12.34, and a bare "￥" fails to parse and
                        // gives 0.
                        price = Double.parseDouble(manifestoPayInputMoney.getText().toString().replace("￥", ""));
                    } catch (Exception e) {
                        price = 0;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This relies on price set in onTextChanged, so an empty or unparsable amount
                // disables the button.
                manifestoPayBtn.setEnabled(price != 0);
                manifestoPayBtn.setBackgroundResource(price == 0 ? R.drawable.button_disable : R.drawable.button_enable);
            }
        });
        getPresenter().CommitmentWithdrawRule();
        // The pair record is requested only when this list arrives, inside
        // CommitmentAmountListReturn.
        getPresenter().CommitmentAmountList();
    }

    @Override
    public void onError(Throwable e) {
    }


    @OnClick({R.id.manifesto_pay_back, R.id.manifesto_pay_pass, R.id.manifesto_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manifesto_pay_back:
            case R.id.manifesto_pay_pass:
                // With code 4, both back and pass report RESULT_OK. With other codes, the screen
                // closes without setting a result.
                if (requestCode == 4) {
                    setResult(Activity.RESULT_OK, new Intent(this, ManifestoActivity.class));
                }
                finish();
                break;
            case R.id.manifesto_pay_btn:
                // Item id "0" is the custom-amount entry, so the typed text without the currency
                // sign is sent. Any other id sends the item's own money string.
                PayDialog dialog = PayDialog.getNewInstance(cp_id, mCommitmentAmount.getId(), "0".equals(mCommitmentAmount.getId()) ? manifestoPayInputMoney.getText().toString().replace("￥", "") : mCommitmentAmount.getMoney(), "1", "", "", "");
                dialog.setPayListener(this, this);
                dialog.setiPayCommit(new PayDialog.IPayCommit() {
                    @Override
                    public void requestOnSuccess(String data) {
                        // This reads the record saved in GetCommitmentCpReturn and stores price as
                        // text, so a price of 52 is written as "52.0". CommitmentMoneyActivity
                        // then shows that string.
                        GetCommitmentCp getCommitmentCp = JSON.parseObject(Preferences.getGetCommitmentCp(), GetCommitmentCp.class);
                        getCommitmentCp.setCp_money(price + "");
                        Preferences.saveGetCommitmentCp(JSON.toJSONString(getCommitmentCp));
                        // The result lets the caller's onActivityResult, which checks for code 3,
                        // pick up the updated record.
                        if (requestCode == 3) {
                            setResult(Activity.RESULT_OK, new Intent(ManifestoPayActivity.this, CommitmentMoneyActivity.class));
                        }
                        if (requestCode == 4) {
                            setResult(Activity.RESULT_OK, new Intent(ManifestoPayActivity.this, ManifestoActivity.class));
                        }
                        finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), null);
                break;
        }

    }

    @Override
    public void onPayStart() {

    }

    @Override
    public void onPaySuccess() {
        // Same steps as the dialog's commit callback: overwrite cp_money with price, save, set the
        // result for code 3 or 4, and finish.
        GetCommitmentCp getCommitmentCp = JSON.parseObject(Preferences.getGetCommitmentCp(), GetCommitmentCp.class);
        getCommitmentCp.setCp_money(price + "");
        Preferences.saveGetCommitmentCp(JSON.toJSONString(getCommitmentCp));
        if (requestCode == 3) {
            setResult(Activity.RESULT_OK, new Intent(this, CommitmentMoneyActivity.class));
        }
        if (requestCode == 4) {
            setResult(Activity.RESULT_OK, new Intent(this, ManifestoActivity.class));
        }
        finish();
    }

    @Override
    public void onPayFailure(String message) {
        // Uses the record from GetCommitmentCpReturn and does nothing if that response has not
        // arrived.
        if (getCommitmentCp == null) {
            return;
        }
        // "0" is what CommitmentMoneyActivity treats as no commitment made.
        getCommitmentCp.setCp_money("0");
        Preferences.saveGetCommitmentCp(JSON.toJSONString(getCommitmentCp));
    }


    @Override
    public void CommitmentAmountListReturn(List<CommitmentAmount> commitmentAmountList) {
        getPresenter().GetCommitmentCp(cp_id);
        // The adapter's click interface reports a tapped item, and the handler below applies it
        // the same way the default item is applied in the loop further down.
        manifestoPayChooseMoneyAdapter = new ManifestoPayChooseMoneyAdapter(this, commitmentAmountList, 2);
        manifestoPayChooseMoneyAdapter.setiManifestoPayChooseMoneyAdapter(new ManifestoPayChooseMoneyAdapter.IManifestoPayChooseMoneyAdapter() {
            @Override
            public void OnClickListener(CommitmentAmount item) {
                mCommitmentAmount = item;
                manifestoPayChooseMoney.setText(item.getMoney());
                manifestoPayChooseMoney.setVisibility("0".equals(item.getId()) ? View.GONE : View.VISIBLE);
                manifestoPayChooseMoneyLabel.setVisibility("0".equals(item.getId()) ? View.GONE : View.VISIBLE);
                manifestoPayInputMoney.setHint("0".equals(item.getId()) ? "¥点击输入金额" : "");
                manifestoPayInputMoney.setVisibility("0".equals(item.getId()) ? View.VISIBLE : View.GONE);
                // Integer arithmetic places the marker. With 4 items and index 1 the result is
                // 100/4=25, times 2 gives 50, minus (7-1)*2=12 gives 38. Index 0 gives 25-14=11.
                manifestoPayChooseMoneySeek.setProgress(100 / manifestoPayChooseMoneyAdapter.getData().size() * (manifestoPayChooseMoneyAdapter.getData().indexOf(item) + 1) - (7 - manifestoPayChooseMoneyAdapter.getData().indexOf(item)) * 2);
                try {
                    price = Double.parseDouble(item.getMoney());
                } catch (Exception e) {
                    price = 0;
                }
                manifestoPayChooseMoneyLabel.setText(item.getMsg());
                // After a tap, the button depends on the parsed price, so the custom item with id
                // "0" and no money parses to 0 and disables it.
                manifestoPayBtn.setEnabled(price != 0);
                manifestoPayBtn.setBackgroundResource(price == 0 ? R.drawable.button_disable : R.drawable.button_enable);
            }
        });
        // The span equals the number of items, so all amounts sit in a single row.
        manifestoPayChooseMoneyValue.setLayoutManager(new GridLayoutManager(this, manifestoPayChooseMoneyAdapter.getData().size()));
        manifestoPayChooseMoneyValue.setAdapter(manifestoPayChooseMoneyAdapter);
        for (CommitmentAmount commitmentAmount : commitmentAmountList) {
            // If several items are flagged as default, the last one wins. If none is flagged,
            // mCommitmentAmount stays unset until the user taps an item.
            if ("1".equals(commitmentAmount.getIs_default())) {
                mCommitmentAmount = commitmentAmount;
                manifestoPayChooseMoney.setText(commitmentAmount.getMoney());
                manifestoPayChooseMoney.setVisibility("0".equals(commitmentAmount.getId()) ? View.GONE : View.VISIBLE);
                manifestoPayChooseMoneyLabel.setVisibility("0".equals(commitmentAmount.getId()) ? View.GONE : View.VISIBLE);
                manifestoPayInputMoney.setHint("0".equals(commitmentAmount.getId()) ? "¥点击输入金额" : "");
                manifestoPayInputMoney.setVisibility("0".equals(commitmentAmount.getId()) ? View.VISIBLE : View.GONE);
                manifestoPayChooseMoneySeek.setProgress(100 / commitmentAmountList.size() * (commitmentAmountList.indexOf(commitmentAmount) + 1) - (7 - commitmentAmountList.indexOf(commitmentAmount)) * 2);
                try {
                    price = Double.parseDouble(commitmentAmount.getMoney());
                } catch (Exception e) {
                    price = 0;
                }
                manifestoPayChooseMoneyLabel.setText(commitmentAmount.getMsg());
                // Here the button state depends on the id, not on price, so a default custom item
                // starts disabled until an amount is typed.
                manifestoPayBtn.setEnabled(!"0".equals(commitmentAmount.getId()));
                manifestoPayBtn.setBackgroundResource("0".equals(commitmentAmount.getId()) ? R.drawable.button_disable : R.drawable.button_enable);
            }
        }
    }

    @Override
    public void GetCommitmentCpReturn(GetCommitmentCp getCommitmentCp) {
        // The record is kept for onPayFailure and saved to Preferences so that the success
        // handlers can read it back and update it.
        this.getCommitmentCp = getCommitmentCp;
        Preferences.saveGetCommitmentCp(JSON.toJSONString(getCommitmentCp));
    }

    @Override
    public void CommitmentWithdrawRuleReturn(CommitmentWithdrawRule commitmentWithdrawRule) {
        manifestoPayRule.setText(commitmentWithdrawRule.getCommitment_rule());
    }
}
