/*
 * Sends the wait screen's two requests through request objects bound to the lifecycle provider
 * given at construction. Each successful result is forwarded to the matching WaitContract.View
 * callback.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.wait;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.DelSignUpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MatchingRateRequestImpl;
import com.tortedex.sevendayslovers.result.MatchingRateResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class WaitPresenter extends BasePresenter<WaitContract.View> implements WaitContract.Presenter {

    public WaitPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void MatchingRate() {
        new MatchingRateRequestImpl(){

            @Override
            public void requestOnSuccess(MatchingRateResult data) {
                   // If the view reference is missing or already cleared, the result is dropped,
                   // so no callback reaches a screen that is gone.
                   if(getBaseView() == null || getBaseView().get() == null) return;
                   getView().MatchingRateReturn(data);
            }

        }.MatchingRate(getProvider());
    }

    @Override
    public void DelSignUp() {
        new DelSignUpRequestImpl(){

            @Override
            public void requestOnSuccess(String msg) {
                // This is the same check as for the rate, so the event, toast and finish in
                // DelSignUpReturn are skipped if the screen is gone.
                if(getBaseView() == null || getBaseView().get() == null) return;
                getView().DelSignUpReturn(msg);
            }

        }.DelSignUp(getProvider());
    }
}
