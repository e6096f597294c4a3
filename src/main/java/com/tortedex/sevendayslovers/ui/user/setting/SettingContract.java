/*
 * Contract pairing the settings view, which must handle the logout callback, with a presenter that
 * offers Logout.
 */
package com.tortedex.sevendayslovers.ui.user.setting;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class SettingContract {
     interface View extends IView{
         void logoutReturn();
     }

    interface Presenter extends IPresenter<View> {
        void Logout();
    }
}
