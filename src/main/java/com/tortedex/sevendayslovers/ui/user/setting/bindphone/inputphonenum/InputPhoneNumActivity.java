/*
 * Asks for the phone number to bind. It spaces the digits as 3-4-4 while the user types and
 * enables submit once TextUtil.isTelPhoneNumber accepts the field. Submit strips the spaces and
 * asks the presenter whether the number is registered; a registered number gets a toast, otherwise
 * the bind auth-code screen opens with it. The "type" extra changes navigation: types 1 and 3 make
 * back a full logout to login, and type 1 also offers skip. Result 1 for request 1 makes this
 * screen finish with code 3 for type 1, or 2 otherwise.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.IsRegister;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.user.setting.accountmanagement.AccountManagementActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.umeng.analytics.MobclickAgent;

public class InputPhoneNumActivity extends BaseActivity<InputPhoneNumContract.View, InputPhoneNumPresneter> implements InputPhoneNumContract.View {
    //绑定页面使用
    @BindView(R.id.register_inputphonenum_remark_layout)
    RelativeLayout registerInputphonenumRemarkLayout;
    @BindView(R.id.register_inputphonenum_bind_hint)
    TextView registerInputphonenumBindHint;


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.register_inputphonenum)
    EditText registerInputphonenum;
    @BindView(R.id.register_inputphonenum_clear)
    ImageView registerInputphonenumClear;
    @BindView(R.id.register_inputphonenum_submit)
    TextView registerInputphonenumSubmit;


    /**
     * Set from the "type" extra, 2 when absent. Types 1 and 3 make back log out; only type 1 adds
     * skip and returns 3 after a bind.
     */
    private int type;
    /**
     * Keeps the digits that were checked, so isRegisterReturn opens the auth-code screen with that
     * number rather than whatever the field holds when the answer arrives.
     */
    private String mCheckedPhone;


    @Override
    public void onError(Throwable e) {

    }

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
        // The layout is the register_inputphonenum one, so the bind hint is shown and the remark
        // block hidden for this flow.
        registerInputphonenumBindHint.setVisibility(View.VISIBLE);
        registerInputphonenumRemarkLayout.setVisibility(View.GONE);

        type = getIntent().getIntExtra("type", 2);

        mActionBar.reset()
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(type==1||type==3){
                            //注销操作
                            MobclickAgent.onProfileSignOff();
                            //清空所有的本地缓存
                            Preferences.getSharedPreferences().edit().clear().commit();

                            //注销云信账号
                            NIMClient.getService(AuthService.class).logout();

                            /**
                             * 关闭极光推送
                             */
                            JPushInterface.stopPush(InputPhoneNumActivity.this);
                            // After the logout steps above, the login screen is opened before this
                            // one finishes.
                            StartIntentActivity.init().StartLoginActivity();
                        }


                        // Runs for every type; for types 1 and 3 it runs after the logout.
                        finish();


                    }
                });

        if (type == 1) {
            // Skip finishes with result code 4; the LoginActivity intent only travels as result
            // data.
            mActionBar.setRightText("跳过")
                    .addRightTextAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(4, new Intent(InputPhoneNumActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
        }


        initToolBar(toolbar);
        registerInputphonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character insertions reformat, so deletes and pastes are left alone.
                // The setText calls below fire this again with count equal to the whole new length
                // (4 or more), which keeps it from recursing. For example, typing the 8th digit of
                // "13812345" first gives "138 12345". Cutting that at index 8 then gives "138 1234
                // 5", so 11 digits end as "138 1234 5678". The text is rebuilt from the bare
                // digits, so the cursor always jumps to the end.
                if (count == 1) {
                    String phone = s.toString().replace(" ", "");
                    if (phone.length() >= 3) {
                        phone = phone.substring(0, 3) + " " + phone.substring(3);
                        registerInputphonenum.setText(phone);
                        //定位光标位置
                        registerInputphonenum.setSelection(phone.length());
                    }

                    if (phone.length() >= 8) {
                        phone = phone.substring(0, 8) + " " + phone.substring(8);
                        registerInputphonenum.setText(phone);
                        //定位光标位置
                        registerInputphonenum.setSelection(phone.length());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                // Spaces are stripped so the presenter gets bare digits, e.g. "138 1234 5678"
                // becomes "13812345678".
                mCheckedPhone = registerInputphonenum.getText().toString().replace(" ", "");
                getPresenter().isRegister(mCheckedPhone);
                break;

            case R.id.register_inputphonenum_login:
                StartIntentActivity.init().StartLoginActivity();
                break;
        }
    }

    /**
     * 设置发送验证码按钮
     */
    private void checkSubmit() {
        // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the field does
        // not shift as it appears.
        registerInputphonenumClear.setVisibility(TextUtil.isNull(registerInputphonenum) ? View.INVISIBLE : View.VISIBLE);

        registerInputphonenumSubmit.setEnabled(TextUtil.isTelPhoneNumber(registerInputphonenum));
        registerInputphonenumSubmit.setBackgroundResource(TextUtil.isTelPhoneNumber(registerInputphonenum) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void isRegisterReturn(IsRegister data) {
        // Status 1 means the number is already registered and binding stops with a toast; any
        // other status continues to the auth-code screen.
        if (data.getStatus() == 1) {
            MyToast.getInstance().show("该手机号已注册，请绑定未注册的手机号码", 0);
        } else {
            //该号码未曾注册，跳转到绑定的输入验证码界面
            StartIntentActivity.init().StartBindInputAuthCodeActivity(mCheckedPhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 1 with resultCode 1 is handled; any other result leaves this screen
        // open. Type 3 falls into the else branch, like the default 2.
        if (requestCode == 1 && resultCode == 1) {
            if (type == 1) {
                setResult(3, new Intent(this, LoginActivity.class));
                finish();
            } else {
                setResult(2, new Intent(this, AccountManagementActivity.class));
                finish();
            }
        }
    }
}
