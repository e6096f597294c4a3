/*
 * Presenter for the about screen with no logic of its own; it only passes the lifecycle provider
 * to BasePresenter.
 */
package com.tortedex.sevendayslovers.ui.user.setting.about;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class AboutPresneter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter{

    public AboutPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
