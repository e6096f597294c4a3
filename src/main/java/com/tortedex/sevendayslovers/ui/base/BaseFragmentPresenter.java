/*
 * Presenter with no behaviour of its own for BaseFragmentActivity, which passes itself as the
 * LifecycleProvider handed on to BasePresenter.
 */
package com.tortedex.sevendayslovers.ui.base;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class BaseFragmentPresenter extends BasePresenter<BaseFragmentContract.View> implements BaseFragmentContract.Presenter {
    public BaseFragmentPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

}
