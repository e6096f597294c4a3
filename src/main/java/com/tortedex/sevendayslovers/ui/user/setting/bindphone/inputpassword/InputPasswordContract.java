/*
 * Declares the presenter and view for the password step: the presenter binds the phone and then
 * reloads the profile, and the view receives each result.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputpassword;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;

public class InputPasswordContract {
    interface Presenter extends IPresenter<View> {
        /**
         * 绑定手机号
         */
        void toBindPhone(String phone, String password, String phone_code, String wechat_id, String login_type);

        void getPersonalInfo();

    }

    interface View extends IView {
        void toBindPhoneReturn(String data);

        void setPersonalInfo(MemberDetails memberDetails);

    }
}
