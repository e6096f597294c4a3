/*
 * Shows the matching screen. On start it reads the CP status passed by its launcher and asks the
 * presenter for the current matching time and sign-up count, which MatchingReturn writes into two
 * text views. The wave animation runs only between onStart and onStop. Signing up goes through the
 * presenter; on success the activity posts a CP status event, opens the wait screen and closes
 * itself.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.matching;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.result.MatchingResult;
import com.tortedex.sevendayslovers.view.WhewView;

import org.greenrobot.eventbus.EventBus;

public class MatchingActivity extends BaseActivity<MatchingContract.View, MatchingPresenter> implements MatchingContract.View {

    @BindView(R.id.wave)
    WhewView wave;
    @BindView(R.id.activity_matching_new_time)
    TextView activityMatchingNewTime;
    @BindView(R.id.activity_matching_new_num)
    TextView activityMatchingNewNum;

    private HomeIndexCPStatusResult homeIndexCPStatusResult;

    @Override
    protected int bindLayout() {
        return R.layout.activity_matching_new;
    }

    @Override
    protected MatchingPresenter bindPresenter() {
        // Sets the status bar flag as well as creating the presenter, with this activity as its
        // lifecycle provider.
        setStatusBarCompat = false;
        return new MatchingPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Null if the launcher put no such extra; the value is only passed on when the settings
        // view is clicked.
        homeIndexCPStatusResult = (HomeIndexCPStatusResult) getIntent().getSerializableExtra("homeIndexCPStatusResult");

        getPresenter().Matching();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with stop in onStop so the animation does not run while the screen is hidden.
        wave.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wave.stop();
    }

    @OnClick({R.id.activity_matching_new_back, R.id.activity_matching_new_setting, R.id.activity_matching_new_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_matching_new_back:
                finish();
                break;
            case R.id.activity_matching_new_setting:
                // Opens preferences with the value 2 and the status read in onViewInit.
                StartIntentActivity.init().StartPreferenceActivity(2, homeIndexCPStatusResult);
                break;
            case R.id.activity_matching_new_sign_up:
                getPresenter().SignUp();
                break;
        }
    }

    /**
     * Errors are ignored, so a failed load leaves the text views as the layout set them.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void MatchingReturn(MatchingResult matchingResult) {
        activityMatchingNewTime.setText(matchingResult.getMatching_time());
        activityMatchingNewNum.setText(matchingResult.getSign_up_num());
    }

    @Override
    public void SignUpReturn(String message) {
        // Posted before finishing so subscribers can refresh the CP status. The finish call keeps
        // back navigation from returning to this screen.
        EventBus.getDefault().post(new EventHomeIndexCPStatus());
        StartIntentActivity.init().StartWaitActivity();
        finish();
    }
}
