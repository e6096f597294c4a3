/*
 * Sends the bind request for BindAlipayActivity and passes a successful String result to the
 * view's BindWithdrawReturn. Each call creates a new anonymous request object that carries the
 * activity's lifecycle provider.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.bind;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.BindWithdrawRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class BindAlipayPresneter extends BasePresenter<BindAlipayContract.View> implements BindAlipayContract.Presenter {

    private BindWithdrawRequestImpl bindWithdrawRequest;

    public BindAlipayPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void BindWithdraw(String real_name, String id_card, String alipay_account, String phone, String code) {
        bindWithdrawRequest = new BindWithdrawRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // On success the activity sets RESULT_OK and finishes.
                getView().BindWithdrawReturn(data);
            }
        };
        // The arguments go through in the order the contract declares: name, ID, account, phone,
        // then the verification code.
        bindWithdrawRequest.BindWithdraw(getProvider(), real_name, id_card, alipay_account, phone, code);
    }
}
