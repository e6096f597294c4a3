/*
 * Presenter for the data view that adds nothing of its own and passes the lifecycle provider to
 * BasePresenter's constructor.
 */
package com.tortedex.sevendayslovers.ui.user.data;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class DataPresneter extends BasePresenter<DataContract.View>implements DataContract.Presenter{
    public DataPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
