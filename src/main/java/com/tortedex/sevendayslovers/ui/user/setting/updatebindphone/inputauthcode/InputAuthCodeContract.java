/*
 * Pairs the new-number code screen with its presenter: each Presenter request, from sending and
 * verifying a code through rebinding to reloading the member profile, reports to a matching View
 * callback.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputauthcode;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;

public class InputAuthCodeContract {
    interface View extends IView {
        void sendPhoneCodeReturn(String data);

        void verifyPhoneCodeReturn(StatusBean statusBean);

        void UpdateBindPhoneReturn(String data);

        void setPersonalInfo(MemberDetails data);
    }

    interface Presenter extends IPresenter<View> {
        void toSendPhoneCode(String phone);

        void toVerifyPhoneCode(String phone,String phone_code);

        /**
         * Both old values come first, then the new number and its code.
         */
        void UpdateBindPhone(String old_phone,String old_phone_code,String new_phone,String new_phone_code);

        void getPersonalInfo();
    }
}
