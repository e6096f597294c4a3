/*
 * Pairs a view and a presenter interface for the message screen: presenter calls start work, and
 * the view gets results through matching callbacks such as CPStatusFriend and
 * CPStatusFriendReturn. doFetchUser takes the same List<RecentContact> type that
 * onRecentContactSuccess delivers.
 */
package com.tortedex.sevendayslovers.ui.main.message;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.CPStatusFriend;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MessageContract {
    /**
     * Package-private, so only classes in this package can implement or call these contracts.
     */
    interface View extends IView {
        void onRecentContactSuccess(List<RecentContact> recent);

        void onUserSuccess();

        void onRecentContactChanged();

        void CPStatusFriendReturn(CPStatusFriend cpStatusFriend);

        void UpdataYxUserReturn(String message, int errorcode, String type, String accid);

        void SetReadFriendReturn(String message);

        void SetReadNoticeReturn(String message);
    }

    interface Presenter extends IPresenter<View> {
        void doFetchRecentContact();

        void doFetchUser(List<RecentContact> recent);

        void doIgnore();

        void CPStatusFriend();

        void UpdataYxUser(int errorCode, String type, String accid);

        void SetReadFriend();

        void SetReadNotice();
    }
}
