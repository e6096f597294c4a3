/*
 * Pairs the user-detail screen's view and presenter interfaces; neither adds methods to its base.
 */
package com.tortedex.sevendayslovers.ui.user;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class UserDetailContract {
    interface View extends IView{

    }
    interface Presenter extends IPresenter<View>{

    }
}
