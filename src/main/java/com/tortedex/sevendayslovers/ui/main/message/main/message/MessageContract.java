/*
 * Declares the message tab's view callbacks and presenter requests. The fragment starts loads
 * through the presenter and gets the results back: recent contacts, the notice and unveil badge
 * states, and the user data used to open a chat or a profile.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.message;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.UnveilMaskRedResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MessageContract {

    interface View extends IView {

        void onUserSuccess();

        void onRecentContactSuccess(List<RecentContact> recentContacts);

        void onRecentContactChanged();

        void SetReadNoticeReturn(String data);

        void UpdataYxUserReturn(String user_id, int type, String yx_user_id, String nickName);

        void IsReadNoticeNumReturn(String data);

        void UnveilMaskRedReturn(UnveilMaskRedResult unveilMaskRedResult);

    }

    interface Presenter extends IPresenter<MessageContract.View> {

        /**
         * The fragment calls this when some recent contact has no cached user info; its
         * onUserSuccess then fetches recent contacts again.
         */
        void doFetchUser(List<RecentContact> recentContacts);

        void doFetchRecentContact();

        void doIgnore();

        void SetReadNotice();

        void UpdataYxUser(int type, String user_id, String nickName);

        void IsReadNoticeNum();

        void UnveilMaskRed();


    }
}
