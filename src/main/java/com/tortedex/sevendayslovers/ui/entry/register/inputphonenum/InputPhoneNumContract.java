/*
 * Pairs the phone-input screen with its presenter: isRegister starts the check and
 * isRegisterReturn delivers the server result.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputphonenum;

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
