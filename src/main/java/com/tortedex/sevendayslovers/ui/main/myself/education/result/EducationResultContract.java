/*
 * Declares the two sides of the education result screen: the presenter's GetEdu starts the fetch,
 * and the view receives the record through GetEduReturn.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education.result;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.GetEduResult;

/**
 * Desc ${学历认证页面}
 */
public class EducationResultContract {

    interface View extends IView {
        void GetEduReturn(GetEduResult getEduResult);
    }

    interface Presenter extends IPresenter<EducationResultContract.View> {
        void GetEdu();
    }
}
