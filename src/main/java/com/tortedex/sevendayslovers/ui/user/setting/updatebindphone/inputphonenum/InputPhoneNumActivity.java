/*
 * Collects the new phone number when changing the bound number, taking the old number and old code
 * from the launching intent. A text watcher inserts spaces as digits are typed. After every
 * change, checkSubmit updates the clear icon and the submit button. Submit strips the spaces,
 * keeps the digits in mCheckedPhone and asks the presenter to check them. The reply arrives in
 * isRegisterReturn, which either shows a toast or passes the old number, old code and checked
 * number to StartIntentActivity. When request 1 comes back with result 1, this screen passes
 * result 1 up and closes.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class InputPhoneNumActivity extends BaseActivity<InputPhoneNumContract.View,InputPhoneNumPresneter> implements InputPhoneNumContract.View{

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.register_inputphonenum)
    EditText registerInputphonenum;
    @BindView(R.id.register_inputphonenum_clear)
    ImageView registerInputphonenumClear;
    @BindView(R.id.register_inputphonenum_remark_layout)
    RelativeLayout registerInputphonenumRemarkLayout;
    @BindView(R.id.register_inputphonenum_submit)
    TextView registerInputphonenumSubmit;
    /**
     * Read from the intent extras in onViewInit and only forwarded, unchanged, in
     * isRegisterReturn; null if the extra is absent.
     */
    private String old_phone, old_phone_code;
    /**
     * Digits sent for the check, kept so the reply forwards the number that was checked rather
     * than the field's current text.
     */
    private String mCheckedPhone;

    @Override
    protected int bindLayout() {
        return R.layout.activity_register_inputphonenum;
    }

    @Override
    protected InputPhoneNumPresneter bindPresenter() {
        return new InputPhoneNumPresneter(this);
    }

    @Override
    protected void onViewInit() {
        old_phone = getIntent().getStringExtra("old_phone");
        old_phone_code = getIntent().getStringExtra("old_phone_code");
        registerInputphonenumRemarkLayout.setVisibility(View.GONE);
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setTitle("手机号绑定");
        initToolBar(toolbar);
        registerInputphonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Insert spaces after the 3rd and 7th digits while typing
                if (i2 == 1) {
                    String phone = charSequence.toString().replace(" ", "");
                    if (phone.length() >= 3) {
                        phone = phone.substring(0, 3) + " " + phone.substring(3);
                        registerInputphonenum.setText(phone);
                        // setText would leave the cursor at the start; moving it to the end lets
                        // typing continue after the inserted space.
                        registerInputphonenum.setSelection(phone.length());
                    }
                    if (phone.length() >= 8) {
                        phone = phone.replace(phone.substring(3, 8), phone.substring(3, 8) + " ");
                        registerInputphonenum.setText(phone);
                        registerInputphonenum.setSelection(phone.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSubmit();
            }
        });
    }

    @OnClick({R.id.register_inputphonenum_clear, R.id.register_inputphonenum_submit, R.id.register_inputphonenum_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_inputphonenum_clear:
                registerInputphonenum.setText("");
                break;
            case R.id.register_inputphonenum_submit:
                // The spaces added by the watcher are removed so the check receives digits only.
                mCheckedPhone = registerInputphonenum.getText().toString().replace(" ", "");
                getPresenter().isRegister(mCheckedPhone);
                break;
            case R.id.register_inputphonenum_login:
                StartIntentActivity.init().StartLoginActivity();
                break;
        }
    }

    private void checkSubmit() {
        // Both TextUtil checks read the EditText itself, spaces included; the submit button's
        // enabled state and its background change together.
        registerInputphonenumClear.setVisibility(TextUtil.isNull(registerInputphonenum) ? View.INVISIBLE : View.VISIBLE);
        registerInputphonenumSubmit.setEnabled(TextUtil.isTelPhoneNumber(registerInputphonenum));
        registerInputphonenumSubmit.setBackgroundResource(TextUtil.isTelPhoneNumber(registerInputphonenum) ?
                R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void isRegisterReturn(IsRegister isRegister) {
        // Status 1 keeps the user on this screen with a toast; any other status moves on with the
        // checked number.
        if (isRegister.getStatus() == 1) {
            MyToast.getInstance().show("该手机号已注册，请绑定未注册的手机号码", Toast.LENGTH_SHORT);
        } else {
            StartIntentActivity.init().StartUpdateBindInputAuthCodeActivity(old_phone, old_phone_code, mCheckedPhone);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 answered with result 1 is handled: this screen then reports result 1 to
        // its own caller and closes.
        if (requestCode == 1) {
            if (resultCode == 1) {
                setResult(1, new Intent(this, InputAuthCodeActivity.class));
                finish();
            }
        }
    }
}
