package com.tortedex.sevendayslovers.ui.main.message.manifesto.wait;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.ManifestoActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.ActivityStack;

public class ManifestoWaitActivity extends BaseActivity<ManifestoWaitContract.View, ManifestoWaitPresneter>
        implements ManifestoWaitContract.View{


    @BindView(R.id.manifesto_wait_time)
    TextView manifestoWaitTime;

    /**
     * Stays null when the countdown had no time left in onViewInit.
     */
    private CountDownTimer ManifestoWaitTimer;

    /**
     * Remaining milliseconds shown on screen, kept separately from the timer's own
     * millisUntilFinished.
     */
    private long TimestampValue;
    private StatusBean statusBean;

    @Override
    protected int bindLayout() {
        return R.layout.activity_manifesto_wait;
    }

    @Override
    protected ManifestoWaitPresneter bindPresenter() {
        setStatusBarCompat = false;
        return new ManifestoWaitPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // The intent must carry a "statusBean" with a countdown, or the next line throws a
        // NullPointerException.
        statusBean = (StatusBean)getIntent().getSerializableExtra("statusBean");
        TimestampValue = CommonUtil.getTimestampValue(statusBean.getCountdown().getStart_time(),statusBean.getCountdown().getEnd_time());
        // Zero or negative time creates no timer and leaves the text as laid out.
        if (TimestampValue > 0){
            if (ManifestoWaitTimer != null){
                ManifestoWaitTimer.cancel();
            }
            ManifestoWaitTimer = new CountDownTimer(CommonUtil.getTimestampValue(statusBean.getCountdown().getStart_time(),statusBean.getCountdown().getEnd_time()),1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // CountDownTimer ticks once right at start, so 5000 ms remaining shows 4000 at
                    // once, then 3000 one second later.
                    TimestampValue = TimestampValue - 1000;
                    manifestoWaitTime.setText(CommonUtil.getTimeDate(TimestampValue));
                }

                @Override
                public void onFinish() {
                    manifestoWaitTime.setText("00:00:00");
                }
            };
            ManifestoWaitTimer.start();
        }

    }

    @OnClick({R.id.manifesto_wait_back, R.id.manifesto_wait_iknow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manifesto_wait_back:
            case R.id.manifesto_wait_iknow:
                if (ManifestoWaitTimer != null) {
                    // Calling onFinish directly only writes the zero text; it does not cancel the
                    // timer.
                    ManifestoWaitTimer.onFinish();
                }
                // Result code 1 tells the caller the wait screen was left; the intent is addressed
                // to ManifestoActivity.
                setResult(1,new Intent(this, ManifestoActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is only created when the countdown has time left
        if (ManifestoWaitTimer != null) {
            ManifestoWaitTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        if (ManifestoWaitTimer != null) {
            // Cancel stops further ticks, which would otherwise write to the view after it is
            // gone.
            ManifestoWaitTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ManifestoWaitTimer != null) {
                ManifestoWaitTimer.onFinish();
            }
            setResult(1,new Intent(this, ManifestoActivity.class));
            // Unlike the button path, the back key also removes this activity from ActivityStack
            // before finishing.
            ActivityStack.getInstance().removeActivity(this);
            finish();
            // Returning true consumes the back key so the default handling does not finish the
            // activity a second time.
            return true;
        }
        // Other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
