/*
 * Pairs the view and presenter interfaces for the code screen: each presenter call answers through
 * the matching view method.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.StatusBean;

public class InputAuthCodeContract {
    interface View extends IView{

        /**
         * Called after every send attempt, with the server message on success or the error message
         * on failure.
         */
        void sendPhoneCodeReturn(String data);

        void verifyPhoneCodeReturn(StatusBean statusBean);

        void setAppStart(AppStart appStart);
    }

    interface Presenter extends IPresenter<View>{

        void toSendPhoneCode(String phone);
        /**
         * 验证验证码
         * @param phone
         * @param phoneCode
         */
        void toVerifyPhoneCode(String phone, String phoneCode);

        void getAppStart();
    }
}
