/*
 * Declares empty presenter and view roles for the statement detail screen, adding nothing beyond
 * the base interfaces.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement.details;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class StatementDetailsContract {

    interface Presenter extends IPresenter<StatementDetailsContract.View> {

    }

    interface View extends IView {

    }
}
