/*
 * Pairs the view and presenter interfaces for the code screen: the presenter sends or verifies a
 * phone code and reports back through the matching view callback.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.code;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.StatusBean;

public class InputBindAlipayCodeContract {


    interface View extends IView {
        void sendPhoneCodeReturn(String data);

        void verifyPhoneCodeReturn(StatusBean data);
    }


    interface Presenter extends IPresenter<View> {

        void toSendPhoneCode(String phone);

        void toVerifyPhoneCode(String phone, String phone_code);
    }


}
