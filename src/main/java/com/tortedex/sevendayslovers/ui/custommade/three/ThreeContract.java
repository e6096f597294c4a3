/*
 * Pairs the view callback for a finished header upload with the presenter call that uploads an id
 * and two image files.
 */
package com.tortedex.sevendayslovers.ui.custommade.three;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;

import java.io.File;

public class ThreeContract {

    interface View extends IView {
        void SetHeaderReturn(String messageg);
    }

    interface Presenter extends IPresenter<ThreeContract.View> {

        void SetHeader(String ma_id, File image1, File image2);
    }
}
