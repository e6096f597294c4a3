/*
 * Shows the stored member's avatar over a WhewView animation while the presenter asks the server
 * for a recommendation, then hands off to the main screen. onViewInit parses the member JSON from
 * Preferences, loads the avatar with Glide and starts the request, and onResume starts the wave.
 * Success and onError both stop the wave, start the main activity and finish this one. On success
 * this happens only after a three-second pause on a separate thread.
 */
package com.tortedex.sevendayslovers.ui.matching;

import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.WhewView;

public class MatchingActivity extends BaseActivity<MatchingContract.View,MatchingPresneter>implements MatchingContract.View{

    private MemberDetails memberDetails;

    @BindView(R.id.wave)
    WhewView wave;
    @BindView(R.id.matching_avatar)
    ImageView matchingAvatar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_matching;
    }

    @Override
    protected MatchingPresneter bindPresenter() {
        setStatusBarCompat=false;
        return new MatchingPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // A missing or empty stored string gives a blank MemberDetails, so the avatar getters
        // below never run on null.
        if (Preferences.getMemberDetails() == null || "".equals(Preferences.getMemberDetails())) {
            memberDetails = new MemberDetails();
        } else {
            memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        }
        Glide.with(this).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url_flag(),memberDetails.getAvatar_url(),memberDetails.getHeader_default())).into(matchingAvatar);
        getPresenter().getFlashWithRecommended();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wave.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//把返回键禁用掉
        // Returning true for KEYCODE_BACK consumes the key so the screen cannot be left before the
        // reply arrives; other keys get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void FlashWithRecommendedRetuen() {
        // Sleeping on a new thread keeps the UI thread free during the delay; an interruption is
        // only logged and the hand-off still runs.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                wave.stop();
                StartIntentActivity.init().StartMainActivity();
                finish();
            }
        }.start();
    }

    @Override
    public void onError(Throwable throwable) {
        wave.stop();
        StartIntentActivity.init().StartMainActivity();
        finish();
    }
}
