/*
 * Declares the password screen's contract: the presenter can register and fetch the profile, and
 * the view receives each result in that order.
 */
package com.tortedex.sevendayslovers.ui.entry.register.inputpassword;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Register;

public class InputPasswordContract {

    interface  View extends IView{
        void registerReturn(Register register);
        void setPersonalInfo(MemberDetails memberDetails);
    }

    interface Presenter extends IPresenter<View>{
        void toRegister(String phone, String password, String phone_code, String wechat_id, String qq_id, String invite_code);
        void getPersonalInfo();
    }
}
