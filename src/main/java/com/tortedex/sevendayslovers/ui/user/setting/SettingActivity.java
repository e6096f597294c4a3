/*
 * Settings screen that shows the external cache size, the app version and a push toggle, and sends
 * row taps to other screens, to cache clearing or to logout. Push state is kept in Preferences and
 * mirrored to JPush by the switch listener, so a row tap and a direct toggle take the same path.
 * Logout is a round trip: a confirmation dialog calls the presenter's Logout, which clears stored
 * data and signs out, then calls back logoutReturn here to stop push and open the start screen.
 */
package com.tortedex.sevendayslovers.ui.user.setting;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.FileUtils;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class SettingActivity extends BaseActivity<SettingContract.View, SettingPresneter> implements SettingContract.View{
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.setting_clean_value)
    TextView settingCleanValue;
    @BindView(R.id.setting_push_switch)
    Switch settingPushSwitch;
    @BindView(R.id.setting_version_value)
    TextView settingVersionValue;

    private MemberDetails memberDetails;

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresneter bindPresenter() {
        return new SettingPresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar
                .reset()
                .setTitle("设置")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Measures the app's external cache folder once when the view is built; later only the
        // clean action changes this label.
        settingCleanValue.setText(Formatter.formatFileSize(this, FileUtils.getFolderSize(getExternalCacheDir())));
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        settingVersionValue.setText("版本 v" + CommonUtil.getAppVersionName());
        // The stored state is set before the listener is attached, so restoring it neither saves
        // the preference again nor calls JPush.
        settingPushSwitch.setChecked(Preferences.getSettingPushSwitch());
        settingPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves first, then resumes or stops JPush to match; the switch's current state is
                // read here, which equals isChecked.
                Preferences.saveSettingPushSwitch(settingPushSwitch.isChecked());
                if (settingPushSwitch.isChecked())
                    JPushInterface.resumePush(SettingActivity.this);
                else
                    JPushInterface.stopPush(SettingActivity.this);
            }
        });
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.setting_account_management, R.id.setting_black_layout, R.id.setting_clean_layout, R.id.setting_about_layout, R.id.setting_help_layout, R.id.setting_push_layout, R.id.setting_logout_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_account_management:
                StartIntentActivity.init().StartAccountManagementActivity();
                break;
            case R.id.setting_black_layout:
                StartIntentActivity.init().StartBlackListActivity();
                break;
            case R.id.setting_clean_layout:
                // Concatenating with an empty string turns the cache directory File into its path;
                // the label is then set to 0B without measuring again.
                FileUtils.deleteFolderFile(getExternalCacheDir() + "", true);
                settingCleanValue.setText("0B");
                MyToast.getInstance().show("缓存已清空", 1);
                break;
            case R.id.setting_about_layout:
                StartIntentActivity.init().StartMerchantsInActivity("关于我们", Config.IMAGE_PATH + "/web/about");
                break;
            case R.id.setting_help_layout:
                StartIntentActivity.init().StartHelpActivity();
                break;
            case R.id.setting_push_layout:
                // Only flips the switch; the change listener does the saving and the JPush call.
                settingPushSwitch.setChecked(settingPushSwitch.isChecked() ? false : true);
                break;
            case R.id.setting_logout_layout:
                // Cancel does nothing; confirm hands off to the presenter, which answers through
                // logoutReturn.
                DialogHelper.showIOSDialog(SettingActivity.this, "退出登录", "您确定要退出登录吗？", new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        getPresenter().Logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void logoutReturn() {
        // Runs after the presenter has cleared preferences and logged out of NIM; push is stopped
        // whatever the saved switch state was, and the start screen is opened without this method
        // finishing the activity.
        JPushInterface.stopPush(this);
        StartIntentActivity.init().StartStartActivity();
    }

}
