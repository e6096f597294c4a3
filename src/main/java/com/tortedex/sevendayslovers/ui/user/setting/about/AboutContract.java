/*
 * Contract for the about screen; neither view nor presenter adds methods beyond their base
 * interfaces.
 */
package com.tortedex.sevendayslovers.ui.user.setting.about;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class AboutContract {
     interface View extends IView{}
    interface Presenter extends IPresenter<View> { }
}
