/*
 * A user-detail screen built on BaseActivity with UserDetailPresneter; it binds layout id 0,
 * returns no presenter, and its error and view-init callbacks do nothing.
 */
package com.tortedex.sevendayslovers.ui.user;

import com.tortedex.sevendayslovers.base.BaseActivity;

public class UserDetailActivity extends BaseActivity<UserDetailContract.View, UserDetailPresneter>implements UserDetailContract.View{


    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int bindLayout() {
        return 0;
    }

    @Override
    protected UserDetailPresneter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {

    }
}
