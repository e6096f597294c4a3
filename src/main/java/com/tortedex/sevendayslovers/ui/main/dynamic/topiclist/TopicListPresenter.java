/*
 * Turns each contract call into one HTTP request and hands success results to the matching view
 * method. Every call builds a new anonymous request object, passes it the lifecycle provider given
 * at construction, and reaches the view through getView() when the reply arrives. Only FeedBack
 * checks that the view is still attached before updating it, and only FeedBack overrides error
 * handling. The other requests keep the request classes' default error behaviour.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.topiclist;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetTopicInfoRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoEditRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class TopicListPresenter extends BasePresenter<TopicListContract.View> implements
  TopicListContract.Presenter {

  /**
   * Each field is replaced on every call, so it refers only to the latest request of its kind;
   * earlier requests are not cancelled here.
   */
  private GetTopicInfoRequsetImpl getTopicInfoRequset;
  private DynamicListRequestImpl dynamicListRequest;
  private ZanRequestImpl zanRequest;
  private RemoveZanRequestImpl removeZanRequest;
  private DeleteDynamicRequestImpl deleteDynamicRequest;
  private FeedBackRequestImpl feedBackRequest;

  public TopicListPresenter(
    LifecycleProvider mProvider) {
    // The base class stores the provider, and every request reads it back through getProvider().
    super(mProvider);
  }

  @Override
  public void GetTopicInfo(String t_id, String type) {
    getTopicInfoRequset = new GetTopicInfoRequsetImpl() {
      @Override
      public void requestOnSuccess(Topic data) {
        getView().GetTopicInfoReturn(data);
      }
    };
    getTopicInfoRequset.GetTopicInfo(getProvider(), t_id, type);
  }

  @Override
  public void DynamicList(String type, String by_user_id, String t_id, String t_order, String page_num) {
    dynamicListRequest = new DynamicListRequestImpl() {
      @Override
      public void requestOnSuccess(List<Dynamic> data) {
        getView().DynamicListRetuen(data);
      }
    };
    dynamicListRequest.DynamicList(getProvider(), type, by_user_id, t_id, t_order, page_num);
  }

  @Override
  public void Zan(String zan_id, String type) {
    zanRequest = new ZanRequestImpl() {
      @Override
      public void requestOnSuccess(String data) {
        // type is captured from the method parameter, so the view gets back the same type that was
        // passed to Zan, for example Zan("12", "1") reports ZanRetuen("1", data).
        getView().ZanRetuen(type, data);
      }
    };
    zanRequest.Zan(getProvider(), zan_id, type);
  }

  @Override
  public void RemoveZan(String zan_id, String type) {
    removeZanRequest = new RemoveZanRequestImpl() {
      @Override
      public void requestOnSuccess(String data) {
        // As with Zan, the type passed to RemoveZan is echoed back to the view together with the
        // server data.
        getView().RemoveZanRetuen(type, data);
      }
    };
    removeZanRequest.RemoveZan(getProvider(), zan_id, type);
  }

  @Override
  public void DeleteDynamic(String data_type, String d_id) {
    deleteDynamicRequest = new DeleteDynamicRequestImpl() {
      @Override
      public void requestOnSuccess(String data) {
        getView().DeleteDynamicRetuen(data);
      }
    };
    deleteDynamicRequest.DeleteDynamic(getProvider(), data_type, d_id);
  }

  @Override
  public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
    feedBackRequest = new FeedBackRequestImpl() {
      @Override
      public void requestOnSuccess(String data) {
        // Returns without touching the view when the reference or its target is gone, for example
        // when the screen closed before the reply arrived.
        if (getBaseView() == null || getBaseView().get() == null) return;
        getView().FeedBackReturn(data);
      }

      @Override
      public void requestOnError(String message) {
        // The server message is wrapped in a Throwable so the view's general onError path handles
        // it.
        getView().onError(new Throwable(message));
      }
    };
    feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
  }

  @Override
  public void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String features, String been_to_city
          , String like_music, String like_movie, String like_book, String like_food, String like_sports, String like_pets, String self_info) {
    // Unlike the other requests, this one is held only in a local variable and not in a field.
    PersonalInfoEditRequestImpl personalInfoEditRequest = new PersonalInfoEditRequestImpl() {
      @Override
      public void requestOnSuccess(String data) {
        getView().personalInfoEditReturn(data);
      }
    };
    // The argument order must match PersonalInfoEdit's parameter order; all twelve values are
    // strings, so a swap would compile without any error.
    personalInfoEditRequest.PersonalInfoEdit(getProvider(), growth_experience, recently_busy, future_want, features, been_to_city
            , like_music, like_movie, like_book, like_food, like_sports, like_pets, self_info);
  }
}
