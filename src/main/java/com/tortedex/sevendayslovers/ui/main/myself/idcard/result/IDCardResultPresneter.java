/*
 * Fetches the ID card record and hands it to the view. GetIDCard builds a one-off request bound to
 * the lifecycle provider and overrides only its success callback.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard.result;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.GetIDCardRequestImpl;
import com.tortedex.sevendayslovers.result.GetIDCardResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class IDCardResultPresneter extends BasePresenter<IDCardResultContract.View> implements IDCardResultContract.Presenter {

    public IDCardResultPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void GetIDCard() {
        new GetIDCardRequestImpl() {
            @Override
            public void requestOnSuccess(GetIDCardResult data) {
                // The result is delivered only when both the base view reference and its referent
                // are non-null, so a reply after the view is released is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().GetIDCardReturn(data);
                }
            }
        }.GetIDCard(getProvider());
    }
}
