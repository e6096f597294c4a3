/*
 * Pairs the data screen's view and presenter interfaces; neither adds methods to its base.
 */
package com.tortedex.sevendayslovers.ui.user.data;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class DataContract {
    interface View extends IView{

    }
    interface Presenter extends IPresenter<View>{

    }
}
