/*
 * Declares empty view and presenter types for the notification detail screen; they only link its
 * activity and presenter through the base generics.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification.detail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class NotificationDetailContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
