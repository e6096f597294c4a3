/*
 * Presenter for the dynamic-list view that adds nothing of its own and passes the lifecycle
 * provider to BasePresenter's constructor.
 */
package com.tortedex.sevendayslovers.ui.user.dynamic;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class DynamicListPresneter extends BasePresenter<DynamicListContract.View>implements DynamicListContract.Presenter{
    public DynamicListPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
