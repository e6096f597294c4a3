/*
 * Lets a user who signed in through WeChat, QQ or Huawei set a password while binding a phone
 * number. The phone and verification code arrive as intent extras, and the cached MemberDetails
 * comes from Preferences. The submit button is enabled only while TextUtil.isPassword accepts the
 * field. Submitting asks the presenter to bind. When binding succeeds, the presenter reloads the
 * profile, and setPersonalInfo stores it and finishes with result code 1.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputpassword;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.util.MyEditTextUtils;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.netease.nim.uikit.api.NimUIKit;

public class InputPasswordActivity extends BaseActivity<InputPasswordContract.View, InputPasswordPresneter> implements InputPasswordContract.View {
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

    /**
     * Both phone_code and phone are read from intent extras in onViewInit and passed to
     * toBindPhone unchanged; getStringExtra gives null if an extra is missing.
     */
    private String phone_code;
    private String phone;
    /**
     * Parsed once from the cached JSON in onViewInit and used only at submit to pick the
     * third-party id and type. setPersonalInfo's parameter shadows this field, so the fresh
     * profile is saved to Preferences but this field is not updated.
     */
    private MemberDetails memberDetails;


    @Override
    public void onError(Throwable e) {

    }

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
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        phone = getIntent().getStringExtra("phone");
        phone_code = getIntent().getStringExtra("phone_code");
        // Only afterTextChanged does work, so the submit state is re-checked after every edit,
        // deletions included.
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
        NimUIKit.init(InputPasswordActivity.this);

        // fastjson maps the JSON stored by Preferences.saveMemberDetails back into a
        // MemberDetails, the same format setPersonalInfo writes.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        // The show/hide tap below goes through the same MyEditTextUtils.init() call, so the flag
        // starts at false before the first tap on this screen.
        MyEditTextUtils.init().passwordShow = false;


    }


    @OnClick({R.id.register_inputpassword_show, R.id.register_inputpassword_submit, R.id.register_inputpassword_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_inputpassword_show:
                // Hands the eye icon, the password field and the two icon resources to
                // MyEditTextUtils, which owns the show/hide switch.
                MyEditTextUtils.init().passwordDisplayHidden(registerInputpasswordShow, registerInputpassword, R.mipmap.icon_mmbkj, R.mipmap.icon_mmkj);
                break;
            case R.id.register_inputpassword_submit:
                // The id is picked by priority WeChat, then QQ, then Huawei, and the type code
                // follows the same order. For example, with an empty wechat_id and qq_id "abc",
                // this sends "abc" with type "2". If both WeChat and QQ ids are empty, huawei_id
                // is sent with "3" whatever its value. The password is trimmed before sending.
                getPresenter().toBindPhone(phone, registerInputpassword.getText().toString().trim(), phone_code, !TextUtil.isNull(memberDetails.getWechat_id()) ? memberDetails.getWechat_id() : !TextUtil.isNull(memberDetails.getQq_id()) ? memberDetails.getQq_id() : memberDetails.getHuawei_id(), !TextUtil.isNull(memberDetails.getWechat_id()) ? "1" : !TextUtil.isNull(memberDetails.getQq_id()) ? "2" : "3");

                break;

            case R.id.register_inputpassword_text:
                // Opens the user agreement web page, built from Config.IMAGE_PATH plus
                // "/web/agree", with the agreement title.
                StartIntentActivity.init().StartMerchantsInActivity("7天情侣用户协议", Config.IMAGE_PATH + "/web/agree");
                break;
        }
    }

    /**
     * 设置提交按钮状态
     */
    private void checkSubmit() {
        // One check drives three things: the hint shows while the password is rejected, and the
        // button's enabled state and background switch together so its look always matches whether
        // it can be tapped.
        registerInputpasswordHint.setVisibility(TextUtil.isPassword(registerInputpassword) ? View.GONE : View.VISIBLE);

        registerInputphonenumSubmit.setEnabled(TextUtil.isPassword(registerInputpassword));
        registerInputphonenumSubmit.setBackgroundResource(TextUtil.isPassword(registerInputpassword) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void toBindPhoneReturn(String data) {
        // The bind response string is not used; a successful bind only triggers a profile reload
        // so the cached details reflect the new binding.
        getPresenter().getPersonalInfo();
    }

    @Override
    public void setPersonalInfo(MemberDetails memberDetails) {

        // Both the user id and the whole profile JSON are overwritten, so later
        // Preferences.getMemberDetails reads see the updated profile.
        Preferences.saveYxUserId(memberDetails.getYx_user_id());
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // Result code 1 goes to whichever activity started this one; the Intent's target class is
        // only carried along as result data.
        setResult(1, new Intent(this, InputAuthCodeActivity.class));
        finish();
    }


}
