/*
 * Presenter for the statement detail screen that only passes the lifecycle provider to its base
 * class and adds no behaviour.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement.details;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

public class StatementDetailsPresneter extends BasePresenter<StatementDetailsContract.View> implements StatementDetailsContract.Presenter {
    public StatementDetailsPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
