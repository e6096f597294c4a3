/*
 * Declares the publish screen's contract. In DynamicPublishPresenter, each Presenter call starts
 * one request and answers on its View counterpart. HistoryTopic, GetTopicList and SearchTopic
 * return Topic lists, GetAddress returns strings, UploadImg returns an UploadImg, and UploadFile
 * and ReleaseDynamic each return a string. Every argument travels as a string, including
 * coordinates and flags such as is_open.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.bean.UploadImg;

import java.io.File;
import java.util.List;

/**
 * 发布动态
 */

public class DynamicPublishContract {
    interface View extends IView {

        void HistoryTopicReturn(List<com.tortedex.sevendayslovers.bean.Topic> data);

        void GetTopicListReturn(List<com.tortedex.sevendayslovers.bean.Topic> data);

        void SearchTopicReturn(List<Topic> data);

        void GetAddressReturn(List<String> data);

        void onUploadSuccess(UploadImg uploadImg);

        void ReleaseDynamicRetuen(String data);

        void UploadFileReturn(String data);
    }

    interface Presenter extends IPresenter<View> {

        void HistoryTopic();

        void GetTopicList(String type);

        void SearchTopic(String key);

        void GetAddress(String lat,String lng,String type);

        void UploadImg(List<File> file);

        /**
         * Takes twelve string fields for the post; a ct_id of "-1" makes the presenter fetch the
         * dynamic's details before it answers.
         */
        void ReleaseDynamic(String ct_id,String ctype_identify,String file_path,
                            String content,String topic,String address,String target_id,
                            String voice,String voice_time,String is_open,String lat,String lng);

        void UploadFile(File file_data);
    }
}
