/*
 * Pairs the current-number code screen with its presenter: its two requests, sending and verifying
 * a code, each report back through the matching View callback.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.StatusBean;

public class InputAuthCodeContract {
    interface View extends IView {
        void sendPhoneCodeReturn(String data);

        void verifyPhoneCodeReturn(StatusBean statusBean);
    }

    interface Presenter extends IPresenter<View> {
        void toSendPhoneCode(String phone);

        void toVerifyPhoneCode(String phone,String phone_code);
    }
}
