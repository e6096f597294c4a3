/*
 * Declares the withdraw screen's roles: the presenter submits an amount given as a string, and the
 * view receives the returned message string.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.withdrawdeposit;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class WithdrawDepositContract {

    interface Presenter extends IPresenter<WithdrawDepositContract.View> {

        void Withdraw(String money);
    }

    interface View extends IView {

        void WithdrawReturn(String message);
    }
}
