/*
 * Presenter for the hint contract; its constructor only passes the lifecycle provider on to
 * BasePresenter.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.hint;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class HintPresneter extends BasePresenter<HintContract.View> implements HintContract.Presenter {
    public HintPresneter(LifecycleProvider mProvider) {
        super(mProvider);

    }
}
