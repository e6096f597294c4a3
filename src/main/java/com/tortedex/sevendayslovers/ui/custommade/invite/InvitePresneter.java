/*
 * Submits an invite code through a fresh FillInviteCodeRequestImpl on each call. The success
 * payload goes to the view's inputFillInviteCodeReturn, and an error message is wrapped in a
 * Throwable for the view's onError. The request receives the lifecycle provider given at
 * construction.
 */
package com.tortedex.sevendayslovers.ui.custommade.invite;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.FillInviteCodeRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class InvitePresneter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter {
    public InvitePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }
    private FillInviteCodeRequestImpl fillInviteCodeRequest;
    @Override
    public void inputFillInviteCode(String invite_code) {
        fillInviteCodeRequest = new FillInviteCodeRequestImpl(){
            @Override
            public void requestOnSuccess(String data) {
                getView().inputFillInviteCodeReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };

        fillInviteCodeRequest.FillInviteCode(getProvider(),invite_code);

    }
}
