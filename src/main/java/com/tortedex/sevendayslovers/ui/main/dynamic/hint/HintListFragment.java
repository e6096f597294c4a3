/*
 * Declares the hint screen's fragment, typed through BaseFragment to the HintContract view and
 * HintPresneter, with overrides for the base presenter, layout, setup and error hooks.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.hint;

import com.tortedex.sevendayslovers.base.BaseFragment;

public class HintListFragment extends BaseFragment<HintContract.View, HintPresneter> implements HintContract.View {
    @Override
    protected HintPresneter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {

    }

    @Override
    protected int bindLayout() {
        return 0;
    }

    @Override
    public void onError(Throwable e) {

    }

}
