/*
 * Declares the empty view and presenter contract for the hint screen.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.hint;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class HintContract {

    interface View extends IView{

    }

    interface Presenter extends IPresenter<View> {

    }

}
