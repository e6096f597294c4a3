/*
 * Declares the view and presenter interfaces for the phone-number step.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.IsRegister;

public class InputPhoneNumContract {
    interface View extends IView{

        /**
         * Called with the server's registration-check result.
         */
        void isRegisterReturn(IsRegister data);
    }

    interface Presenter extends IPresenter<InputPhoneNumContract.View>{

        void isRegister(String phone);
    }
}
