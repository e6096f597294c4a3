/*
 * Contract between the report screen and its presenter: presenter methods start the upload,
 * release and feedback requests, and each success returns through the matching View callback.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail.report;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.UploadImg;

import java.io.File;
import java.util.List;

public class ReportContract {

    interface View extends IView {
        void onUploadSuccess(UploadImg bean);

        void FeedBackReturn(String bean);

        void ReleaseDynamicRetuen(String bean);

    }

    interface Presenter extends IPresenter<View> {
        void UploadImg(List<File> files);

        void ReleaseDynamic(String photos, String content);

        void FeedBack(String by_user_id, String d_id, String wpc_id, String type, String msg, String pics);
    }

}
