/*
 * Pairs the dynamic-list screen's view and presenter interfaces; neither adds methods to its base.
 */
package com.tortedex.sevendayslovers.ui.user.dynamic;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class DynamicListContract {
    interface View extends IView{

    }
    interface Presenter extends IPresenter<View>{

    }
}
