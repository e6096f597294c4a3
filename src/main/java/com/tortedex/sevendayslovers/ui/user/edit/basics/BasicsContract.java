/*
 * Contract for the basic-profile editor. The presenter saves profile or contact fields, opens date
 * and location pickers, and reads location JSON. The view gets the save results and picker choices
 * back through the matching callbacks.
 */
package com.tortedex.sevendayslovers.ui.user.edit.basics;

import android.content.Context;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Province;

import java.util.Date;
import java.util.List;

public class BasicsContract {
    interface View extends IView {

        void customizedReturn(String message);

        void setDatePicker(Date date);

        void setProvinceCity(String province, String city, String area);

        void ContactInfoReturn(String message);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * All eleven arguments are positional strings; BasicsFragment fills the one field being
         * changed and passes "" in every other slot.
         */
        void Customized(String nickName, String gender, String birthday, String province, String city, String area, String interest, String habit, String profession, String selfInfo, String otherInfo);

        void getDatePicker(Context context, String date);

        void getProvinceCity(Context context, List<Province> provinces);

        String readJson(Context context);

        void ContactInfo(String phoneNumber, String wechat, String qq);
    }
}
