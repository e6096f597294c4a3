/*
 * Pairs the view callback that receives nearby address names with the presenter request, which
 * takes latitude, longitude and a third value, all as strings.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.chooseaddress;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

import java.util.List;

public class ChooseAddressContract {
    interface View extends IView {
        void GetAddressReturn(List<String> addressList);


    }

    interface Presenter extends IPresenter<View> {
        void GetAddress(String Lat, String Lon, String Street);
    }
}
