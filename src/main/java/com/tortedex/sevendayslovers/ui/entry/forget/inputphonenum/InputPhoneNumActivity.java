/*
 * First step of password recovery. While the user types, the phone number is formatted as groups
 * of 3, 4 and 4 digits. Submit is enabled only while TextUtil.isTelPhoneNumber accepts the field.
 * Submit strips the spaces and asks the presenter whether the number is registered. A positive
 * status opens the auth-code screen with that number; any other status shows a toast. When a child
 * screen returns result code 1 under request code 1 or 2, this screen passes result 1 upward and
 * finishes.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.user.setting.accountmanagement.AccountManagementActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class InputPhoneNumActivity extends BaseActivity<InputPhoneNumContract.View,InputPhoneNumPresneter> implements InputPhoneNumContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;

    @BindView(R.id.forget_inputphonenum)
    EditText forgetInputphonenum;
    @BindView(R.id.forget_inputphonenum_clear)
    ImageView forgetInputphonenumClear;
    @BindView(R.id.forget_inputphonenum_submit)
    TextView forgetInputphonenumSubmit;
    /**
     * Read from the "phone" extra and used to prefill the field; it must not be null, because
     * onViewInit calls phone.length() on it.
     */
    private String phone;
    private int mRequestCode;
    /**
     * Captured at submit, so the callback opens the next screen with the number that was actually
     * checked.
     */
    private String mCheckedPhone;


    @Override
    protected int bindLayout() {
        return R.layout.activity_forget_inputphonenum;
    }

    @Override
    protected InputPhoneNumPresneter bindPresenter() {
        return new InputPhoneNumPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
        ;


        phone = getIntent().getStringExtra("phone");
        mRequestCode = getIntent().getIntExtra("requestCode",1);
        forgetInputphonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is 1 only when a single character is inserted, so deletions and
                // multi-character pastes are not reformatted. A setText below reports the whole
                // text as count, which is at least 4, so the watcher does not reformat its own
                // output. Example: with "123 4567" shown, typing 8 gives digits "12345678". The
                // first step yields "123 45678" (length 9), and the second inserts a space after
                // index 8, giving "123 4567 8".
                if (count == 1) {
                    String newString = s.toString().replace(" ", "");
                    if (newString.length() >= 3) {
                        newString = newString.substring(0, 3) + " " + newString.substring(3);
                        forgetInputphonenum.setText(newString);
                        forgetInputphonenum.setSelection(newString.length());
                    }

                    if (newString.length() >= 8) {
                        newString = newString.substring(0, 8) + " " + newString.substring(8);
                        forgetInputphonenum.setText(newString);
                        forgetInputphonenum.setSelection(newString.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmit();
            }
        });
        //设置当前输入框中的内容
        forgetInputphonenum.setText(phone);
        // The prefilled text arrives as one change whose count is its full length. The count == 1
        // formatting rule is skipped, so the number is shown as passed. The cursor is placed at
        // its end.
        forgetInputphonenum.setSelection(phone.length());

    }


    @OnClick({R.id.forget_inputphonenum_clear, R.id.forget_inputphonenum_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.forget_inputphonenum_clear:
                // Clearing fires the watcher, so checkSubmit re-evaluates the clear icon and the
                // submit button.
                forgetInputphonenum.setText("");
                break;
            case R.id.forget_inputphonenum_submit:

                // The spaces inserted by the formatter are stripped, so the presenter and the next
                // screen get digits only.
                mCheckedPhone = forgetInputphonenum.getText().toString().replace(" ", "");
                getPresenter().isRegister(mCheckedPhone);

                break;
        }
    }

    private void checkSubmit() {
        // INVISIBLE rather than GONE keeps the icon's layout space, so the field does not shift
        // when it appears.
        forgetInputphonenumClear.setVisibility(TextUtil.isNull(forgetInputphonenum)?View.INVISIBLE:View.VISIBLE );
        forgetInputphonenumSubmit.setEnabled(TextUtil.isTelPhoneNumber(forgetInputphonenum));
        forgetInputphonenumSubmit.setBackgroundResource(TextUtil.isTelPhoneNumber(forgetInputphonenum) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * 验证手机号是否注册的回调
     *
     *
     */
    @Override
    public void isRegisterReturn(IsRegister data) {
        // A status of 1 is treated as registered.
        if (data.getStatus() == 1) {
            // The number that was checked is used, not the current content of the field.
            StartIntentActivity.init().StartForgetInputAuthCodeActivity(mCheckedPhone);
        } else {
            MyToast.getInstance().show("该手机号未注册，请返回注册",0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 from the child means the reset finished. For request code 1 or 2, result 1
        // is passed up and this screen closes. Any other pair leaves this screen open.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, new Intent(InputPhoneNumActivity.this, LoginActivity.class));
            finish();
        } else if (requestCode == 2 && resultCode == 1) {
            setResult(1, new Intent(InputPhoneNumActivity.this, AccountManagementActivity.class));
            finish();
        }
    }
}
