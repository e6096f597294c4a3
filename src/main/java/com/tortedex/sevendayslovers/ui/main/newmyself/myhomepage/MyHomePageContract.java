/*
 * Declares the home-page contract, which pairs each Presenter request with the View callback that
 * receives its result. For example, Zan answers through ZanRetuen, UploadImg through
 * onUploadSuccess and FeedBack through FeedBackReturn.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.myhomepage;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.UploadImg;

import java.io.File;
import java.util.List;

public class MyHomePageContract {

    interface View extends IView {

        void getDynamicListReturn(List<Dynamic> data);

        void ZanRetuen(String data);

        void RemoveZanRetuen(String data);

        void DeleteDynamicRetuen(String data);

        void ContactInfoReturn(String data);

        void onUploadSuccess(UploadImg path);

        void updataAvatarUrlRetuen(String avatar_url);

        void FeedBackReturn(String data);
    }

    /**
     * The IPresenter type parameter binds implementations to this View type, and results come back
     * through the View methods above.
     */
    interface Presenter extends IPresenter<MyHomePageContract.View> {
        void getDynamicList(String type, String by_user_id, String page_num);

        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        void DeleteDynamic(String data_type,String d_id);

        void ContactInfo(String tel, String wechat, String qq);

        void UploadImg(List<File> files);

        void UpdataAvatarUrl(String avatar_url);

        void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);
    }
}
