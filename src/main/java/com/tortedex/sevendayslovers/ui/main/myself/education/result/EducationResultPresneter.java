/*
 * Fetches the user's education record and hands it to the view. GetEdu builds a request whose
 * success callback forwards the data. It does so only when getBaseView() and what it holds are
 * both non-null, so a result with no view attached is dropped.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education.result;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.GetEduRequestImpl;
import com.tortedex.sevendayslovers.result.GetEduResult;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * Desc ${学历认证页面 presenter}
 */
public class EducationResultPresneter extends BasePresenter<EducationResultContract.View> implements EducationResultContract.Presenter {
    public EducationResultPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void GetEdu() {
        new GetEduRequestImpl() {
            @Override
            public void requestOnSuccess(GetEduResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().GetEduReturn(data);
                }
            }
        }.GetEdu(getProvider());
    }
}
