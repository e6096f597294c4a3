/*
 * Declares the presenter and view pair for the main screen: the presenter starts the notice fetch
 * and the check-in, and the view receives each successful result.
 */
package com.tortedex.sevendayslovers.ui.main;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;

public class MainContract {

    interface Presenter extends IPresenter<View> {

        void IndexNotice();

        void DiamondCheckIn();

    }

    interface View extends IView {

        void IndexNoticeReturn(IndexNoticeResult indexNoticeResult);

        void DiamondCheckInRetuen(RengWuJiangLi rengWuJiangLi);

    }

}
