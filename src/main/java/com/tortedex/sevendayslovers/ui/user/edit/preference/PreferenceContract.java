/*
 * Pairs the partner-preference view and presenter: Customized sends the three preference codes,
 * and customizedReturn receives the server's reply text.
 */
package com.tortedex.sevendayslovers.ui.user.edit.preference;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

public class PreferenceContract {


    interface View extends IView {

        void customizedReturn(String string);
    }

    interface Presenter extends IPresenter<View> {

        void Customized(String cp_type, String tendency_area, String tendency_age);

    }
}
