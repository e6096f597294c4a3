/*
 * Presenter that sends the pairing sign-in and routes the outcome to the view: an error message is
 * wrapped in a Throwable and passed to onError, and a StatusBean is passed to SignInRetuen. The
 * request runs with the lifecycle provider given at construction.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.SignInRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class ManifestoPresneter extends BasePresenter<ManifestoContract.View> implements ManifestoContract.Presenter {

    private SignInRequestImpl signInRequest;

    public ManifestoPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void SignIn(String by_user_id, String type, String other_side_code) {
        // Each call builds a new request and replaces the stored one; the arguments go through
        // unchanged.
        signInRequest = new SignInRequestImpl() {
            @Override
            public void requestOnError(String message) {
                // Wrapping the message lets the view reuse its shared onError, which re-enables
                // submit and hides the overlay.
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().SignInRetuen(data);
            }
        };
        signInRequest.SignIn(getProvider(), by_user_id, type, other_side_code);
    }
}
