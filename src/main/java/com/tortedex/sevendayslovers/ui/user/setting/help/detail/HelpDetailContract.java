/*
 * Declares empty view and presenter interfaces, since the detail screen makes no presenter calls
 * and gets no callbacks.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help.detail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class HelpDetailContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

}
