/*
 * Declares the contract between the feed screen and its presenter: the Presenter starts
 * network-backed requests, and the View receives each one's result through a matching callback.
 * The requests cover feed and punch-card-wall pages, likes (Zan), banners, topics, deleting posts,
 * follow suggestions and following, profile editing, report types, feedback and hiding a user.
 * Most callbacks take either a typed list or the String data the request delivered.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.DynamicConcernListResult;
import com.tortedex.sevendayslovers.bean.DynamicRemindIsRead;
import com.tortedex.sevendayslovers.bean.ReportType;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

public class DynamicContract {

    /**
     * Callbacks the presenter makes after a request succeeds. The names do not always mirror the
     * request: GetBanner answers through SetBanner, and DeleteDynamic answers through
     * DeleteDynamicRetuen.
     */
    interface View extends IView {

        void NewDynamicListReturn(List<Dynamic> dynamicList);

        void RecommendAttentionReturn(List<DynamicConcernListResult> dynamicConcernListResultList);

        void AttentionReturn(String data_type);

        void DeleteDynamicRetuen(String data_type);

        void GetTopicListReturn(List<Topic> data);

        void DynamicRemindIsReadReturn(DynamicRemindIsRead data);

        void RemoveZanRetuen(String data_type);

        void SetBanner(List<Banner> data);

        void ZanRetuen(String data_type);

        void personalInfoEditReturn(String data_type);

        void ReportTypeReturn(List<ReportType> reportTypeList);

        void FeedBackReturn(String data_type);

        void HideUserReturn(String data_type);

        void getPunchCardWallListReturn(List<Dynamic> data);
    }

    /**
     * Each method starts one asynchronous request and returns at once. The outcome arrives later
     * through the paired View callback, or does not arrive if the view has gone.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * Paging comes first here but second in getPunchCardWallList, so check the order when
         * moving arguments between the two.
         */
        void NewDynamicList(String page_num, String type, String by_user_id, String t_id, String t_order, String lat, String lng);

        void getPunchCardWallList(String type, String page_num, String cp_id, String ct_id);

        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        void DynamicRemindIsRead();

        void GetBanner(String type);

        void GetTopicList(String type);

        void DeleteDynamic(String data_type, String d_id);

        void RecommendAttention();

        /**
         * The only request that takes an int type; all the others take String values.
         */
        void Attention(String by_user_id, int type);

        void personalInfoEdit(String growth_experience,
                              String recently_busy,
                              String future_want,
                              String features,
                              String been_to_city,
                              String like_music,
                              String like_movie,
                              String like_book,
                              String like_food,
                              String like_sports,
                              String like_pets,
                              String self_info);

        void ReportType();

        /**
         * Both a d_id and a pcw_id are passed through unchanged. Feedback can therefore refer to
         * either kind of item.
         */
        void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);

        void HideUser(String by_user_id);

    }
}
