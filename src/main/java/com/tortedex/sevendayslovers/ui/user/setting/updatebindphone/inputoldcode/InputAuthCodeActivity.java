/*
 * First code step of rebinding the phone: it sends a code to the currently bound number from the
 * intent extra and verifies what the user types. On a passed check it opens the new-number screen
 * and stays open for its result. timerNum is shared by the 59-second CountDownTimer, which writes
 * it, and checkSubmit, which reads it with the typed code to set the submit button's state, colour
 * and label.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode;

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
import com.tortedex.sevendayslovers.ui.user.setting.accountmanagement.AccountManagementActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

//修改绑定手机-原手机号-输入验证码页面
public class InputAuthCodeActivity extends BaseActivity<InputAuthCodeContract.View,InputAuthCodePresneter> implements InputAuthCodeContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;

    @BindView(R.id.register_inputauthcode)
    EditText registerInputauthcode;
    @BindView(R.id.register_inputauthcode_submit)
    TextView registerInputauthcodeSubmit;
    @BindView(R.id.register_inputauthcode_text)
    TextView registerInputauthcodeText;
    @BindView(R.id.register_inputauthcode_phone)
    TextView register_inputauthcode_phone;
    /**
     * The only number this screen works with: it is shown in the prompt, sent the code, and
     * forwarded with the typed code.
     */
    private String old_phone;
    private CountDownTimer timer;
    /**
     * Seconds before a resend is allowed; it stays 0 until the first send reports back.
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
        old_phone=getIntent().getStringExtra("old_phone");
        register_inputauthcode_phone.setText("输入当前绑定手机"+old_phone+"收到的4位验证码");
        // This screen shows the prompt view explicitly; the new-number code screen, built on the
        // same layout, never sets it.
        register_inputauthcode_phone.setVisibility(View.VISIBLE);
        initToolBar(toolbar);
        mActionBar.reset()
                .setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setTitle("手机号绑定");

        // Each edit re-runs checkSubmit so the button follows both the code and the countdown.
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
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        if (appStart != null)
            registerInputauthcodeText.setText(appStart.getServer_tel());
        // Sent on open; the countdown waits for the presenter's reply.
        getPresenter().toSendPhoneCode(old_phone);
    }

    @Override
    public void sendPhoneCodeReturn(String data) {
        //倒计时59秒
        if (timer != null) {
            // Cancelling first keeps a resend from leaving two timers writing timerNum.
            timer.cancel();
        }
        timerNum = 59;
        registerInputauthcodeSubmit.setText(timerNum + "s后重新获取");
        timer = new CountDownTimer(59000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 1500 ms left gives (1500 + 999) / 1000 = 2, so the label reaches 1s,
                // never 0s, before onFinish.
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
            // checkSubmit allows only once timerNum is 0.
            case R.id.register_inputauthcode_submit:
                //验证手机号
                if(TextUtil.isCode(registerInputauthcode)) {
                    getPresenter().toVerifyPhoneCode(old_phone,registerInputauthcode.getText().toString().trim());
                }else {
                    getPresenter().toSendPhoneCode(old_phone);
                }
                break;
            case R.id.register_inputauthcode_text:
                // No start data means no number to put in the dialer.
                if (appStart == null) break;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + appStart.getServer_tel());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    private void checkSubmit() {
        registerInputauthcodeSubmit.setEnabled(TextUtil.isCode(registerInputauthcode)||timerNum<=0);

        // Grey exactly when disabled: there is no valid code while the countdown still runs.
        registerInputauthcodeSubmit.setBackgroundResource((!TextUtil.isCode(registerInputauthcode)&&timerNum>0)?R.drawable.button_disable:R.drawable.button_enable);

        registerInputauthcodeSubmit.setText(TextUtil.isCode(registerInputauthcode)?"下一步":timerNum>0?timerNum+"s后重新获取":"重新获取验证码");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void verifyPhoneCodeReturn(StatusBean statusBean) {
        // Status 1 only toasts a wrong-code message; values other than 1 and 2 do nothing.
        switch (statusBean.getStatus()){
            case 1:
                MyToast.getInstance().show("验证码输入有误",0);
                break;
            case 2:
                // The next screen gets the old number and this code; this screen is not finished
                // here, so it can receive the result.
                StartIntentActivity.init().StartUpdateBindInputPhoneNumActivity(old_phone,registerInputauthcode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result code 1 is relayed as result 2 and closes this screen; the
        // new-number code screen ends with result code 1.
        if(requestCode==1&&resultCode==1){
            setResult(2,new Intent(InputAuthCodeActivity.this, AccountManagementActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from touching views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
