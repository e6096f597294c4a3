/*
 * Presenter for the user-detail view that adds nothing of its own and passes the lifecycle
 * provider to BasePresenter's constructor.
 */
package com.tortedex.sevendayslovers.ui.user;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class UserDetailPresneter extends BasePresenter<UserDetailContract.View> implements UserDetailContract.Presenter {
    public UserDetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
