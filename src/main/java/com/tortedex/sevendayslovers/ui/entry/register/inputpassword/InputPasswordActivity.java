/*
 * The final registration step. It takes the phone number and verified code from the intent, and a
 * password that passes TextUtil.isPassword enables submit. Registration saves the returned user id
 * and auth token, then fetches the member profile. The profile is stored, and the app logs into
 * the NIM chat service with the profile's chat id and the auth token. After that login, it sets
 * the push alias, resumes push, records the analytics sign-in, opens a screen chosen by the
 * profile's show value and clears the activity stack.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Register;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;

public class InputPasswordActivity extends BaseActivity<InputPasswordContract.View,InputPasswordPresneter> implements InputPasswordContract.View{

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.register_inputpassword)
    EditText registerInputpassword;
    @BindView(R.id.register_inputpassword_show)
    ImageView registerInputpasswordShow;
    @BindView(R.id.register_inputpassword_hint)
    TextView registerInputpasswordHint;
    @BindView(R.id.register_inputpassword_submit)
    TextView registerInputphonenumSubmit;
    @BindView(R.id.register_invitecode)
    EditText registerInvitecode;

    private String phone;
    private String phone_code;

    @Override
    protected int bindLayout() {
        return R.layout.activity_register_inputpassword;
    }

    @Override
    protected InputPasswordPresneter bindPresenter() {
        return new InputPasswordPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar
                .reset()
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        phone = getIntent().getStringExtra("phone");
        phone_code = getIntent().getStringExtra("phone_code");

        registerInputpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmit();
            }
        });

        // The chat UI kit is set up here, ahead of the login call made after the profile fetch.
        NimUIKit.init(this);
        // Resets the shared singleton's flag to false, so a visibility state left by another
        // screen does not carry over to this one.
        MyEditTextUtils.init().passwordShow = false;
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.register_inputpassword_show, R.id.register_inputpassword_submit,R.id.register_inputpassword_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_inputpassword_show:
                // Toggles the password's visibility on the field, swapping the eye icon between
                // the two given resources.
                MyEditTextUtils.init().passwordDisplayHidden(registerInputpasswordShow,registerInputpassword, R.mipmap.icon_mmbkj,R.mipmap.icon_mmkj);
                break;
            case R.id.register_inputpassword_submit:
                // WeChat and QQ ids are sent as empty strings for a phone registration. The
                // password is trimmed, but the invite code is sent as typed.
                getPresenter().toRegister(phone,registerInputpassword.getText().toString().trim(),phone_code,"","",registerInvitecode.getText().toString());
                break;
            case R.id.register_inputpassword_text:
                // Opens the user agreement page, built from Config.IMAGE_PATH plus "/web/agree".
                StartIntentActivity.init().StartMerchantsInActivity("7天情侣用户协议", Config.IMAGE_PATH+"/web/agree");
                break;
        }
    }

    private void checkSubmit() {
        // The hint stays visible while the password fails TextUtil.isPassword and hides once it
        // passes, in step with the submit button.
        registerInputpasswordHint.setVisibility(TextUtil.isPassword(registerInputpassword)?View.INVISIBLE:View.VISIBLE);
        registerInputphonenumSubmit.setEnabled(TextUtil.isPassword(registerInputpassword)?true:false);
        registerInputphonenumSubmit.setBackgroundResource(TextUtil.isPassword(registerInputpassword)?R.drawable.button_enable:R.drawable.button_disable);
    }

    @Override
    public void registerReturn(Register register) {
        // Both values are stored before the profile fetch starts, and the chat login later reads
        // the auth token back from Preferences.
        Preferences.saveUserId(register.getUser_id());
        Preferences.saveAuthToken(register.getAuth_token());
        getPresenter().getPersonalInfo();
    }

    @Override
    public void setPersonalInfo(MemberDetails memberDetails) {
        Preferences.saveYxUserId(memberDetails.getYx_user_id());
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // The chat id saved on the line above is read back from Preferences as the account, with
        // the app auth token as the chat token.
        NimUIKit.login(new LoginInfo(Preferences.getYxUserId(), Preferences.getAuthToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                JPushInterface.setAlias(InputPasswordActivity.this,memberDetails.getId(),null);
                JPushInterface.resumePush(InputPasswordActivity.this);
                MobclickAgent.onProfileSignIn(memberDetails.getId());
                // A show value outside 1 to 4 opens no screen, but the stack is still cleared
                // below.
                switch (memberDetails.getShow()){
                    case 1:
                        StartIntentActivity.init().StartOneActivity();
                        break;
                    case 2:
                        StartIntentActivity.init().StartTwoActivity();
                        break;
                    case 3:
                        StartIntentActivity.init().StartThreeActivity();
                        break;
                    case 4:
                        StartIntentActivity.init().StartMainActivity();
                        break;
                }
                // Runs after the switch, so it runs for every show value.
                ActivityStack.getInstance().clearActivity();
            }

            @Override
            public void onFailed(int code) {
                // On failure the user only sees a toast and stays here, while registration and the
                // saved credentials stay in place.
                MyToast.getInstance().show("聊天服务器登录失败",0);
            }

            @Override
            public void onException(Throwable throwable) {
                MyToast.getInstance().show(throwable.getMessage(),0);
            }
        });

    }
}
