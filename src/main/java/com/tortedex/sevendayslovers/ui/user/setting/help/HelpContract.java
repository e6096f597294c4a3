/*
 * Pairs the help screen's single callback, which gets the full help list, with the call that
 * fetches it, taking no page argument.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Help;

import java.util.List;

public class HelpContract {

    interface View extends IView {
        void getHelpReturn(List<Help> helpList);
    }

    interface Presenter extends IPresenter<View> {
        void getHelp();

    }

}
