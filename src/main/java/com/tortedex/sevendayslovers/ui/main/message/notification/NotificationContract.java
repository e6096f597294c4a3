/*
 * Declares the calls the notification list makes on its presenter and the replies it gets back: a
 * page request answered with a list of notifications, and a mark-all-read request answered with a
 * message string.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Notification;

import java.util.List;

public class NotificationContract {
    interface View extends IView {
        void MineNoticeRetuen(List<Notification> notificationList);

        void SetReadNoticeReturn(String message);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The page number travels as a string, not an int.
         */
        void MineNotice(String page_num);

        void SetReadNotice();
    }
}
