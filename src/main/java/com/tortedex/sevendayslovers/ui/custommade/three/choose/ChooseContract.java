/*
 * Pairs the view callbacks for the loaded mask list and the finished header upload with presenter
 * calls that fetch masks and upload an id with two image files.
 */
package com.tortedex.sevendayslovers.ui.custommade.three.choose;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.result.MaskListResult;

import java.io.File;
import java.util.List;

public class ChooseContract {

    interface View extends IView {
        public void MaskListReturn(List<MaskListResult> maskListResultList);
        public void SetHeaderReturn(String messageg);
    }

    interface Presenter extends IPresenter<ChooseContract.View> {
        public void MaskList();
        public void SetHeader(String ma_id, File image1, File image2);
    }
}
