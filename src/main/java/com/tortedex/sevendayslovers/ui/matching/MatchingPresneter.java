/*
 * Sends the recommendation request and relays the outcome to the view. A failure message is
 * wrapped in a Throwable for onError. Success calls FlashWithRecommendedRetuen without passing on
 * the FlashWithRecommended data. Each callback first checks that getBaseView still yields a view,
 * so a reply arriving after the screen is gone is dropped.
 */
package com.tortedex.sevendayslovers.ui.matching;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.http.impl.FlashWithRecommendedRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class MatchingPresneter extends BasePresenter<MatchingContract.View> implements MatchingContract.Presenter{

    public MatchingPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private FlashWithRecommendedRequestImpl flashWithRecommendedRequest;
    @Override
    public void getFlashWithRecommended() {
        // The callback object is kept in a field, so each call replaces the previous one.
        flashWithRecommendedRequest=new FlashWithRecommendedRequestImpl() {
            @Override
            public void requestOnError(String msg) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().onError(new Throwable(msg));
            }

            @Override
            public void requestOnSuccess(FlashWithRecommended flashWithRecommended) {
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().FlashWithRecommendedRetuen();
            }
        };
        flashWithRecommendedRequest.FlashWithRecommended(getProvider());
    }
}
