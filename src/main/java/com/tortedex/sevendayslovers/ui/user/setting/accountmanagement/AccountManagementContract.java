/*
 * MVP contract for the account-management screen: each Presenter method sends a sign-out, bind or
 * unbind request, and the matching View *Return method receives its result.
 */
package com.tortedex.sevendayslovers.ui.user.setting.accountmanagement;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.IndexSignoutMsgResult;

public class AccountManagementContract {

    interface Presenter extends IPresenter<View> {

        void  getIndexSignoutMsg();

        void  getIndexSignout();

        /**
         * The activity passes type "1" WeChat, "2" QQ, "3" Weibo, "4" Huawei for unbinding.
         */
        void UnBindWechatQq(String type);

        void BindWechatQq(String openidString,String type);

        void BindWeiBo(String weiboid, String weiboname);
    }

    interface View extends IView {

        void  IndexSignoutMsgReturn(IndexSignoutMsgResult indexSignoutMsgResult);

        void IndexSignoutReturn(String message);

        void UnBindWechatQqReturn(String type, String message);

        void BindWechatQqReturn(String message, String opend_id, String type);

        void BindWeiBoReturn(String weibo_id, String weibo_name);
    }
}
