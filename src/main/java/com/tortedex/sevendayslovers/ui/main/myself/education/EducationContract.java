/*
 * Declares the split between the education screen and its presenter: the presenter has the three
 * requests (load, upload, add), and the view has the callback that receives each result.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.result.GetEduResult;

import java.io.File;
import java.util.List;

public class EducationContract {
    interface Presenter extends IPresenter<EducationContract.View> {
        void GetEdu();

        void UploadImg(List<File> fileList);

        void AddEdu(String school,String school_time,String edu,String img1,String img2,String img3);
    }

    interface View extends IView {
        void GetEduReturn(GetEduResult getEduResult);

        void onUploadSuccess(UploadImg uploadImg);

        void AddEduReturn(String msg);
    }
}
