/*
 * Declares the contract between the detail screen and its presenter: a View that receives results
 * and a Presenter that starts the requests. Each of the ten Presenter methods has a matching View
 * callback, for example getDynamicList to getDynamicListReturn and UploadImg to onUploadSuccess.
 */
package com.tortedex.sevendayslovers.ui.main.myself.detail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.result.UserHomePageResult;

import java.io.File;
import java.util.List;

public class DetailContract {

    /**
     * Callbacks the presenter calls when a request succeeds. Failures reach the view through
     * onError, which comes from IView.
     */
    interface View extends IView {

        void getDynamicListReturn(List<Dynamic> data);

        void ZanRetuen(String data);

        void RemoveZanRetuen(String data);

        void DeleteDynamicRetuen(String data);

        void onUploadSuccess(UploadImg data);

        void updataAvatarUrlRetuen(String data);

        void FeedBackReturn(String data);

        void UserHomePageReturn(UserHomePageResult data);

        void personalInfoEditReturn(String data);

        void UserTopReturn(String data);
    }

    interface Presenter extends IPresenter<View> {
        void getDynamicList(String data_type, String by_user_id, String page_num);

        void Zan(String data_type, String d_id);

        void RemoveZan(String data_type, String d_id);

        void DeleteDynamic(String data_type, String d_id);

        void UploadImg(List<File> data);

        void UpdataAvatarUrl(String avatar_url);

        /**
         * The six strings are forwarded by position, and the implementing presenter names them
         * differently, so callers must keep this order.
         */
        void FeedBack(String by_user_id, String bug_desc, String bug_images, String bug_user_nick,
                      String bug_nick, String bug_user_id);

        void UserHomePage(String data_type, String d_id);

        /**
         * Twelve profile texts, passed on to the edit request in this same order.
         */
        void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String features,
                              String been_to_city, String like_music, String like_movie, String like_book, String like_food,
                              String like_sports, String like_pets, String self_info);

        void UserTop(String d_id, String d_type);

    }
}
