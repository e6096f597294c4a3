/*
 * Pairs the ID-card screen with its presenter. The view receives the record, the upload result and
 * the add-card message, while the presenter offers the three matching requests.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.result.GetIDCardResult;

import java.io.File;
import java.util.List;

public class IDCardContract {
    /**
     * Callbacks the presenter makes into the screen once a request succeeds; failures go through
     * onError.
     */
    interface View extends IView{

        void GetIDCardReturn(GetIDCardResult getIDCardResult);
        void onUploadSuccess(UploadImg uploadImg);
        void AddIDCardReturn(String message);
    }

    interface Presenter extends IPresenter<View>{

        void GetIDCard();
        void UploadImg(List<File> fileList);
        void AddIDCard(String real_name,String idcard_num,String img1,String img2);
    }
}
