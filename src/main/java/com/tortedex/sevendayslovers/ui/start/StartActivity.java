/*
 * Runs the splash screen and decides which screen opens next. On each resume with a network, it
 * requests the app-start config on a worker thread while playing fade and frame animations.
 * toStart runs only once both the request result (success or error) and the longer animation have
 * reported. toStart falls back to the cached config and may offer an update. ToCheckLogin then
 * checks stored credentials and asks the presenter for member details. setPersonalInfo logs into
 * the NIM client if needed, and toLogin opens the screen that matches the member's step.
 */
package com.tortedex.sevendayslovers.ui.start;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.MyViewPagerAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.DownLoad;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Acts as the StartContract view: the presenter calls back setAppStart, setPersonalInfo and
 * onError.
 */
public class StartActivity extends BaseActivity<StartContract.View, StartPresneter> implements StartContract.View {

    @BindView(R.id.activity_start_image_2)
    ImageView activityStartImage2;
    @BindView(R.id.activity_start_image_3)
    ImageView activityStartImage3;
    @BindView(R.id.activity_start_image_4)
    ImageView activityStartImage4;

    private Animation animation1;
    private Animation animation2;
    private AnimationSet animSet2;
    private Animation animation3;
    private Animation animation4;
    private Animation animation5;
    private Animation animation6;
    private Animation animation7;
    private Animation animation8;
    private Animation animation9;
    private AnimationSet animSet4;
    private AnimationDrawable animationDrawable;

    private Handler myHandler;
    private ArrayList datas;
    private IntentFilter filter;
    private MyViewPagerAdapter myViewPagerAdapter;
    private BaseActivity.NetBroadCastReciver netBroadCastReciver;

    // Counts finished start-up tasks (app-start request and splash animation); both must finish
    private int step;
    private boolean isFirst = true;
    private boolean isNetworkConnected = true;
    /**
     * Latest app-start config. It stays null when this run's request failed, until toStart
     * restores it from Preferences.
     */
    private AppStart appStart;
    /**
     * Member details from the presenter, or from the Preferences cache in the offline branch of
     * ToCheckLogin.
     */
    private MemberDetails memberDetails;

    @Override
    protected int bindLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void onViewInit() {

    }

    @Override
    protected StartPresneter bindPresenter() {
        return new StartPresneter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means each resume needs a new request result and a new animation end
        // before toStart runs again. Late callbacks from an earlier resume also increment it.
        step = 0;
        if (isNetworkConnected()) {
            // The request starts from a worker thread. Its result arrives through setAppStart or
            // onError, and each adds one to step.
            new Thread() {
                @Override
                public void run() {
                    getPresenter().getAppStart();
                }
            }.start();
            // Image 2 pulses from 1 to 0.85 and back twice: four 250 ms phases offset 0, 250, 500
            // and 750, ending at 1000 ms. This set has no listener, so it does not count toward
            // step.
            animation1 = new AlphaAnimation(1f, 0.85f);
            animation1.setDuration(250);
            animation1.setFillBefore(true);
            animation2 = new AlphaAnimation(0.85f, 1f);
            animation2.setDuration(250);
            animation2.setStartOffset(250);
            animation2.setFillBefore(true);
            animation3 = new AlphaAnimation(1f, 0.85f);
            animation3.setDuration(250);
            animation3.setStartOffset(500);
            animation3.setFillBefore(true);
            animation4 = new AlphaAnimation(0.85f, 1f);
            animation4.setDuration(250);
            animation4.setStartOffset(750);
            animation4.setFillBefore(true);
            animSet2 = new AnimationSet(true);
            animSet2.addAnimation(animation1);
            animSet2.addAnimation(animation2);
            animSet2.addAnimation(animation3);
            animSet2.addAnimation(animation4);
            activityStartImage2.startAnimation(animSet2);

            // Image 4 fades in from 0 over 400 ms, then dips to 0.3 and back twice, in five phases
            // ending at 2000 ms. Only this set's end counts as one of the two steps.
            animation5 = new AlphaAnimation(0f, 1f);
            animation5.setDuration(400);
            animation5.setFillBefore(true);
            animation6 = new AlphaAnimation(1f, 0.3f);
            animation6.setDuration(400);
            animation6.setStartOffset(400);
            animation6.setFillBefore(true);
            animation7 = new AlphaAnimation(0.3f, 1f);
            animation7.setDuration(400);
            animation7.setStartOffset(800);
            animation7.setFillAfter(false);
            animation7.setFillBefore(true);
            animation8 = new AlphaAnimation(1f, 0.3f);
            animation8.setDuration(400);
            animation8.setStartOffset(1200);
            animation8.setFillBefore(true);
            animation9 = new AlphaAnimation(0.3f, 1f);
            animation9.setDuration(400);
            animation9.setStartOffset(1600);
            animation9.setFillBefore(true);
            animSet4 = new AnimationSet(true);
            animSet4.addAnimation(animation5);
            animSet4.addAnimation(animation6);
            animSet4.addAnimation(animation7);
            animSet4.addAnimation(animation8);
            animSet4.addAnimation(animation9);
            animSet4.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Whichever of the animation end and the request callback comes second sees
                    // step reach 2 and triggers toStart. For example, a request done at 800 ms
                    // makes step 1, and the animation end at 2000 ms makes it 2.
                    step++;
                    if (step == 2) {
                        toStart();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            activityStartImage4.startAnimation(animSet4);
            // Image 3 plays the frame-animation drawable set as its background; onPause stops it.
            activityStartImage3.setBackgroundResource(R.drawable.animation_start);
            animationDrawable = (AnimationDrawable) activityStartImage3.getBackground();
            animationDrawable.start();
        } else {
            // Offline, the settings screen opens and step never increments, so nothing proceeds
            // until a later onResume finds a network.
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            MyToast.getInstance().show("请检查网络连接", 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause before any online resume has created the drawable.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request still counts as a finished task, so the splash can move on; toStart
        // then uses the cached config.
        step++;
        if (step == 2) {
            toStart();
        }
    }

    @Override
    public void setAppStart(AppStart appStart) {
        this.appStart = appStart;
        // Copies two config values into NimUIKit static fields. It also saves the whole object as
        // JSON, which is the fallback toStart reads when a later request fails.
        NimUIKit.cpname = appStart.getCpname();
        NimUIKit.rwsm = appStart.getRwsm();
        Preferences.saveSFlag(appStart.getSFlag());
        Preferences.saveAppStart(JSON.toJSONString(appStart));
        step++;
        if (step == 2) {
            toStart();
        }
    }

    private void toStart() {
        // Restores the last saved config when this run has none; an empty stored string means
        // nothing was saved.
        if (appStart == null && !"".equals(Preferences.getAppStart())) {
            appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        }
        if (appStart == null) {
            // With neither a live nor a cached config, the user goes to login.
            StartIntentActivity.init().StartLoginActivity();
            finish();
        } else {
            // The HUAWEI channel leaves update checks to the HMS agent; the local version
            // comparison runs only for other channels.
            if ("HUAWEI".equals(CommonUtil.getChannelName())) {
                checkUpdate();
            } else {
                // An update is offered when the server version code is higher, e.g. central 12
                // against installed 10. An equal or lower code goes straight to ToCheckLogin.
                if (appStart.getCentral_version() > CommonUtil.getAppVersionCode()) {
                    DialogHelper.showIOSDialog(this, "版本更新", "《" + getString(R.string.app_name) + "》有新的版本更新，是否更新？", new DialogHelper.DialogHelperCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming only starts the download; this activity stays open.
                            DownLoad.Initialize().DownLoad(StartActivity.this, appStart.getDown_url(), getString(R.string.app_name));
                        }

                        @Override
                        public void onCancel() {
                            // Declining when version_status is 2 closes this screen without
                            // opening another. Otherwise show 0 or 1 leads to login, and any other
                            // value fetches member details directly, bypassing ToCheckLogin's
                            // checks.
                            if (appStart.getVersion_status() == 2) {
                                finish();
                            } else {
                                switch (appStart.getShow()) {
                                    case 0:
                                    case 1:
                                        StartIntentActivity.init().StartLoginActivity();
                                        finish();
                                        break;
                                    default:
                                        getPresenter().getPersonalInfo();
                                        break;
                                }
                            }
                        }
                    }).setCanceledOnTouchOutside(false);
                } else {
                    ToCheckLogin();
                }
            }
        }
    }

    /**
     * Config step 0 always leads to login. Otherwise the stored user id and auth token must both
     * be non-empty before member details are fetched.
     */
    private void ToCheckLogin() {
        switch (appStart.getStep()) {
            case 0:
                StartIntentActivity.init().StartLoginActivity();
                finish();
                break;
            default:
                if ("".equals(Preferences.getUserId()) || "".equals(Preferences.getAuthToken())) {
                    StartIntentActivity.init().StartLoginActivity();
                    finish();
                } else {
                    // This reads the isNetworkConnected field, which starts true, not the method
                    // of the same name. The else branch uses cached member details and falls back
                    // to login when none were saved.
                    if (isNetworkConnected) {
                        getPresenter().getPersonalInfo();
                    } else {
                        if (memberDetails == null) {
                            memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
                        }
                        if (memberDetails == null) {
                            StartIntentActivity.init().StartLoginActivity();
                            finish();
                        } else {
                            setPersonalInfo(memberDetails);
                        }
                    }
                }
                break;
        }
    }

    private void checkUpdate() {
        // Moves on to ToCheckLogin whatever result code the HMS agent reports; the code is only
        // logged.
        HMSAgent.checkUpdate(this, new CheckUpdateHandler() {
            @Override
            public void onResult(int rst) {
                Log.d("HMSAgent.checkUpdate", "check app update rst:" + rst);
                ToCheckLogin();
            }
        });
    }

    @Override
    public void setPersonalInfo(final MemberDetails memberDetails) {
        this.memberDetails = memberDetails;
        // Caches the details as JSON for the offline branch of ToCheckLogin.
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // NIM login is attempted only when the client is not already logged in, using the stored
        // NIM user id with the same auth token.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            LoginInfo info = new LoginInfo(Preferences.getYxUserId(), Preferences.getAuthToken());
            RequestCallback<LoginInfo> callback =
                    new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            // Umeng records the sign-in under the member id before routing on.
                            MobclickAgent.onProfileSignIn(memberDetails.getId());
                            toLogin();
                        }

                        @Override
                        public void onFailed(int code) {
                            // A NIM login failure or exception sends the user to the login screen
                            // instead of the member's screen.
                            StartIntentActivity.init().StartLoginActivity();
                            finish();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            StartIntentActivity.init().StartLoginActivity();
                            finish();
                        }
                    };
            NimUIKit.login(info, callback);
        } else {
            toLogin();
        }
    }

    private void toLogin() {
        // Sets the JPush alias to the member id before the next screen opens.
        JPushInterface.setAlias(this, memberDetails.getId(), null);
        new Thread() {
            @Override
            public void run() {
                // Member step 0 to 3 picks the next screen. Any other value starts nothing, but
                // this activity still finishes.
                switch (memberDetails.getStep()) {
                    case 0:
                        StartIntentActivity.init().StartOneActivity();
                        break;
                    case 1:
                        StartIntentActivity.init().StartTwoActivity();
                        break;
                    case 2:
                        StartIntentActivity.init().StartThreeActivity();
                        break;
                    case 3:
                        StartIntentActivity.init().StartMainActivity();
                        break;
                    default:
                        break;
                }
                finish();
            }
        }.start();

    }

    /**
     * No active network yields null info and returns false; otherwise the active network's
     * availability decides.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

}
