/*
 * Declares the task screen's MVP pair. The presenter takes requests to rename the CP, load a day's
 * task info, upload images and punch a card, and answers each through a matching View callback.
 */
package com.tortedex.sevendayslovers.ui.main.message.task;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;

import java.io.File;
import java.util.List;

public class TaskContract {

    interface View extends IView {

        void UpdataCpNameReturn(String message, String cp_name);

        void UserTaskInfoRetuen(UserTaskInfo data);

        void onUploadSuccess(UploadImg data);

        void PunchCardRetuen(String data);
    }

    interface Presenter extends IPresenter<TaskContract.View> {

        void UpdataCpName(String cp_name);

        /**
         * few_days is a String here and the presenter forwards it unchanged.
         */
        void UserTaskInfo(String few_days);

        void UploadImg(List<File> files);

        void PunchCard(String ct_id, String few_days, String img, String flag);
    }
}
