package com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.StatusBean;

/**
 * Pairs the code step's view and presenter: the presenter sends or verifies an SMS code for a
 * phone number, and the view receives the send message or the verification status.
 */
public class InputAuthCodeContract {
    interface View extends IView{

        //发送短信验证码
        void sendPhoneCodeReturn(String data);

        //验证短信验证码
        void verifyPhoneCodeReturn(StatusBean data);
    }

    interface Presenter extends IPresenter<View> {
        //发送短信验证码
        void toSendPhoneCode(String phone);

        void toVerifyPhoneCode(String phone, String phone_code);
    }
}
