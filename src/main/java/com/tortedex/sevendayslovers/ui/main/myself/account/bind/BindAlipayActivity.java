/*
 * Form for binding or rebinding the withdrawal account with real name, ID number, account and
 * phone. When AccountActivity passes a GetWithdraw with a bound account, the four fields start
 * with masked copies of the stored values, and four per-field flags record whether the user has
 * replaced them: gaining focus clears an untouched field, and losing focus while empty restores
 * the mask. Submit validates the entries and opens the code-entry screen with request code 1. Its
 * OK result carries a code, and BindWithdraw then sends the typed value for each edited field and
 * the stored value for the others. afterTextChanged keeps submit disabled while any field is empty
 * or all four still show their unchanged masks.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.bind;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.GetWithdraw;
import com.tortedex.sevendayslovers.ui.main.myself.account.AccountActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class BindAlipayActivity extends BaseActivity<BindAlipayContract.View, BindAlipayPresneter> implements BindAlipayContract.View, TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.bindalipay_name)
    EditText bindalipayName;
    @BindView(R.id.bindalipay_idcard)
    EditText bindalipayIdcard;
    @BindView(R.id.bindalipay_alipay)
    EditText bindalipayAlipay;
    @BindView(R.id.bindalipay_phone)
    EditText bindalipayPhone;
    @BindView(R.id.bindalipay_submit)
    TextView bindalipaySubmit;

    /**
     * Stored account data from the caller; when it is null the fields start empty.
     */
    private GetWithdraw getWithdraw;
    /**
     * Shared mask string. afterTextChanged sets it to the name's stars, and the name's focus-loss
     * restore reads it; onViewInit and the account branch of onFocusChange overwrite it with the
     * masked account.
     */
    private String placeholder;
    /**
     * Each flag turns true once the user focuses its field, meaning the text is user input rather
     * than a mask, and turns false again when an emptied field gets its mask back.
     */
    private boolean bindalipayNameBoolean, bindalipayIdcardBoolean, bindalipayAlipayBoolean, bindalipayPhoneBoolean;

    @Override
    protected int bindLayout() {
        return R.layout.activity_bindalipay;
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset().setTitle("支付宝帐号绑定").setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        getWithdraw = (GetWithdraw) getIntent().getSerializableExtra("getWithdraw");

        // Listeners are attached before the prefill, so the setText calls below already run
        // afterTextChanged; the last one, on the phone field, fills all four fields and settles
        // the button state.
        bindalipayName.addTextChangedListener(this);
        bindalipayName.setOnFocusChangeListener(this);
        bindalipayIdcard.addTextChangedListener(this);
        bindalipayIdcard.setOnFocusChangeListener(this);
        bindalipayAlipay.addTextChangedListener(this);
        bindalipayAlipay.setOnFocusChangeListener(this);
        bindalipayPhone.addTextChangedListener(this);
        bindalipayPhone.setOnFocusChangeListener(this);

        if (getWithdraw != null) {
            if (getWithdraw.getAlipay_account() != null && !"".equals(getWithdraw.getAlipay_account())) {
                placeholder = "";
                // Name mask: every character but the last becomes a star, so ABC shows as **C; a
                // one-character name stays unchanged, since an empty prefix is replaced by an
                // empty string.
                for (int i = 0; i < getWithdraw.getReal_name().length() - 1; i++) {
                    placeholder = placeholder + "*";
                }
                bindalipayName.setText(getWithdraw.getReal_name().replace(getWithdraw.getReal_name().substring(0, getWithdraw.getReal_name().length() - 1), placeholder));
                // The ID mask keeps indices 0-5 and everything from 14 on, so an 18-character
                // number shows 6 digits, 8 stars and the last 4.
                bindalipayIdcard.setText(getWithdraw.getId_card().substring(0, 6) + "********" + getWithdraw.getId_card().substring(14, getWithdraw.getId_card().length()));
                placeholder = "";
                if (TextUtil.isTelPhoneNumber(getWithdraw.getAlipay_account())) {
                    placeholder = getWithdraw.getAlipay_account().substring(0, 3) + "****" + getWithdraw.getAlipay_account().substring(7, 11);
                } else if (getWithdraw.getAlipay_account().contains("@")) {
                    placeholder = getWithdraw.getAlipay_account().substring(0, 1) + "****" + getWithdraw.getAlipay_account().substring(getWithdraw.getAlipay_account().indexOf("@"), getWithdraw.getAlipay_account().length());
                } else {
                    placeholder = getWithdraw.getAlipay_account();
                }
                bindalipayAlipay.setText(placeholder);
                // The phone mask keeps the first 3 characters and everything from index 7, so
                // 13800001111 shows as 138****1111.
                bindalipayPhone.setText(getWithdraw.getPhone().substring(0, 3) + "****" + getWithdraw.getPhone().substring(7, getWithdraw.getPhone().length()));
            }
        }

    }

    @OnClick({R.id.bindalipay_root, R.id.bindalipay_submit, R.id.bindalipay_withdraw_deposit_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindalipay_root:
                // The root is made focusable before each request so it can take focus from the
                // text fields, which triggers their focus-loss restore. requestFocusFromTouch
                // covers touch mode, where focus needs focusableInTouchMode.
                view.setFocusable(true);
                view.requestFocus();
                view.setFocusableInTouchMode(true);
                view.requestFocusFromTouch();
                break;
            case R.id.bindalipay_submit:
                // The checks test the field text, so an untouched masked ID still passes, because
                // an 18-character number keeps 18 characters when masked (6 + 8 + 4).
                if (bindalipayIdcard.getText().toString().length() != 18) {
                    MyToast.getInstance().show("身份证号码输入有误", Toast.LENGTH_SHORT);
                    return;
                }
                if (bindalipayAlipay.getText().toString().length() < 11) {
                    MyToast.getInstance().show("请输入正确的支付宝帐号", Toast.LENGTH_SHORT);
                    return;
                }
                // The phone that is checked and sent is the typed text once the field was edited;
                // otherwise it is the stored phone, falling back to the field text when the stored
                // phone is null.
                if (!TextUtil.isTelPhoneNumber(bindalipayPhoneBoolean ? bindalipayPhone.getText().toString() : (getWithdraw.getPhone() == null ? bindalipayPhone.getText().toString() : getWithdraw.getPhone()))) {
                    MyToast.getInstance().show("手机号码输入有误", Toast.LENGTH_SHORT);
                    return;
                }
                // Request code 1 matches onActivityResult, which sends the bind once this screen
                // returns OK.
                StartIntentActivity.init().StartInputBindAlipayCodeActivity(bindalipayPhoneBoolean ? bindalipayPhone.getText().toString() : (getWithdraw.getPhone() == null ? bindalipayPhone.getText().toString() : getWithdraw.getPhone()), 1);
                break;
            case R.id.bindalipay_withdraw_deposit_rule:
                StartIntentActivity.init().StartRuleActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each value follows the same rule as the phone check: edited field text, else the stored
        // value, else the field text. The verification code comes from the result Intent's code
        // extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getPresenter().BindWithdraw(bindalipayNameBoolean ? bindalipayName.getText().toString() : (getWithdraw.getReal_name() == null ? bindalipayName.getText().toString() : getWithdraw.getReal_name()),
                    bindalipayIdcardBoolean ? bindalipayIdcard.getText().toString() : (getWithdraw.getId_card() == null ? bindalipayIdcard.getText().toString() : getWithdraw.getId_card()),
                    bindalipayAlipayBoolean ? bindalipayAlipay.getText().toString() : (getWithdraw.getAlipay_account() == null ? bindalipayAlipay.getText().toString() : getWithdraw.getAlipay_account()),
                    bindalipayPhoneBoolean ? bindalipayPhone.getText().toString() : (getWithdraw.getPhone() == null ? bindalipayPhone.getText().toString() : getWithdraw.getPhone()), data.getStringExtra("code"));
        }
    }

    @Override
    protected BindAlipayPresneter bindPresenter() {
        return new BindAlipayPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void BindWithdrawReturn(String data) {
        // RESULT_OK makes AccountActivity re-fetch withdraw data for its request codes 1 and 2,
        // which refreshes its masked account label.
        setResult(RESULT_OK, new Intent(BindAlipayActivity.this, AccountActivity.class));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is disabled if any field is empty. With a stored name, it is also disabled while
        // every field equals its mask, as right after the prefill, and enabled as soon as one
        // differs. Without a stored name, four non-empty fields always enable it.
        if (!TextUtil.isNull(bindalipayName) && !TextUtil.isNull(bindalipayIdcard) && !TextUtil.isNull(bindalipayAlipay) && !TextUtil.isNull(bindalipayPhone)) {
            String placeholder2 = "";
            if (getWithdraw != null && getWithdraw.getReal_name() != null) {
                // Recomputes placeholder as the name's stars; the account mask goes into
                // placeholder2 instead, so the star string survives for the name's focus-loss
                // restore.
                placeholder = "";
                for (int i = 0; i < getWithdraw.getReal_name().length() - 1; i++) {
                    placeholder += "*";
                }
                if (TextUtil.isTelPhoneNumber(getWithdraw.getAlipay_account())) {
                    placeholder2 = getWithdraw.getAlipay_account().substring(0, 3) + "****" + getWithdraw.getAlipay_account().substring(7, 11);
                } else if (getWithdraw.getAlipay_account().contains("@")) {
                    placeholder2 = getWithdraw.getAlipay_account().substring(0, 1) + "****" + getWithdraw.getAlipay_account().substring(getWithdraw.getAlipay_account().indexOf("@"), getWithdraw.getAlipay_account().length());
                } else {
                    placeholder2 = getWithdraw.getAlipay_account();
                }
                if (getWithdraw.getReal_name().replace(getWithdraw.getReal_name().substring(0, getWithdraw.getReal_name().length() - 1), placeholder).equals(bindalipayName.getText().toString()) &&
                        (getWithdraw.getId_card().substring(0, 6) + "********" + getWithdraw.getId_card().substring(14, getWithdraw.getId_card().length())).equals(bindalipayIdcard.getText().toString()) &&
                        placeholder2.equals(bindalipayAlipay.getText().toString()) &&
                        (getWithdraw.getPhone().substring(0, 3) + "****" + getWithdraw.getPhone().substring(7, getWithdraw.getPhone().length())).equals(bindalipayPhone.getText().toString())) {
                    bindalipaySubmit.setEnabled(false);
                    bindalipaySubmit.setBackgroundResource(R.drawable.button_disable);
                } else {
                    bindalipaySubmit.setEnabled(true);
                    bindalipaySubmit.setBackgroundResource(R.drawable.button_enable);
                }
            } else {
                bindalipaySubmit.setEnabled(true);
                bindalipaySubmit.setBackgroundResource(R.drawable.button_enable);
            }
        } else {
            bindalipaySubmit.setEnabled(false);
            bindalipaySubmit.setBackgroundResource(R.drawable.button_disable);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The first focus on an untouched field wipes its mask so the user types on empty text;
        // the flag then stays true, so a later focus keeps what was typed.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.bindalipay_name:
                    if (!bindalipayNameBoolean) {
                        bindalipayName.setText("");
                    }
                    bindalipayNameBoolean = true;
                    break;
                case R.id.bindalipay_idcard:
                    if (!bindalipayIdcardBoolean) {
                        bindalipayIdcard.setText("");
                    }
                    bindalipayIdcardBoolean = true;
                    break;
                case R.id.bindalipay_alipay:
                    if (!bindalipayAlipayBoolean) {
                        bindalipayAlipay.setText("");
                    }
                    bindalipayAlipayBoolean = true;
                    break;
                case R.id.bindalipay_phone:
                    if (!bindalipayPhoneBoolean) {
                        bindalipayPhone.setText("");
                    }
                    bindalipayPhoneBoolean = true;
                    break;
            }
        } else {
            // When an empty field loses focus and stored data exists, the mask is put back and the
            // flag cleared, so submit and bind fall back to the stored value.
            switch (v.getId()) {
                case R.id.bindalipay_name:
                    if ("".equals(bindalipayName.getText().toString().trim()) && getWithdraw != null && getWithdraw.getReal_name() != null) {
                        bindalipayName.setText(getWithdraw.getReal_name().replace(getWithdraw.getReal_name().substring(0, getWithdraw.getReal_name().length() - 1), placeholder));
                        bindalipayNameBoolean = false;
                    }
                    break;
                case R.id.bindalipay_idcard:
                    if ("".equals(bindalipayIdcard.getText().toString().trim()) && getWithdraw != null && getWithdraw.getId_card() != null) {
                        bindalipayIdcard.setText(getWithdraw.getId_card().substring(0, 6) + "********" + getWithdraw.getId_card().substring(14, getWithdraw.getId_card().length()));
                        bindalipayIdcardBoolean = false;
                    }
                    break;
                case R.id.bindalipay_alipay:
                    if ("".equals(bindalipayAlipay.getText().toString().trim()) && getWithdraw != null && getWithdraw.getAlipay_account() != null) {
                        // Rebuilds the account mask the same way onViewInit does, leaving
                        // placeholder holding it.
                        placeholder = "";
                        if (TextUtil.isTelPhoneNumber(getWithdraw.getAlipay_account())) {
                            placeholder = getWithdraw.getAlipay_account().substring(0, 3) + "****" + getWithdraw.getAlipay_account().substring(7, 11);
                        } else if (getWithdraw.getAlipay_account().contains("@")) {
                            placeholder = getWithdraw.getAlipay_account().substring(0, 1) + "****" + getWithdraw.getAlipay_account().substring(getWithdraw.getAlipay_account().indexOf("@"), getWithdraw.getAlipay_account().length());
                        } else {
                            placeholder = getWithdraw.getAlipay_account();
                        }
                        bindalipayAlipay.setText(placeholder);
                        bindalipayAlipayBoolean = false;
                    }
                    break;
                case R.id.bindalipay_phone:
                    if ("".equals(bindalipayPhone.getText().toString().trim()) && getWithdraw != null && getWithdraw.getPhone() != null) {
                        bindalipayPhone.setText(getWithdraw.getPhone().substring(0, 3) + "****" + getWithdraw.getPhone().substring(7, getWithdraw.getPhone().length()));
                        bindalipayPhoneBoolean = false;
                    }
                    break;
            }
        }
    }
}
