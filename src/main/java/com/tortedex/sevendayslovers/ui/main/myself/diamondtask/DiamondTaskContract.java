/*
 * Pairs a view that receives a DiamondTaskResult with a presenter whose DiamondTask starts
 * fetching it.
 */
package com.tortedex.sevendayslovers.ui.main.myself.diamondtask;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;

public class DiamondTaskContract {

    interface View extends IView{

        void DiamondTaskReturn(DiamondTaskResult diamondTaskResult);
    }

    interface Presenter extends IPresenter<View>{
        void DiamondTask();
    }
}
