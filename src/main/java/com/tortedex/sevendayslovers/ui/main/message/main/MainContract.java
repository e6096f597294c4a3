/*
 * Contract for the message main screen. The presenter clears unread counts in the NIM message
 * service and marks the friend directory and the notices as read through requests. The view gets
 * the string reply for those last two.
 */
package com.tortedex.sevendayslovers.ui.main.message.main;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class MainContract {
    interface View extends IView {
        /**
         * describe：好友目录已读
         */
        void SetReadFriendReturn(String data);

        /**
         * describe：消息通知已读
         */
        void SetReadNoticeReturn(String data);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * describe：云信消息已读
         */
        void doIgnore();

        /**
         * describe：好友目录已读
         */
        void SetReadFriend();

        /**
         * describe：消息通知已读
         */
        void SetReadNotice();
    }

}
