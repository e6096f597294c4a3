/*
 * Drives the waiting screen for a match sign-up. On every onStart it asks WaitPresenter for the
 * matching rate, and MatchingRateReturn then fills the labels, the progress bar and the
 * improvement rows and starts a countdown to the result time. Tapping a row opens the edit, task
 * or service screen. Giving up asks for confirmation before the presenter cancels the sign-up,
 * after which DelSignUpReturn notifies listeners and closes the screen. The timer and the static
 * waitActivity reference are cleared in onStop.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.wait;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.result.MatchingRateResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.CustomProgress;
import com.tortedex.sevendayslovers.view.DialogHelper;

import org.greenrobot.eventbus.EventBus;

public class WaitActivity extends BaseActivity<WaitContract.View, WaitPresenter> implements WaitContract.View{

    @BindView(R.id.activity_matching_wait_time)
    TextView activityMatchingWaitTime;
    @BindView(R.id.activity_matching_wait_timestamp)
    TextView activityMatchingWaitTimestamp;
    @BindView(R.id.activity_matching_wait_success_rate)
    TextView activityMatchingWaitSuccessRate;
    @BindView(R.id.activity_matching_wait_progress)
    CustomProgress activityMatchingWaitProgress;
    @BindView(R.id.activity_matching_wait_advanced_info_rate)
    TextView activityMatchingWaitAdvancedInfoRate;
    @BindView(R.id.activity_matching_wait_advanced_info)
    LinearLayout activityMatchingWaitAdvancedInfo;
    @BindView(R.id.activity_matching_wait_task_rate)
    TextView activityMatchingWaitTaskRate;
    @BindView(R.id.activity_matching_wait_task)
    LinearLayout activityMatchingWaitTask;
    @BindView(R.id.activity_matching_wait_vip_rate)
    TextView activityMatchingWaitVipRate;
    @BindView(R.id.activity_matching_wait_is_vip)
    LinearLayout activityMatchingWaitIsVip;
    @BindView(R.id.activity_matching_wait_rate)
    LinearLayout activityMatchingWaitRate;
    /**
     * Milliseconds left until the result is published. It is set from the now and end times in the
     * result and then lowered by 1000 on each timer tick.
     */
    private long TimestampValue;
    private CountDownTimer timer;

    /**
     * One-shot payload for a dialog, used and cleared by the next matching-rate result.
     */
    public static Bundle bundle;
    /**
     * Set in onViewInit and cleared in onStop, so it is null whenever the screen is stopped.
     */
    public static WaitActivity waitActivity;

    @Override
    protected int bindLayout() {
        return R.layout.activity_matching_wait;
    }

    @Override
    protected WaitPresenter bindPresenter() {
        setStatusBarCompat = false;
        return new WaitPresenter(this);
    }

    @Override
    protected void onViewInit() {
        waitActivity = this;
    }

    @Override
    public void MatchingRateReturn(MatchingRateResult data) {
        activityMatchingWaitTime.setText(data.getMatching_time());
        TimestampValue = CommonUtil.getTimestampValue(data.getNow_time(),data.getEnd_time());
        activityMatchingWaitSuccessRate.setText(data.getSuccess_rate());
        try{
            // The success rate comes as text such as "60%", and stripping the percent sign gives
            // progress 60. Text that still fails to parse, or a null rate, falls back to 25.
            activityMatchingWaitProgress.setProgress(Integer.parseInt(data.getSuccess_rate().replace("%","")));
        }catch (Exception e){
            activityMatchingWaitProgress.setProgress(25);
        }
        // A zero or negative remaining time skips the timer and shows the processing message at
        // once.
        if(TimestampValue > 0){
            // MatchingRateReturn runs again on each onStart, so any older timer is cancelled
            // first; otherwise two timers would write to the same label.
            if(null != timer) timer.cancel();
            timer = new CountDownTimer(CommonUtil.getTimestampValue(data.getNow_time(),data.getEnd_time()),1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The label is computed from the field, which drops by 1000 per tick, not from
                    // millisUntilFinished. For example, 5000 ms left shows 4000 after the first
                    // tick.
                    TimestampValue = TimestampValue - 1000;
                    activityMatchingWaitTimestamp.setText(CommonUtil.change(TimestampValue) + " 后公布结果");
                }
                @Override
                public void onFinish() {
                    activityMatchingWaitTimestamp.setText("正在处理匹配结果，请稍候刷新查看~");
                }
            };
            timer.start();
        }else{
            activityMatchingWaitTimestamp.setText("正在处理匹配结果，请稍候刷新查看~");
        }
        activityMatchingWaitAdvancedInfoRate.setText(data.getAdvanced_info_rate());
        activityMatchingWaitTaskRate.setText(data.getTask_rate());
        activityMatchingWaitVipRate.setText(data.getVip_rate());

        // A flag of "1" hides that row, and any other value, including null, shows it.
        activityMatchingWaitAdvancedInfo.setVisibility("1".equals(data.getAdvanced_info())?View.GONE:View.VISIBLE);
        activityMatchingWaitTask.setVisibility("1".equals(data.getTask())?View.GONE:View.VISIBLE);
        activityMatchingWaitIsVip.setVisibility("1".equals(data.getIs_vip())?View.GONE:View.VISIBLE);
        // The container is hidden only when all three flags are "1". While any row is still shown,
        // the container stays visible.
        activityMatchingWaitRate.setVisibility("1".equals(data.getAdvanced_info())&&"1".equals(data.getTask())&&"1".equals(data.getIs_vip())?View.GONE:View.VISIBLE);


        // Clearing the field after use means the dialog opens once, not again on later refreshes
        // from onStart.
        if(null != bundle) {
            StartIntentActivity.init().StartDialogActivity(bundle);
            bundle = null;
        }
    }

    @Override
    public void DelSignUpReturn(String msg) {
        // Subscribers to EventHomeIndexCPStatus get the event before the toast is shown and this
        // screen finishes.
        EventBus.getDefault().post(new EventHomeIndexCPStatus());
        MyToast.getInstance().show(msg, Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.activity_matching_wait_advanced_info, R.id.activity_matching_wait_task, R.id.activity_matching_wait_is_vip, R.id.activity_matching_wait_give_up, R.id.activity_matching_wait_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_matching_wait_advanced_info:
                StartIntentActivity.init().StartEditActivity(4);
                break;
            case R.id.activity_matching_wait_task:
                StartIntentActivity.init().StartDiamondTaskActivity();
                break;
            case R.id.activity_matching_wait_is_vip:
                StartIntentActivity.init().StartBaseFragmentActivity( "ServiceFragment", "星级服务", Preferences.getUserId());
                break;
            case R.id.activity_matching_wait_give_up:
                // Only the confirm button calls the presenter, and cancelling leaves the sign-up
                // unchanged.
                DialogHelper.showChatDialog(this, "温馨提示","系统很快就要分配对象了现在放弃报名好可惜哦，确认放弃吗？", "确认放弃", "再考虑一下",false, new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        getPresenter().DelSignUp();
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.activity_matching_wait_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rate is fetched on every start, so returning to the screen refreshes the data and
        // restarts the countdown.
        getPresenter().MatchingRate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops ticks from updating the label while the screen is not visible.
        if(null != timer) timer.cancel();
        waitActivity = null;
    }

}
