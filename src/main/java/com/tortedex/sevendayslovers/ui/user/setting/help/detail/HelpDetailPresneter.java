/*
 * Supplies the presenter the base activity needs for the detail screen; it only passes the
 * lifecycle provider to BasePresenter and makes no requests.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help.detail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class HelpDetailPresneter extends BasePresenter<HelpDetailContract.View> implements HelpDetailContract.Presenter {


    public HelpDetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }


}
