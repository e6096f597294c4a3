/*
 * Shows a preference screen where the user picks one of three options in each of two button groups
 * and an age range on a range seekbar, then submits them through the presenter. On start it reads
 * "type" and a HomeIndexCPStatusResult from the intent, wires the seekbar listener and asks the
 * presenter for the saved preferences, which GetPHReturn then loads into the buttons and seekbar.
 * The cp_type, tendency_area and age fields are shared by the click handlers, the seekbar callback
 * and the submit call. After a successful save, SetCPReturn posts an event and, depending on type,
 * stays open, finishes, or opens another screen chosen from the status result.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.preference;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.result.GetPHResult;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.MySeekBar;

import org.greenrobot.eventbus.EventBus;

public class PreferenceActivity extends BaseActivity<PreferenceContract.View, PreferencePresenter> implements PreferenceContract.View {

    /**
     * Status handed in by the caller; it is read only in SetCPReturn when type is 1, to pick the
     * next screen.
     */
    private HomeIndexCPStatusResult homeIndexCPStatusResult;

    @BindView(R.id.activity_home_preference_gender_yixing)
    TextView activityHomePreferenceGenderYixing;
    @BindView(R.id.activity_home_preference_gender_tongxing)
    TextView activityHomePreferenceGenderTongxing;
    @BindView(R.id.activity_home_preference_gender_buxian)
    TextView activityHomePreferenceGenderBuxian;
    @BindView(R.id.activity_home_preference_age)
    TextView activityHomePreferenceAge;
    @BindView(R.id.activity_home_preference_seekbar)
    MySeekBar activityHomePreferenceSeekbar;
    @BindView(R.id.activity_home_preference_city_tongcheng)
    TextView activityHomePreferenceCityTongcheng;
    @BindView(R.id.activity_home_preference_city_yidi)
    TextView activityHomePreferenceCityYidi;
    @BindView(R.id.activity_home_preference_city_buxian)
    TextView activityHomePreferenceCityBuxian;
    @BindView(R.id.activity_home_preference_submit)
    TextView activityHomePreferenceSubmit;

    /**
     * Each holds "1", "2" or "3" once an option in its group is tapped or loaded, and null before
     * that, which keeps submit disabled through the choose methods.
     */
    private String cp_type, tendency_area;
    /**
     * Written only by the seekbar callback from the marks under the two thumbs; they start at 0
     * and are sent as they are on submit.
     */
    private int age_range_min, age_range_max;

    private int type;//0默认，1直接进去，2回去就好

    @Override
    protected int bindLayout() {
        return R.layout.activity_home_preference;
    }

    @Override
    protected PreferencePresenter bindPresenter() {
        return new PreferencePresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Defaults to 0 when the extra is missing, in which case SetCPReturn only posts the event
        // and the screen stays open.
        type = getIntent().getIntExtra("type", 0);
        homeIndexCPStatusResult = (HomeIndexCPStatusResult) getIntent().getSerializableExtra("homeIndexCPStatusResult");
        activityHomePreferenceSeekbar.setListener(new MySeekBar.OnSeekFinishListener() {
            @Override
            public void seekPos(MySeekBar.CircleIndicator leftCircle, MySeekBar.CircleIndicator rightCircle) {
                // Both age fields are assigned inside the label expression, so the text shown and
                // the values sent on submit come from the same callback; for example, marks 20 and
                // 30 store 20 and 30 and show both in the label.
                activityHomePreferenceAge.setText((age_range_min = leftCircle.getPoint().getMark()) + "岁" + " 至 " + (age_range_max = rightCircle.getPoint().getMark()) + "岁");
            }
        });
        // The reply arrives later in GetPHReturn, and by then the listener above is already in
        // place when the thumbs are moved.
        getPresenter().GetPH();
    }

    /**
     * Each group button stores its code and repaints its whole group, back closes without saving,
     * and submit sends the current fields.
     */
    @OnClick({R.id.activity_home_preference_gender_yixing, R.id.activity_home_preference_gender_tongxing, R.id.activity_home_preference_gender_buxian, R.id.activity_home_preference_city_tongcheng, R.id.activity_home_preference_city_yidi, R.id.activity_home_preference_city_buxian, R.id.activity_home_preference_back, R.id.activity_home_preference_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_home_preference_gender_yixing:
                cp_type = "1";
                chooseCpType();
                break;
            case R.id.activity_home_preference_gender_tongxing:
                cp_type = "2";
                chooseCpType();
                break;
            case R.id.activity_home_preference_gender_buxian:
                cp_type = "3";
                chooseCpType();
                break;
            case R.id.activity_home_preference_city_tongcheng:
                tendency_area = "1";
                chooseTendencyArea();
                break;
            case R.id.activity_home_preference_city_yidi:
                tendency_area = "2";
                chooseTendencyArea();
                break;
            case R.id.activity_home_preference_city_buxian:
                tendency_area = "3";
                chooseTendencyArea();
                break;
            case R.id.activity_home_preference_back:
                finish();
                break;
            case R.id.activity_home_preference_submit:
                // Sends whatever the fields hold; the choose methods enable this button only once
                // both codes are set.
                getPresenter().SetCP(cp_type, tendency_area, age_range_min, age_range_max);
                break;
        }
    }

    /**
     * Repaints all three buttons so only the one matching cp_type is filled and the others are
     * hollow, and none is highlighted while it is null. It then recomputes the submit state, which
     * is repeated in chooseTendencyArea so a tap in either group can enable submit.
     */
    private void chooseCpType() {
        activityHomePreferenceGenderYixing.setTextColor(getResources().getColor("1".equals(cp_type) ? R.color.c_FFFFFF : R.color.c_9FA3A3));
        activityHomePreferenceGenderYixing.setBackgroundResource("1".equals(cp_type) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_9fa3a3_22);
        activityHomePreferenceGenderTongxing.setTextColor(getResources().getColor("2".equals(cp_type) ? R.color.c_FFFFFF : R.color.c_9FA3A3));
        activityHomePreferenceGenderTongxing.setBackgroundResource("2".equals(cp_type) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_9fa3a3_22);
        activityHomePreferenceGenderBuxian.setTextColor(getResources().getColor("3".equals(cp_type) ? R.color.c_FFFFFF : R.color.c_9FA3A3));
        activityHomePreferenceGenderBuxian.setBackgroundResource("3".equals(cp_type) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_9fa3a3_22);
        // True means submit must stay disabled because TextUtil.isNull reports at least one group
        // as unset.
        boolean submit = TextUtil.isNull(cp_type) || TextUtil.isNull(tendency_area);
        activityHomePreferenceSubmit.setEnabled(!submit);
        activityHomePreferenceSubmit.setBackgroundResource(submit ? R.drawable.button_disable : R.drawable.button_enable);
    }

    /**
     * Same pattern for tendency_area; for example, "2" fills the Yidi button and makes the other
     * two hollow.
     */
    private void chooseTendencyArea() {
        activityHomePreferenceCityTongcheng.setTextColor(getResources().getColor("1".equals(tendency_area) ? R.color.c_FFFFFF : R.color.c_9FA3A3));
        activityHomePreferenceCityTongcheng.setBackgroundResource("1".equals(tendency_area) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_9fa3a3_22);
        activityHomePreferenceCityYidi.setTextColor(getResources().getColor("2".equals(tendency_area) ? R.color.c_FFFFFF : R.color.c_9FA3A3));
        activityHomePreferenceCityYidi.setBackgroundResource("2".equals(tendency_area) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_9fa3a3_22);
        activityHomePreferenceCityBuxian.setTextColor(getResources().getColor("3".equals(tendency_area) ? R.color.c_FFFFFF : R.color.c_9FA3A3));
        activityHomePreferenceCityBuxian.setBackgroundResource("3".equals(tendency_area) ? R.drawable.shape_ff4f7b_22 : R.drawable.hollow_9fa3a3_22);
        boolean submit = TextUtil.isNull(cp_type) || TextUtil.isNull(tendency_area);
        activityHomePreferenceSubmit.setEnabled(!submit);
        activityHomePreferenceSubmit.setBackgroundResource(submit ? R.drawable.button_disable : R.drawable.button_enable);
    }

    @Override
    public void SetCPReturn(String result) {
        // Posted first and for every type value, so listeners are told about the save whether or
        // not the screen moves on.
        EventBus.getDefault().post(new EventHomeIndexCPStatus());
        // Any value other than 0, 1 or 2 matches no case and leaves the screen open.
        switch (type) {
            case 0:
                break;
            case 1:
                // matching_status "0" opens matching, "1" opens the wait screen, and "2" branches
                // on cp_status; any other value opens nothing but still reaches finish.
                if ("0".equals(homeIndexCPStatusResult.getMatching_status())) {
                    StartIntentActivity.init().StartMatchingNewActivity(homeIndexCPStatusResult);
                } else if ("1".equals(homeIndexCPStatusResult.getMatching_status())) {
                    StartIntentActivity.init().StartWaitActivity();
                } else if ("2".equals(homeIndexCPStatusResult.getMatching_status())) {
                    // cp_status "0" or "3" opens the result screen, "1" opens the CP screen for
                    // cp_id, and any other value opens matching again.
                    if ("0".equals(homeIndexCPStatusResult.getCp_status()) || "3".equals(homeIndexCPStatusResult.getCp_status())) {//显示等结果
                        StartIntentActivity.init().StartResultActivity();
                    } else if ("1".equals(homeIndexCPStatusResult.getCp_status())) {//显示正在配对
                        StartIntentActivity.init().StartCPActivity(homeIndexCPStatusResult.getCp_id());
                    } else {//可配对状态
                        StartIntentActivity.init().StartMatchingNewActivity(homeIndexCPStatusResult);
                    }
                }
                finish();
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void GetPHReturn(GetPHResult phResult) {
        // A minimum age of 0 is treated as no saved preference: the thumbs go to default positions
        // 2 and 12 and both groups stay unset, so submit stays disabled.
        if (phResult.getAge_range_min() == 0) {
            activityHomePreferenceSeekbar.setPos(2, 12);
            activityHomePreferenceSeekbar.setVisibility(View.VISIBLE);
        } else {
            cp_type = phResult.getCp_type();
            chooseCpType();
            tendency_area = phResult.getTendency_area();
            chooseTendencyArea();
            // Seekbar positions are the ages minus 18; for example, a saved range of 22 to 35
            // becomes positions 4 and 17. In both branches the seekbar is shown only after its
            // positions are set.
            activityHomePreferenceSeekbar.setPos(phResult.getAge_range_min() - 18, phResult.getAge_range_max() - 18);
            activityHomePreferenceSeekbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
