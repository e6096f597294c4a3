/*
 * Sends the profile and diamond-task requests for the Myself screen and passes each successful
 * result to the view's matching Return method. Each request is a one-off anonymous subclass given
 * the presenter's LifecycleProvider.
 */
package com.tortedex.sevendayslovers.ui.main.myself;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.DiamondTaskRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MineInfoRequestImpl;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;
import com.tortedex.sevendayslovers.result.MineInfoResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class MyselfPresneter extends BasePresenter<MyselfContract.View> implements MyselfContract.Presenter {

    public MyselfPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void DiamondTask() {
        new DiamondTaskRequestImpl() {
            @Override
            public void requestOnSuccess(DiamondTaskResult result) {
                // A reply that arrives after the view reference is missing or cleared is dropped,
                // so no view method runs on a fragment that has gone.
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().DiamondTaskReturn(result);
            }
        }.DiamondTask(getProvider());
    }

    @Override
    public void MineInfo() {
        new MineInfoRequestImpl() {
            @Override
            public void requestOnSuccess(MineInfoResult mResult) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().MineInfoReturn(mResult);
            }
        }.MineInfo(getProvider());
    }
}
