/*
 * Marker contract pairing an empty View and Presenter for BaseFragmentActivity; neither adds
 * methods beyond IView and IPresenter.
 */
package com.tortedex.sevendayslovers.ui.base;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class BaseFragmentContract {
    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
