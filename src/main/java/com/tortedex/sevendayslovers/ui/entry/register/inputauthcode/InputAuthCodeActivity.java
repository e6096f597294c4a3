/*
 * The second registration step. It asks the server to text a code to the phone number passed in
 * the intent, then runs a 59-second countdown before a new code can be requested. One button does
 * both jobs: it verifies when the typed code passes TextUtil.isCode, and otherwise resends once
 * the countdown ends. checkSubmit keeps that button's enabled state, background and label in step
 * with the text field and timerNum. A verification status of 2 moves on to password entry with the
 * phone number and code.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputauthcode;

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
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class InputAuthCodeActivity  extends BaseActivity<InputAuthCodeContract.View,InputAuthCodePresneter> implements InputAuthCodeContract.View{

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.register_inputauthcode)
    EditText registerInputauthcode;
    @BindView(R.id.register_inputauthcode_submit)
    TextView registerInputauthcodeSubmit;
    @BindView(R.id.register_inputauthcode_text)
    TextView registerInputauthcodeText;

    private String phone;
    private CountDownTimer timer;
    /**
     * The seconds left before a resend is allowed, where 0 or less means resend is open. As an int
     * field it starts at 0, so the button counts as resendable until the first send returns.
     */
    int timerNum;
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
        phone = getIntent().getStringExtra("phone");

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

        // The stored start data may be empty, so the parsed result is checked before use.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        if (appStart != null)
            registerInputauthcodeText.setText(appStart.getServer_tel());

        // Sends the code as soon as the screen opens. The presenter calls sendPhoneCodeReturn on
        // both success and error, so the countdown starts either way.
        getPresenter().toSendPhoneCode(phone);
    }

    @Override
    public void sendPhoneCodeReturn(String data) {
        // Cancelling the old timer on a resend keeps two timers from writing timerNum and the
        // button at the same time.
        if (timer != null)
            timer.cancel();
        // Setting the label here shows the countdown at once, before the timer's first tick
        // reaches checkSubmit.
        timerNum=59;
        registerInputauthcodeSubmit.setText(timerNum+"s后重新获取");

        timer = new CountDownTimer(59 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 58400 ms gives (58400+999)/1000 = 59 and 1 ms
                // still gives 1. The label therefore never reads 0s, and only onFinish sets 0.
                InputAuthCodeActivity.this.timerNum = (int) ((millisUntilFinished + 999) / 1000);

                checkSubmit();
            }

            @Override
            public void onFinish() {
                // Zero opens resend, so checkSubmit enables the button and labels it with the
                // resend text.
                InputAuthCodeActivity.this.timerNum=0;

                checkSubmit();
            }
        };

        timer.start();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick touches the views after the activity is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.register_inputauthcode_submit, R.id.register_inputauthcode_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_inputauthcode_submit:
                // While no valid code is typed, the button is only enabled after the countdown, so
                // this branch then requests a fresh code.
                if (TextUtil.isCode(registerInputauthcode)){
                    getPresenter().toVerifyPhoneCode(phone,registerInputauthcode.getText().toString().trim());
                }else{
                    getPresenter().toSendPhoneCode(phone);
                }
                break;
            case R.id.register_inputauthcode_text:
                // With no parsed start data there is no number to dial, so the tap does nothing.
                if (appStart == null) break;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + appStart.getServer_tel());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    private void checkSubmit() {
        // For example, with 30 seconds left and an incomplete code, the button is disabled and
        // reads "30s后重新获取". A valid code overrides the timer and shows "下一步" instead.
        registerInputauthcodeSubmit.setEnabled(TextUtil.isCode(registerInputauthcode)||timerNum<=0);
        registerInputauthcodeSubmit.setBackgroundResource((TextUtil.isCode(registerInputauthcode)||timerNum<=0)?R.drawable.button_enable:R.drawable.button_disable);
        registerInputauthcodeSubmit.setText(TextUtil.isCode(registerInputauthcode)?"下一步":timerNum>0?timerNum+"s后重新获取":"重新获取验证码");
    }

    @Override
    public void verifyPhoneCodeReturn(StatusBean statusBean) {
        // Any status other than 1 or 2 is ignored.
        switch (statusBean.getStatus()){
            case 1:
                MyToast.getInstance().show("验证码输入有误",0);
                break;
            case 2:
                // The next screen gets the same trimmed code that was verified, and it is sent
                // again at registration.
                StartIntentActivity.init().StartInputPasswordActivity(phone,registerInputauthcode.getText().toString().trim());
                break;
        }
    }
}
