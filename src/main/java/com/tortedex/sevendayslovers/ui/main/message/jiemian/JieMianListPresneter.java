/*
 * Fetches one page of unveil-mask notifications for JieMianListActivity. Each call builds an
 * anonymous UnveilMaskListRequestImpl and starts it with the lifecycle provider, the type and the
 * page number as a string, so 2 becomes "2".
 */
package com.tortedex.sevendayslovers.ui.main.message.jiemian;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskListRequestImpl;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class JieMianListPresneter extends BasePresenter<JieMianListContract.View> implements JieMianListContract.Presenter {

    public JieMianListPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UnveilMaskList(String type,int page_num) {
        new UnveilMaskListRequestImpl(){
            @Override
            public void requestOnSuccess(List<UnveilMaskListResult> unveilMaskListResultList) {
                // The rows reach the view only when getBaseView and the object it holds are both
                // non-null; otherwise the response is dropped.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().UnveilMaskListReturn(unveilMaskListResultList);
            }
        }.UnveilMaskList(getProvider(),type,page_num+"");
    }
}
