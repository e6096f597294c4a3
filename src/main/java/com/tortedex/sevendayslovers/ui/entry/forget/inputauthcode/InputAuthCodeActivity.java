/*
 * Runs the code step of password recovery for the phone number taken from the intent. Opening the
 * screen asks the presenter to send a code. Each send result, success or error, restarts a
 * 59-second countdown. checkSubmit is driven by the countdown and by typing, and it turns a single
 * button into "next", a disabled countdown or a resend action. A verification status of 2 leads to
 * the new-password screen with the phone and code, and the stored service number can be tapped to
 * dial it.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode;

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
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum.InputPhoneNumActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class InputAuthCodeActivity extends BaseActivity<InputAuthCodeContract.View, InputAuthCodePresneter> implements InputAuthCodeContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.forget_inputauthcode)
    EditText forgetInputauthcode;
    @BindView(R.id.forget_inputauthcode_text)
    TextView forgetInputauthcodeText;
    @BindView(R.id.forget_inputauthcode_submit)
    TextView forgetInputauthcodeSubmit;
    private String phone;
    private AppStart appStart;

    @Override
    protected int bindLayout() {
        return R.layout.activity_forget_inputauthcode;
    }

    @Override
    protected InputAuthCodePresneter bindPresenter() {
        return new InputAuthCodePresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset().setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取手机号
        phone = getIntent().getStringExtra("phone");
        forgetInputauthcode.addTextChangedListener(new TextWatcher() {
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

        //获取服务电话
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        if (appStart != null)
            forgetInputauthcodeText.setText(appStart.getServer_tel());


        getPresenter().toSendPhoneCode(phone);
    }

    @Override
    public void sendPhoneCodeReturn(String data) {
        // Cancelling the old timer first means only one countdown runs when a resend result
        // arrives.
        if (timer != null) {
            timer.cancel();
        }
        // The text is set here, but the enabled state and background change only when the first
        // onTick runs checkSubmit.
        timerNum = 59;
        forgetInputauthcodeSubmit.setText(timerNum + "s后重新获取");
        timer = new CountDownTimer(1000 * 59, 1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds are rounded up to whole seconds. For example, 58,950 ms
                // gives (58,950 + 999) / 1000 = 59 and 1 ms gives 1, so the label never shows 0s
                // while time remains.
                timerNum = (int) ((l + 999) / 1000);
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

    @OnClick({R.id.forget_inputauthcode_submit, R.id.forget_inputauthcode_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_inputauthcode_submit:
                //如果按钮是下一步
                if (TextUtil.isCode(forgetInputauthcode)) {
                    getPresenter().toVerifyPhoneCode(phone, forgetInputauthcode.getText().toString().trim());
                } else {
                    //重新获取
                    getPresenter().toSendPhoneCode(phone);
                }
                break;
            case R.id.forget_inputauthcode_text:
                //直接拨打电话
                if (appStart == null) break;
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + appStart.getServer_tel());
                intentPhone.setData(data);
                startActivity(intentPhone);
                break;
        }
    }

    /**
     * A valid code takes priority, then a running countdown, then resend. For example, timerNum 30
     * with input that fails isCode gives a disabled button reading "30s后重新获取". Input that passes
     * isCode gives an enabled "下一步", even mid-countdown.
     */
    private void checkSubmit() {
        //按钮是否可用
        forgetInputauthcodeSubmit.setEnabled(TextUtil.isCode(forgetInputauthcode) ? true : timerNum > 0 ? false : true);
        //按钮背景
        forgetInputauthcodeSubmit.setBackgroundResource((TextUtil.isCode(forgetInputauthcode) ? false : timerNum > 0 ? true : false) ? R.drawable.button_disable : R.drawable.button_enable);
        //按钮的文字
        forgetInputauthcodeSubmit.setText(TextUtil.isCode(forgetInputauthcode) ? "下一步" : timerNum > 0 ? timerNum + "s后重新获取" : "重新获取验证码");
    }

    @Override
    public void verifyPhoneCodeReturn(StatusBean data) {
        // Only statuses 1 and 2 are handled; any other status does nothing.
        switch (data.getStatus()) {
            case 1:
                //输入有误
                MyToast.getInstance().show("验证码输入有误", 0);
                break;
            case 2:
                //输入正确
                //跳转到输入密码界面
                StartIntentActivity.init().StartForgetInputPasswordActivity(phone, forgetInputauthcode.getText().toString().trim());
                break;
        }
    }

    /**
     * Seconds left before a resend. It is 0 until the first send result arrives, so the resend
     * state applies until then.
     */
    int timerNum;
    private CountDownTimer timer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 1 from the child started with request code 1 is passed up as result 1, and
        // this screen closes.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1, new Intent(this, InputPhoneNumActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {

    }
}
