/*
 * Pairs the presenter call isRegister(phone) with the view callback isRegisterReturn, so the
 * activity and presenter reach each other only through these two interfaces.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.IsRegister;

public class InputPhoneNumContract {

    interface View extends IView {
        void isRegisterReturn(IsRegister isRegister);
    }

    interface Presenter extends IPresenter<View> {
        void isRegister(String phone);
    }
}
