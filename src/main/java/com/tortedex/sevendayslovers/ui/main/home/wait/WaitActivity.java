/*
 * Fragment in the view role of WaitContract; its binding hooks return layout id 0 and no
 * presenter, and its setup and error handlers are empty.
 */
package com.tortedex.sevendayslovers.ui.main.home.wait;

import com.tortedex.sevendayslovers.base.BaseFragment;

public class WaitActivity extends BaseFragment<WaitContract.View, WaitPresneter> implements WaitContract.View {
    @Override
    protected int bindLayout() {
        return 0;
    }

    @Override
    protected void onViewInit() {

    }

    @Override
    protected WaitPresneter bindPresenter() {
        return null;
    }

    @Override
    public void onError(Throwable e) {

    }


}
