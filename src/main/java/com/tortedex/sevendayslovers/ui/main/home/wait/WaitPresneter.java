/*
 * Presenter for WaitContract's view that adds nothing to BasePresenter beyond passing the
 * lifecycle provider to its constructor.
 */
package com.tortedex.sevendayslovers.ui.main.home.wait;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class WaitPresneter extends BasePresenter<WaitContract.View> implements WaitContract.Presenter {
    public WaitPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
