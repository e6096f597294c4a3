/*
 * Declares the verification screen's contract: the presenter can send or verify a phone code, and
 * the view receives the send result and the verification status.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputauthcode;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.StatusBean;

public class InputAuthCodeContract {

    interface  View extends IView{
        void verifyPhoneCodeReturn(StatusBean statusBean);
        void sendPhoneCodeReturn(String data);
    }

    interface Presenter extends IPresenter<View>{
        void toVerifyPhoneCode(String phone, String phone_code);
        void toSendPhoneCode(String phone);
    }
}
