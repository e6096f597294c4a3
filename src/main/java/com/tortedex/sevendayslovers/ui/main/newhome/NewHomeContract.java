/*
 * Declares the paired view and presenter interfaces for the home screen. The view asks the
 * presenter for the match status, the recommended list, flash recommendations and a province/city
 * pick, and each request is answered through the matching View callback.
 */
package com.tortedex.sevendayslovers.ui.main.newhome;

import android.content.Context;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.Province;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.result.HomeIndexResult;

import java.util.List;

public class NewHomeContract {

    interface Presenter extends IPresenter<View> {

        void HomeIndexCPStatus();

        void HomeIndex(String gender, String provinceCode, String cityCode, String refresh);

        void getFlashWithRecommended();

        /**
         * Shows a picker built from the given province list; the choice comes back through
         * View.setProvinceCity as province and city codes.
         */
        void getProvinceCity(Context context, List<Province> provinceList);
    }

    interface View extends IView {

        void HomeIndexCPStatusReturn(HomeIndexCPStatusResult homeIndexCPStatusResult);

        void HomeIndexReturn(HomeIndexResult homeIndexResult);

        void FlashWithRecommendedReturn(FlashWithRecommended flashWithRecommended);

        void setProvinceCity(String provinceCode, String cityCode);
    }
}
