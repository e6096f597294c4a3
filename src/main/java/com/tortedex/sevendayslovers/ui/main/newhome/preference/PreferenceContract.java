/*
 * Pairs the preference screen with its presenter: each presenter request, SetCP or GetPH, answers
 * through its matching View callback, SetCPReturn or GetPHReturn.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.preference;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.GetPHResult;

public class PreferenceContract {

    interface View extends IView {

        void SetCPReturn(String result);

        void GetPHReturn(GetPHResult phResult);
    }

    interface Presenter extends IPresenter<View> {

        void SetCP(String cp_type, String tendency_area, int age_range_min, int age_range_max);

        void GetPH();
    }
}
