/*
 * Sends the id and two files through SetHeaderRequestImpl, bound to the activity's lifecycle
 * provider, and forwards the success message to the view. The request's success callback is the
 * only path that reaches the view.
 */
package com.tortedex.sevendayslovers.ui.custommade.three;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.SetHeaderRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;

public class ThreePresneter extends BasePresenter<ThreeContract.View> implements ThreeContract.Presenter {

    public ThreePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void SetHeader(String ma_id, File image1, File image2) {
        new SetHeaderRequestImpl() {
            @Override
            public void requestOnSuccess(String messageg) {
                // Drops the result when the view reference is absent or already cleared, so no
                // callback reaches a destroyed activity.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().SetHeaderReturn(messageg);
            }
        }.SetHeader(getProvider(),ma_id,image1,image2);
    }
}
