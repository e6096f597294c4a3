/*
 * Declares the view and presenter interfaces that link the new-password screen to its presenter.
 */
package com.tortedex.sevendayslovers.ui.entry.forget.inputpassword;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Login;

public class InputPasswordContract {
    interface View extends IView{

        void updateUserPasswordReturn(Login data);
    }

    interface Presenter extends IPresenter<View>{

        /**
         * Receives the phone, new password and verification code to send.
         */
        void toUpdateUserPassword(String phone, String password,String phone_code);
    }
}
