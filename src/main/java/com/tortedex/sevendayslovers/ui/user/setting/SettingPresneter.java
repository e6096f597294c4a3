/*
 * Presenter that carries out logout synchronously and then notifies the view.
 */
package com.tortedex.sevendayslovers.ui.user.setting;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.util.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.trello.rxlifecycle.LifecycleProvider;
import com.umeng.analytics.MobclickAgent;

public class SettingPresneter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter{

    public SettingPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void Logout() {
        MobclickAgent.onProfileSignOff();// 退出登录
        // Removes every entry from the preferences returned here; commit writes synchronously, so
        // the cleared state is stored before logoutReturn runs.
        Preferences.getSharedPreferences().edit().clear().commit();
        NIMClient.getService(AuthService.class).logout(); // 网易云信
        getView().logoutReturn();
    }
}
