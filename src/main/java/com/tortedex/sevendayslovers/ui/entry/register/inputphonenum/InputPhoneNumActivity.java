/*
 * Takes a phone number for registration and spaces it out as digits are typed. Submit is enabled
 * only when TextUtil accepts the field as a phone number. On submit the spaces are stripped and
 * the presenter asks whether that number is registered. isRegisterReturn then shows a toast for a
 * registered number, or opens the auth-code screen with the same stripped number held in
 * mCheckedPhone.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputphonenum;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Description： 输入手机号
 */
public class InputPhoneNumActivity extends BaseActivity<InputPhoneNumContract.View, InputPhoneNumPresneter> implements InputPhoneNumContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.register_inputphonenum)
    EditText registerInputphonenum;
    @BindView(R.id.register_inputphonenum_clear)
    ImageView registerInputphonenumClear;
    @BindView(R.id.register_inputphonenum_submit)
    TextView registerInputphonenumSubmit;

    /**
     * Prefill from the "phone" intent extra. It is written into the field only after the watcher
     * is attached, so checkSubmit sets the clear icon and submit button for it.
     */
    private String phone;
    /**
     * Digits sent by the last submit, kept so isRegisterReturn forwards exactly the number that
     * was checked.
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
        mActionBar.reset().
                setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initToolBar(toolbar);
        phone = getIntent().getStringExtra("phone");
        registerInputphonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of 1 means one character was inserted by typing. Pastes and deletions
                // skip reformatting. So do the setText calls below, since they replace the whole
                // text and report its full length, which keeps this from recursing.
                if (count == 1) {
                    String newString = s.toString().replace(" ", "");
                    if (newString.length() >= 3) {// 满3位，在第3位后添加一个空格
                        // Example: typing the third digit gives "138", which becomes "138 ".
                        newString = newString.substring(0, 3) + " " + newString.substring(3);
                        registerInputphonenum.setText(newString);
                        registerInputphonenum.setSelection(newString.length());
                    }
                    if (newString.length() >= 8) {// 满8位，在第8位后添加一个空格
                        // Works on the string after the first space was added. Example: 7 digits
                        // "1381234" become "138 1234" (length 8); substring(3,8) is " 1234",
                        // replaced by " 1234 ", giving "138 1234 ".
                        newString = newString.replace(newString.substring(3, 8), newString.substring(3, 8) + " ");
                        registerInputphonenum.setText(newString);
                        registerInputphonenum.setSelection(newString.length());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmit();
            }
        });
        registerInputphonenum.setText(phone);
    }

    @OnClick({R.id.register_inputphonenum_clear, R.id.register_inputphonenum_submit
            , R.id.register_inputphonenum_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_inputphonenum_clear:
                registerInputphonenum.setText("");
                break;
            case R.id.register_inputphonenum_submit:
                // Spaces are stripped so the presenter gets digits only.
                mCheckedPhone = registerInputphonenum.getText().toString().replace(" ", "");
                getPresenter().isRegister(mCheckedPhone);
                break;
            case R.id.register_inputphonenum_login:
                StartIntentActivity.init().StartLoginActivity();
                break;
        }
    }

    /** 判断是否可以提交*/
    private void checkSubmit() {
        // Runs after every edit, including programmatic setText calls: the clear icon shows only
        // while the field is non-empty.
        registerInputphonenumClear.setVisibility(TextUtil.isNull(registerInputphonenum) ? View.INVISIBLE : View.VISIBLE);
        registerInputphonenumSubmit.setEnabled(TextUtil.isTelPhoneNumber(registerInputphonenum));
        registerInputphonenumSubmit.setBackgroundResource(TextUtil.isTelPhoneNumber(registerInputphonenum) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void onError(Throwable msg) {

    }

    @Override
    public void isRegisterReturn(IsRegister isRegister) {
        // Status 1 means already registered. Any other value continues to the auth-code step.
        if (isRegister.getStatus()==1){
            MyToast.getInstance().show("该手机号已注册，请返回直接登录",Toast.LENGTH_SHORT);
        }else{
            StartIntentActivity.init().StartInputAuthCodeActivity(mCheckedPhone);
        }
    }
}
