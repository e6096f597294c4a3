/*
 * Adds nothing beyond BasePresenter for the wait screen and only passes the lifecycle provider to
 * the superclass constructor.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.wait;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class ManifestoWaitPresneter extends BasePresenter<ManifestoWaitContract.View>
        implements ManifestoWaitContract.Presenter {

    public ManifestoWaitPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

}
