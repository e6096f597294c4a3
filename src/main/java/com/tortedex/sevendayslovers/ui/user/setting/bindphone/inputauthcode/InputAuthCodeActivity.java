/*
 * Screen where the user types the SMS code sent to the number in the "phone" extra. On start it
 * asks the presenter to send a code and shows the support number, read from cached app-start JSON
 * or fetched when that fails. A single submit button verifies the code when the field holds a
 * valid one and otherwise requests a new one. checkSubmit keeps its enabled state, background and
 * label in step with the field and a 59-second countdown. Status 2 from verification opens the
 * password step; result 1 from request 1 is passed up and the screen closes.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode;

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
import com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum.InputPhoneNumActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class InputAuthCodeActivity extends BaseActivity<InputAuthCodeContract.View, InputAuthCodePresneter> implements InputAuthCodeContract.View {
    /**
     * Seconds left before another code may be requested; it is 0 until the first send reply, so
     * the button stays enabled until then.
     */
    int timerNum;
    private String phone;
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.register_inputauthcode)
    EditText registerInputauthcode;
    @BindView(R.id.register_inputauthcode_text)
    TextView registerInputauthcodeText;
    @BindView(R.id.register_inputauthcode_submit)
    TextView registerInputauthcodeSubmit;
    //重新获取验证码的倒计时
    private CountDownTimer timer;
    private AppStart appStart;
    @Override
    protected int bindLayout() {
        return R.layout.activity_register_inputauthcode;
    }

    @Override
    protected void onViewInit() {
        phone=getIntent().getStringExtra("phone");
        initToolBar(toolbar);
        mActionBar.reset().setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerInputauthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSubmit();
            }
        });
        // Any exception while parsing or reading the cached data clears appStart and fetches it;
        // setAppStart fills the text later.
        try {
            appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
            registerInputauthcodeText.setText(appStart.getServer_tel());
        }catch (Exception e){
            appStart=null;
            getPresenter().getAppStart();
        }
        // A code is requested as soon as the screen opens.
        getPresenter().toSendPhoneCode(phone);
    }

    @Override
    protected InputAuthCodePresneter bindPresenter() {
        return new InputAuthCodePresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void sendPhoneCodeReturn(String data) {
        // Cancel the old countdown so two timers never update the same button.
        if (timer != null) {
            timer.cancel();
        }
        // The label is set at once so it reads 59s before the first tick.
        timerNum = 59;
        registerInputauthcodeSubmit.setText(timerNum+"s后重新获取");
        //这里重写了onTick 、onFinish方法
        timer = new CountDownTimer(59000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Rounds up: 58400 ms gives (58400+999)/1000 = 59 and 400 ms gives 1, so a running
                // timer never shows 0s; onFinish sets 0.
                timerNum = (int) ((millisUntilFinished + 999) / 1000);
                checkSubmit();
            }
            public void onFinish() {
                timerNum = 0;
                checkSubmit();
            }
        };
        timer.start();
    }

    @OnClick({R.id.register_inputauthcode_submit, R.id.register_inputauthcode_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_inputauthcode_submit:
                // The button is enabled only when the field holds a code or the countdown is over,
                // so this branch either verifies the trimmed code or asks for a new one.
                if (TextUtil.isCode(registerInputauthcode))
                    getPresenter().toVerifyPhoneCode(phone, registerInputauthcode.getText().toString().trim());
                else
                    getPresenter().toSendPhoneCode(phone);
                break;
            case R.id.register_inputauthcode_text:
                // The dialer opens with the support number filled in; nothing happens before
                // appStart is known.
                if (appStart != null) {
                    //客服电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + appStart.getServer_tel());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }

    private void checkSubmit() {
        // Example: with no valid code and timerNum 12 the button is disabled and reads "12s后重新获取";
        // a valid code always shows "下一步".
        registerInputauthcodeSubmit.setEnabled(TextUtil.isCode(registerInputauthcode) || timerNum <= 0);
        registerInputauthcodeSubmit.setBackgroundResource((TextUtil.isCode(registerInputauthcode) || timerNum <= 0) ? R.drawable.button_enable : R.drawable.button_disable);
        registerInputauthcodeSubmit.setText(TextUtil.isCode(registerInputauthcode) ? "下一步" : timerNum > 0 ? timerNum + "s后重新获取" : "重新获取验证码");
    }

    @Override
    public void verifyPhoneCodeReturn(StatusBean statusBean) {
        // Status 1 shows a wrong-code toast, status 2 moves on with the phone and trimmed code,
        // and any other value does nothing.
        switch (statusBean.getStatus()){
            case 1:
                MyToast.getInstance().show("验证码输入有误",0);
                break;
            case 2:
                StartIntentActivity.init().StartBindInputPasswordActivity(phone, registerInputauthcode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setAppStart(AppStart appStart) {
        this.appStart = appStart;
        registerInputauthcodeText.setText(appStart.getServer_tel());
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps ticks from touching views after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 for request 1 is handed on as result 1 to this screen's caller before closing.
        if (requestCode==1&&resultCode==1){
            setResult(1,new Intent(this,InputPhoneNumActivity.class));
            finish();
        }
    }
}
