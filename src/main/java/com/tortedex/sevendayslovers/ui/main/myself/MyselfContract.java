/*
 * Declares the profile screen's MVP pair: the presenter offers two loads that take no arguments,
 * mine info and diamond task, and each is answered by its own View callback carrying the parsed
 * result.
 */
package com.tortedex.sevendayslovers.ui.main.myself;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;
import com.tortedex.sevendayslovers.result.MineInfoResult;

public class MyselfContract {

    interface View extends IView {

        void MineInfoReturn(MineInfoResult data);

        void DiamondTaskReturn(DiamondTaskResult data);
    }

    interface Presenter extends IPresenter<MyselfContract.View> {

        void MineInfo();

        void DiamondTask();
    }
}
