/*
 * Presenter for the JieMian screen that adds nothing to BasePresenter beyond passing the lifecycle
 * provider up.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class JieMianPresneter extends BasePresenter<JieMianContract.View> implements JieMianContract.Presenter {

    public JieMianPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
