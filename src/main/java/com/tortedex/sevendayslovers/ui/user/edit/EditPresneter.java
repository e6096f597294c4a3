/*
 * Presenter for the edit view that adds nothing of its own and passes the lifecycle provider to
 * BasePresenter's constructor.
 */
package com.tortedex.sevendayslovers.ui.user.edit;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class EditPresneter extends BasePresenter<EditContract.View> implements EditContract.Presenter {
    public EditPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
