/*
 * Pairs the step-one screen with its presenter. The presenter opens date and address pickers,
 * submits the six profile fields and loads the address JSON. The view receives the submit reply
 * and each picker's result.
 */
package com.tortedex.sevendayslovers.ui.custommade.one;

import android.content.Context;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Province;

import java.util.Date;
import java.util.List;

public class OneContract {
    interface Presenter extends IPresenter<View> {

        void getDatePicker(Context context, String birthday);

        void getProvinceCity(Context context, List<Province> provinceList);

        void customizedOne(String nick, String gender, String birthday, String province, String city, String area);

        String readJson(Context context);
    }

    interface View extends IView {



        void customizedOneReturn(String message);


        void setDatePicker(Date date);

        void setProvinceCity(String value1,String value2,String value3);

    }
}
