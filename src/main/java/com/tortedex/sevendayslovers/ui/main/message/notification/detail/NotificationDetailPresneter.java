/*
 * Presenter for the notification detail screen. It adds nothing to the base presenter and only
 * passes the lifecycle provider up to the base constructor.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification.detail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class NotificationDetailPresneter extends BasePresenter<NotificationDetailContract.View> implements NotificationDetailContract.Presenter {

    public NotificationDetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

}
