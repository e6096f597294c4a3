/*
 * Runs the two main screen requests, each as an anonymous request subclass started with the
 * lifecycle provider passed to the constructor, and hands a successful result to the view. Only
 * the success callback is overridden here.
 */
package com.tortedex.sevendayslovers.ui.main;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.http.impl.DiamondCheckInRequestImpl;
import com.tortedex.sevendayslovers.http.impl.IndexNoticeRequest;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class MainPresneter extends BasePresenter<MainContract.View> implements MainContract.Presenter{

    public MainPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void DiamondCheckIn() {
        new DiamondCheckInRequestImpl() {
            @Override
            public void requestOnSuccess(RengWuJiangLi rengWuJiangLi) {

                // Both the view reference and its target are checked because the reply can arrive
                // after the activity is gone; in that case the result is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().DiamondCheckInRetuen(rengWuJiangLi);

                }

            }
        }.DiamondCheckIn(getProvider());


    }

    @Override
    public void IndexNotice() {
        new IndexNoticeRequest(){

            @Override
            public void requestOnSuccess(IndexNoticeResult data) {

                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexNoticeReturn(data);

                }

            }
        }.IndexNotice(getProvider());

    }


}
