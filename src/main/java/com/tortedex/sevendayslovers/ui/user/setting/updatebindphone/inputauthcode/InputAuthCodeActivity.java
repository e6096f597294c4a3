/*
 * Second code step of rebinding the phone: it sends a code to the new number from the intent
 * extras on open and verifies what the user types. Presenter callbacks then chain the rebinding
 * submit, a profile reload and a finish with result 1. timerNum is shared state: the 59-second
 * CountDownTimer writes it, and checkSubmit reads it with the typed code to set the submit
 * button's state, colour and label.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputauthcode;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum.InputPhoneNumActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

//修改绑定手机-输入新手机号码-验证码页面
public class InputAuthCodeActivity extends BaseActivity<InputAuthCodeContract.View,InputAuthCodePresneter> implements InputAuthCodeContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;

    @BindView(R.id.register_inputauthcode)
    EditText registerInputauthcode;
    @BindView(R.id.register_inputauthcode_submit)
    TextView registerInputauthcodeSubmit;
    @BindView(R.id.register_inputauthcode_text)
    TextView registerInputauthcodeText;
    private String old_phone;
    private String old_phone_code;
    private CountDownTimer timer;
    /**
     * Seconds before a resend is allowed; 0 is its value until the first send reports back, and 0
     * allows a resend.
     */
    int timerNum;
    private String new_phone;
    private AppStart appStart;

    @Override
    protected int bindLayout() {
        return R.layout.activity_register_inputauthcode;
    }

    @Override
    protected InputAuthCodePresneter bindPresenter() {
        return new InputAuthCodePresneter(this);
    }

    @Override
    protected void onViewInit() {
        old_phone=getIntent().getStringExtra("old_phone");
        old_phone_code=getIntent().getStringExtra("old_phone_code");
        new_phone=getIntent().getStringExtra("new_phone");

        initToolBar(toolbar);
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setTitle("手机号绑定");

        // Re-checks the button on each edit, so a code passing TextUtil.isCode turns it into the
        // next-step button.
        registerInputauthcode.addTextChangedListener(new TextWatcher() {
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
        // If the saved start data parses to null, the hotline text keeps its layout value and
        // tapping it does nothing.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        if (appStart != null)
            registerInputauthcodeText.setText(appStart.getServer_tel());
        getPresenter().toSendPhoneCode(new_phone);
    }

    @Override
    public void sendPhoneCodeReturn(String data) {
        //倒计时59秒
        if (timer != null) {
            timer.cancel();
        }
        timerNum = 59;
        registerInputauthcodeSubmit.setText(timerNum + "s后重新获取");
        timer = new CountDownTimer(59000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 58400 ms left gives (58400 + 999) / 1000 = 59, and
                // 400 ms gives 1, so the label never shows 0s while counting.
                timerNum = (int) ((millisUntilFinished + 999) / 1000);
                checkSubmit();
            }

            @Override
            public void onFinish() {
                timerNum = 0;
                checkSubmit();
            }
        };
        timer.start();
    }

    @OnClick({R.id.register_inputauthcode_text, R.id.register_inputauthcode_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With a code passing isCode this verifies it; otherwise it asks for a new code, which
            // checkSubmit allows only once timerNum reaches 0.
            case R.id.register_inputauthcode_submit:
                //验证手机号
                if(TextUtil.isCode(registerInputauthcode)) {
                    getPresenter().toVerifyPhoneCode(new_phone,registerInputauthcode.getText().toString().trim());
                }else {
                    getPresenter().toSendPhoneCode(new_phone);
                }
                break;
            case R.id.register_inputauthcode_text:
                if (appStart == null) break;
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + appStart.getServer_tel());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    private void checkSubmit() {
        // Enabled when the code passes isCode or the countdown is over: an empty field at 30s left
        // is disabled, and at 0s it is enabled for a resend.
        registerInputauthcodeSubmit.setEnabled(TextUtil.isCode(registerInputauthcode)||timerNum<=0);

        registerInputauthcodeSubmit.setBackgroundResource((!TextUtil.isCode(registerInputauthcode)&&timerNum>0)?R.drawable.button_disable:R.drawable.button_enable);

        // Label priority: a valid code shows next step, else a running countdown shows its
        // seconds, else the resend prompt.
        registerInputauthcodeSubmit.setText(TextUtil.isCode(registerInputauthcode)?"下一步":timerNum>0?timerNum+"s后重新获取":"重新获取验证码");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void verifyPhoneCodeReturn(StatusBean statusBean) {
        // Status 1 only toasts a wrong-code message and status 2 goes on to rebinding; any other
        // status does nothing.
        switch (statusBean.getStatus()){
            case 1:
                MyToast.getInstance().show("验证码输入有误",0);
                break;
            case 2:
                // The code is read again from the field here, not kept from the verify call.
                getPresenter().UpdateBindPhone(old_phone,old_phone_code,new_phone,registerInputauthcode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void UpdateBindPhoneReturn(String data) {
        // The server message is toasted, and the profile is fetched again so that setPersonalInfo
        // replaces the stored member details.
        MyToast.getInstance().show(data,1);
        getPresenter().getPersonalInfo();
    }

    @Override
    public void setPersonalInfo(MemberDetails data) {
        // Both values are stored before the result is set, so preferences are already updated when
        // result code 1 reaches the caller.
        Preferences.saveYxUserId(data.getYx_user_id());
        Preferences.saveMemberDetails(JSON.toJSONString(data));
        setResult(1,new Intent(InputAuthCodeActivity.this, InputPhoneNumActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not update views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
