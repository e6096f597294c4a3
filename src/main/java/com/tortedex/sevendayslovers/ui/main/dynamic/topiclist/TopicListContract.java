/*
 * Declares the pair of interfaces that connect the topic list screen with its presenter. Each
 * Presenter call starts one request, and the matching View method receives its result. All
 * parameters are strings, including ids, order and page numbers.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.topiclist;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Topic;

import java.util.List;

public class TopicListContract {

  interface View extends IView {

    void GetTopicInfoReturn(Topic data);

    void DynamicListRetuen(List<Dynamic> data);

    /**
     * The type given here is the one that was passed to Presenter.Zan, so the view can tell which
     * kind of item the result belongs to.
     */
    void ZanRetuen(String type, String data);

    void RemoveZanRetuen(String type, String data);

    void DeleteDynamicRetuen(String data);

    void FeedBackReturn(String data);

    //完善个人资料
    void personalInfoEditReturn(String data);
  }

  /**
   * Typed to this View so the presenter can call straight back into the screen's result methods.
   */
  interface Presenter extends IPresenter<View> {

    void GetTopicInfo(String t_id, String type);

    /**
     * page_num is a string, so the caller formats the page number itself, for example "1" for the
     * first page.
     */
    void DynamicList(String type, String by_user_id, String t_id, String t_order, String page_num);

    void Zan(String zan_id, String type);

    void RemoveZan(String zan_id, String type);

    void DeleteDynamic(String data_type, String d_id);

    void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);

    //完善个人信息
    void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String features, String been_to_city
            , String like_music, String like_movie, String like_book, String like_food, String like_sports, String like_pets, String self_info);
  }
}
