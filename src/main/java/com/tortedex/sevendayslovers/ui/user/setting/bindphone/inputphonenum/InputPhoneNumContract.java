/*
 * Declares the presenter and view for the phone step: the presenter checks whether a number is
 * registered, and the view receives the IsRegister answer.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.IsRegister;

public class InputPhoneNumContract {
    interface Presenter extends IPresenter<View> {


        /**
         * 注册验证唯一手机账号
         *
         * @param mobile
         */
        void isRegister(String mobile);



    }

    interface View extends IView {
        void isRegisterReturn(IsRegister data);




    }
}
