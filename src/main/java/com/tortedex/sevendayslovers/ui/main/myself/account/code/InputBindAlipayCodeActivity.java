/*
 * Collects the SMS code that confirms an Alipay binding. Opening the screen sends a code to the
 * phone given in the intent, and each send response starts a 59-second countdown. One button
 * either verifies a well-formed code or asks for a new one, and checkSubmit keeps its state,
 * background and label in step with the text watcher and the timer. Verification status 2 hands
 * the typed code back to the caller as the activity result.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.code;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.ui.main.myself.account.bind.BindAlipayActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.AuthCodeEditText;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class InputBindAlipayCodeActivity extends BaseActivity<InputBindAlipayCodeContract.View, InputBindAlipayCodePresneter> implements InputBindAlipayCodeContract.View {


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.bindalipay_inputauthcode_code)
    AuthCodeEditText bindalipayInputauthcodeCode;
    @BindView(R.id.bindalipay_inputauthcode_text)
    TextView bindalipayInputauthcodeText;
    @BindView(R.id.bindalipay_inputauthcode_submit)
    TextView bindalipayInputauthcodeSubmit;

    /**
     * Restarted by each send response and cancelled in onDestroy, so ticks stop updating views
     * after the activity is gone.
     */
    private CountDownTimer timer;
    private String phone;
    /**
     * Seconds left before a new code may be requested. It starts at 0, so resend is allowed until
     * the first send response arrives.
     */
    int timerNum;
    private AppStart appStart;

    @Override
    public void onError(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_bindalipay_inputauthcode;
    }

    @Override
    protected InputBindAlipayCodePresneter bindPresenter() {
        return new InputBindAlipayCodePresneter(this);
    }

    @Override
    protected void onViewInit() {

        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("填写验证码")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        phone = getIntent().getStringExtra("phone");

        bindalipayInputauthcodeCode.addTextChangedListener(new TextWatcher() {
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
        // If parsing yields null, appStart stays null: the service number is not shown and tapping
        // it does nothing.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);

        if (appStart != null) bindalipayInputauthcodeText.setText(appStart.getServer_tel());

        // Sends the first code as soon as the screen opens; the countdown only starts in
        // sendPhoneCodeReturn.
        getPresenter().toSendPhoneCode(phone);

    }

    @Override
    public void sendPhoneCodeReturn(String data) {

        // The presenter calls this on both success and error, so every send attempt restarts the
        // countdown. Cancelling first keeps two timers from running at once.
        if (timer != null) timer.cancel();
        timerNum = 59;
        bindalipayInputauthcodeSubmit.setText(timerNum + "s后重新获取");
        timer = new CountDownTimer(59 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. For example, 58,400 ms left gives (58400+999)/1000 =
                // 59, so the label never shows 0s while time remains.
                timerNum = (int) ((millisUntilFinished + 999) / 1000);
                checkSubmit();
            }

            @Override
            public void onFinish() {
                timerNum = 0;
                checkSubmit();
            }
        }.start();

    }

    @Override
    public void verifyPhoneCodeReturn(StatusBean statusBean) {
        // Status 1 means a wrong code, and 2 returns the code to the caller and closes. Status 0,
        // and any other value, leaves the screen unchanged.
        switch (statusBean.getStatus()) {
            case 0:
                break;
            case 1:
                MyToast.getInstance().show("验证码输入有误", 0);
                break;
            case 2:
                setResult(RESULT_OK, new Intent(InputBindAlipayCodeActivity.this, BindAlipayActivity.class)
                        .putExtra("code", bindalipayInputauthcodeCode.getText().toString()));
                finish();
                break;
        }
    }


    @OnClick({R.id.bindalipay_inputauthcode_text, R.id.bindalipay_inputauthcode_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindalipay_inputauthcode_text:
                if (appStart == null) break;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + appStart.getServer_tel());
                intent.setData(data);
                startActivity(intent);

                break;
            case R.id.bindalipay_inputauthcode_submit:
                // The same button verifies or resends; with an incomplete code, checkSubmit only
                // enables it after the countdown reaches 0.
                if (TextUtil.isCode(bindalipayInputauthcodeCode)) {
                    getPresenter().toVerifyPhoneCode(phone, bindalipayInputauthcodeCode.getText().toString().trim());
                } else {
                    getPresenter().toSendPhoneCode(phone);
                }
                break;
        }
    }

    private void checkSubmit() {
        // Example: with an incomplete code and timerNum 12, the button is disabled and greyed and
        // shows the 12s countdown. Once TextUtil.isCode passes, it is enabled with the finish
        // label whatever the timer says.
        bindalipayInputauthcodeSubmit.setEnabled(TextUtil.isCode(bindalipayInputauthcodeCode) || timerNum <= 0);
        bindalipayInputauthcodeSubmit.setBackgroundResource(!TextUtil.isCode(bindalipayInputauthcodeCode) && timerNum > 0 ? R.drawable.button_disable : R.drawable.button_enable);
        bindalipayInputauthcodeSubmit.setText(TextUtil.isCode(bindalipayInputauthcodeCode) ? "完成" : (timerNum > 0 ? timerNum + "s后重新获取" : "重新获取验证码"));
    }

}
