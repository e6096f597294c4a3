/*
 * Declares empty view and presenter contracts for the JieMian screen; neither adds methods to
 * IView or IPresenter.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class JieMianContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
