/*
 * Declares an empty view interface and a presenter interface typed to that view, for the wait
 * package.
 */
package com.tortedex.sevendayslovers.ui.main.home.wait;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class WaitContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
