/*
 * Starts the account screen's two network requests and forwards each successful result to the
 * matching view callback. Each call builds a fresh anonymous request object, so a field only holds
 * the latest request. Each request gets the lifecycle provider given at construction, and
 * AccountActivity supplies itself as that provider.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.GetUserMoney;
import com.tortedex.sevendayslovers.bean.GetWithdraw;
import com.tortedex.sevendayslovers.http.impl.GetUserMoneyRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetWithdrawRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class AccountPresneter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    private GetUserMoneyRequestImpl getUserMoneyRequest;
    private GetWithdrawRequestImpl getWithdrawRequest;

    public AccountPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void GetUserMoney() {
        getUserMoneyRequest = new GetUserMoneyRequestImpl() {
            @Override
            public void requestOnSuccess(GetUserMoney data) {
                // Hands the parsed GetUserMoney to AccountActivity, which updates the amount views
                // and the cached profile.
                getView().GetUserMoneyReturn(data);
            }
        };
        // The provider is the activity, which lets RxLifecycle tie the request to that activity's
        // lifecycle.
        getUserMoneyRequest.GetUserMoney(getProvider());
    }

    @Override
    public void GetWithdraw() {
        getWithdrawRequest = new GetWithdrawRequestImpl() {
            @Override
            public void requestOnSuccess(GetWithdraw data) {
                // The result may be null; GetWithdrawReturn handles that case as "no account
                // bound".
                getView().GetWithdrawReturn(data);
            }
        };
        getWithdrawRequest.GetWithdraw(getProvider());
    }
}
