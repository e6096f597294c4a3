/*
 * Fetches the task lists for DiamondTaskContract.View. Each DiamondTask call starts a new
 * DiamondTaskRequestImpl, bound to the lifecycle provider given to the constructor, and passes a
 * successful result to the attached view.
 */
package com.tortedex.sevendayslovers.ui.main.myself.diamondtask;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.DiamondTaskRequestImpl;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;
import com.trello.rxlifecycle.LifecycleProvider;

public class DiamondTaskPresneter extends BasePresenter<DiamondTaskContract.View> implements DiamondTaskContract.Presenter{

    public DiamondTaskPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void DiamondTask() {
        new DiamondTaskRequestImpl() {
            @Override
            public void requestOnSuccess(DiamondTaskResult diamondTaskList) {
                // Drops the result when getBaseView() or its get() returns null, for example after
                // the screen has closed mid-request.
                if(getBaseView() != null && getBaseView().get() != null){
                    getView().DiamondTaskReturn(diamondTaskList);
                }
            }
        }.DiamondTask(getProvider());
    }
}
