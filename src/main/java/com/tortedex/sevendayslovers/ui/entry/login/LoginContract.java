/*
 * Defines the contract between the login screen and its presenter. The presenter sends requests
 * for the notice, phone login, open-id login and the profile. The view receives their results
 * through the matching callbacks.
 */
package com.tortedex.sevendayslovers.ui.entry.login;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Login;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;

public class LoginContract {

    interface View extends IView {
        /**
         * 首页公告
         *
         * @param indexNoticeResult
         */
        void IndexNoticeReturn(IndexNoticeResult indexNoticeResult);

        /**
         * Delivers a successful login, from either phone or open-id login.
         */
        void getLogin(Login login);

        /**
         * Delivers the member profile fetched after login.
         */
        void setPersonalInfo(MemberDetails memberDetails);
    }


    interface Presenter extends IPresenter<View> {
        /**
         * 首页公告
         */
        void IndexNotice();

        void toLogin(String phone, String password);

        /**
         * type selects the open-id provider; the login activity passes "2" for QQ and "3" for
         * Huawei.
         */
        void toLoginOpend(String type, String opend_id);

        void getPersonalInfo();
    }
}
