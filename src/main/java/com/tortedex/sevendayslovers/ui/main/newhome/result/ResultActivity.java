/*
 * Shows a pairing result with a countdown and lets the user accept or decline it. onViewInit asks
 * ResultPresenter for the current status, and HomeIndexCPStatusReturn acts on the reply. An empty
 * now_time opens the CP screen, an empty guoqi_time opens the wait screen, and otherwise a
 * one-second countdown runs while the partner's details and buttons are filled in. Accept and
 * decline call SignIn with type "1" or "2", and SignInRetuen acts on the returned status code,
 * usually posting EventHomeIndexCPStatus and sometimes fetching the status again. The static
 * resultActivity holds the live instance from bindLayout until a back press, a navigating exit or
 * onDestroy clears it.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.result;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ResultActivity extends BaseActivity<ResultContract.View, ResultPresenter> implements ResultContract.View {
    /**
     * Set in bindLayout, and set back to null on back, before each exit that opens another screen,
     * and in onDestroy when it still points at this instance.
     */
    public static ResultActivity resultActivity;
    @BindView(R.id.activity_matching_result_value)
    TextView activityMatchingResultValue;
    @BindView(R.id.activity_matching_result_status)
    TextView activityMatchingResultStatus;
    @BindView(R.id.activity_matching_result_cp_user_avatar)
    RoundedImageView activityMatchingResultCpUserAvatar;
    @BindView(R.id.activity_matching_result_cp_user_name)
    TextView activityMatchingResultCpUserName;
    @BindView(R.id.activity_matching_result_cp_user_gender)
    ImageView activityMatchingResultCpUserGender;
    @BindView(R.id.activity_matching_result_cp_user_remark)
    TextView activityMatchingResultCpUserRemark;
    @BindView(R.id.activity_matching_result_time)
    TextView activityMatchingResultTime;
    @BindView(R.id.activity_matching_result_sign_in_2)
    TextView activityMatchingResultSignIn2;
    @BindView(R.id.activity_matching_result_sign_in_1)
    TextView activityMatchingResultSignIn1;
    @BindView(R.id.activity_matching_result_sign_in)
    LinearLayout activityMatchingResultSignIn;
    @BindView(R.id.activity_matching_result_give_up)
    TextView activityMatchingResultGiveUp;
    /**
     * Only one countdown runs at a time: a later status reply cancels this one before replacing
     * it.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds left before the match expires, lowered by 1000 on each tick rather than read
     * from millisUntilFinished.
     */
    private long TimestampValue;
    /**
     * Saved in the countdown branch so that status 2 in SignInRetuen can read its cp_id; it stays
     * null until a reply reaches that branch.
     */
    private HomeIndexCPStatusResult mHomeIndexCPStatusResult;

    @Override
    protected int bindLayout() {
        resultActivity = this;
        return R.layout.activity_matching_result;
    }

    @Override
    protected ResultPresenter bindPresenter() {
        setStatusBarCompat = false;
        return new ResultPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // The reply comes back asynchronously through HomeIndexCPStatusReturn, which decides
        // whether this screen stays open.
        getPresenter().HomeIndexCPStatus();
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.activity_matching_result_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_matching_result_back:
                resultActivity=null;
                finish();
                break;
        }
    }

    @Override
    public void HomeIndexCPStatusReturn(final HomeIndexCPStatusResult homeIndexCPStatusResult) {
        // When TextUtil.isNull holds for now_time the pair counts as already formed. Listeners are
        // told through the event bus, a success toast is shown, and the CP screen opens with cp_id
        // before this one closes.
        if (TextUtil.isNull(homeIndexCPStatusResult.getNow_time())){
            EventBus.getDefault().post(new EventHomeIndexCPStatus());
            MyToast.getInstance().show("组成CP成功",1);
            resultActivity = null;
            StartIntentActivity.init().StartCPActivity(homeIndexCPStatusResult.getCp_id());
            finish();
        }else if (TextUtil.isNull(homeIndexCPStatusResult.getGuoqi_time())){
            EventBus.getDefault().post(new EventHomeIndexCPStatus());
            resultActivity = null;
            StartIntentActivity.init().StartWaitActivity();

            finish();
        }else {
            // guoqi_time must parse as a decimal long, or Long.parseLong throws
            // NumberFormatException.
            TimestampValue = CommonUtil.getTimestampValue(homeIndexCPStatusResult.getNow_time(),Long.parseLong(homeIndexCPStatusResult.getGuoqi_time()));

            // With zero or less time left the match has lapsed, so the screen simply closes.
            if (TimestampValue > 0) {
                if (timer != null) {
                    timer.cancel();
                }
                // Example: with 90000 ms left, each tick takes 1000 off TimestampValue, so the
                // labels show 89000, then 88000 and so on, and onFinish fires after about 90
                // seconds.
                timer=new CountDownTimer(TimestampValue,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimestampValue-=1000;
                        // The user's own flag is o_flag when the user is o_uid and t_flag
                        // otherwise, and the partner's flag is the other one. An own flag of "1"
                        // shows the countdown text; otherwise a partner flag of "1" shows the
                        // partner-confirmed text; otherwise the match-found text is shown.
                        activityMatchingResultStatus.setText(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid())?
                                "1".equals(homeIndexCPStatusResult.getO_flag()) ? CommonUtil.change(TimestampValue)+"后匹配过期" : "1".equals(homeIndexCPStatusResult.getT_flag())?"对方已确认":"已为你匹配到1位合适的人" :"1".equals(homeIndexCPStatusResult.getT_flag())? CommonUtil.change(TimestampValue)+"后匹配过期": "1".equals(homeIndexCPStatusResult.getO_flag())?"对方已确认":"已为你匹配到1位合适的人");
                        activityMatchingResultTime.setText(CommonUtil.change(TimestampValue)+"后匹配过期");
                    }

                    @Override
                    public void onFinish() {
                        // Expiry only notifies listeners and closes the screen; onDestroy clears
                        // the static reference.
                        EventBus.getDefault().post(new EventHomeIndexCPStatus());
                        finish();
                    }
                };
                timer.start();
                mHomeIndexCPStatusResult=homeIndexCPStatusResult;
                // The user has confirmed when they are o_uid with o_flag "1" or t_uid with t_flag
                // "1"; && binds before ||, so each pair is tested on its own. The same test shows
                // the give-up button and hides the timer and the accept/decline row below.
                // Example: a user who is t_uid with t_flag "1" gets the waiting heading, the
                // give-up button and no countdown.
                activityMatchingResultValue.setText(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid())&&"1".equals(homeIndexCPStatusResult.getO_flag())||Preferences.getUserId().equals(homeIndexCPStatusResult.getT_uid())&&"1".equals(homeIndexCPStatusResult.getT_flag())?"等待对方确认":"匹配结果");
                // Makes the same choice as onTick, but puts no time before the suffix; the first
                // tick overwrites this text.
                activityMatchingResultStatus.setText(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid())?
                        "1".equals(homeIndexCPStatusResult.getO_flag()) ? "后匹配过期" : "1".equals(homeIndexCPStatusResult.getT_flag())?"对方已确认":"已为你匹配到1位合适的人" :"1".equals(homeIndexCPStatusResult.getT_flag())? "后匹配过期": "1".equals(homeIndexCPStatusResult.getO_flag())?"对方已确认":"已为你匹配到1位合适的人");
                activityMatchingResultGiveUp.setVisibility(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid())&&"1".equals(homeIndexCPStatusResult.getO_flag())||Preferences.getUserId().equals(homeIndexCPStatusResult.getT_uid())&&"1".equals(homeIndexCPStatusResult.getT_flag())?View.VISIBLE:View.GONE);
                Glide.with(this).load(CommonUtil.getAvatarPath(homeIndexCPStatusResult.getCp_avatar_url())).into(activityMatchingResultCpUserAvatar);
                activityMatchingResultCpUserName.setText(homeIndexCPStatusResult.getNick_name());
                // Gender "1" picks the man icon and any other value picks the woman icon, but the
                // next line hides the icon unless gender is "1" or "2", so "0" sets the woman icon
                // and hides it.
                activityMatchingResultCpUserGender.setImageResource("1".equals(homeIndexCPStatusResult.getGender())? R.mipmap.icon_man : R.mipmap.icon_woman);
                activityMatchingResultCpUserGender.setVisibility("1".equals(homeIndexCPStatusResult.getGender()) || "2".equals(homeIndexCPStatusResult.getGender()) ? View.VISIBLE : View.GONE);
                activityMatchingResultCpUserRemark.setText(homeIndexCPStatusResult.getAge_school());
                activityMatchingResultTime.setText(CommonUtil.change(TimestampValue)+"后匹配过期");
                activityMatchingResultTime.setVisibility(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid())&&"1".equals(homeIndexCPStatusResult.getO_flag())||Preferences.getUserId().equals(homeIndexCPStatusResult.getT_uid())&&"1".equals(homeIndexCPStatusResult.getT_flag())?View.GONE:View.VISIBLE);
                activityMatchingResultSignIn.setVisibility(Preferences.getUserId().equals(homeIndexCPStatusResult.getO_uid())&&"1".equals(homeIndexCPStatusResult.getO_flag())||Preferences.getUserId().equals(homeIndexCPStatusResult.getT_uid())&&"1".equals(homeIndexCPStatusResult.getT_flag())?View.GONE:View.VISIBLE);
                // Every status reply sets these listeners again, replacing the earlier ones so
                // they capture the newest result. Declining asks for confirmation and only then
                // sends type "2".
                activityMatchingResultSignIn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.showChatDialog(ResultActivity.this, "温馨提示", "缘分来之不易，放弃组成CP，对方将从您的闪配页删除，且无法追回","确认放弃", "再考虑一下", false, new DialogHelper.DialogHelperCallback() {
                            @Override
                            public void onConfirm() {
                                getPresenter().SignIn(homeIndexCPStatusResult.getCp_user_id(),"2","");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
                // Accepting sends type "1" at once, with no dialog.
                activityMatchingResultSignIn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().SignIn(homeIndexCPStatusResult.getCp_user_id(),"1","");
                    }
                });
                // Give-up is shown only after the user has confirmed; it uses the same dialog and
                // type "2" request as decline.
                activityMatchingResultGiveUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.showChatDialog(ResultActivity.this, "温馨提示", "缘分来之不易，放弃组成CP，对方将从您的闪配页删除，且无法追回","确认放弃", "再考虑一下", false, new DialogHelper.DialogHelperCallback() {
                            @Override
                            public void onConfirm() {
                                getPresenter().SignIn(homeIndexCPStatusResult.getCp_user_id(),"2","");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void SignInRetuen(StatusBean statusBean) {
        // Status 1 notifies listeners and, when a cp_id came back, also fetches the status again
        // so this screen routes anew. Status 2 opens the CP screen with the cp_id saved from the
        // last status reply, not the one in statusBean. Status 3 refreshes and shows a toast
        // asking the user to try someone else. Any other code does nothing.
        switch (statusBean.getStatus()){
            case 1:
                if (TextUtil.isNull(statusBean.getCp_id())){
                    EventBus.getDefault().post(new EventHomeIndexCPStatus());
                }else {
                    EventBus.getDefault().post(new EventHomeIndexCPStatus());
                    getPresenter().HomeIndexCPStatus();
                }
                break;
            case 2:
                EventBus.getDefault().post(new EventHomeIndexCPStatus());
                MyToast.getInstance().show("组成CP成功",1);
                resultActivity = null;
                StartIntentActivity.init().StartCPActivity(mHomeIndexCPStatusResult.getCp_id());
                finish();
                break;
            case 3:
                EventBus.getDefault().post(new EventHomeIndexCPStatus());
                getPresenter().HomeIndexCPStatus();
                MyToast.getInstance().show("对方已被签到过或正处于CP当中，请换个人试试吧！",1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen: its ticks read the preferences through the activity stack.
        if(null != timer) timer.cancel();
        // The check stops a late destroy of this instance from clearing a newer instance
        // registered in its own bindLayout.
        if (resultActivity == this) resultActivity = null;
    }
}
