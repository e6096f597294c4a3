/*
 * Submits a withdrawal amount and reports back. Each Withdraw call builds a fresh request whose
 * success callback passes the returned string to WithdrawReturn, then starts it with the lifecycle
 * provider given at construction.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.withdrawdeposit;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.WithdrawRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class WithdrawDepositPresneter extends BasePresenter<WithdrawDepositContract.View> implements WithdrawDepositContract.Presenter {
    public WithdrawDepositPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private WithdrawRequestImpl withdrawRequest;

    @Override
    public void Withdraw(String money) {
        withdrawRequest = new WithdrawRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().WithdrawReturn(data);
            }
        };
        withdrawRequest.Withdraw(getProvider(), money);

    }

}
