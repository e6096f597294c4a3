/*
 * Implements the feed presenter by wrapping each request in an anonymous subclass of its request
 * class. The subclass overrides the success callback, and the presenter then starts the request
 * with the lifecycle provider from getProvider(). Every callback first checks that a view is still
 * attached; if none is, it drops the result rather than calling getView(). Requests are not queued
 * or cancelled here, so overlapping calls each deliver their own callback in whatever order they
 * finish. FeedBack is the only method that also sends failures to the view.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.DynamicConcernListResult;
import com.tortedex.sevendayslovers.bean.DynamicRemindIsRead;
import com.tortedex.sevendayslovers.bean.ReportType;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.http.impl.AttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicRemindIsReadRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetBannerRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetTopicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HideUserRequestImpl;
import com.tortedex.sevendayslovers.http.impl.NewDynamicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoEditRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PunchCardWallListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RecommendAttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ReportTypeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class DynamicPresneter extends BasePresenter<DynamicContract.View> implements DynamicContract.Presenter {

    /**
     * Each request field holds the most recent request of its kind. A new call overwrites it, but
     * an earlier request still delivers its own callback, because the anonymous subclass captures
     * the presenter and not the field. None of these fields is read outside the method that sets
     * it.
     */
    private NewDynamicListRequestImpl newDynamicListRequest;

    private PunchCardWallListRequestImpl punchCardWallListRequest;

    private ZanRequestImpl zanRequest;

    private RemoveZanRequestImpl removeZanRequest;

    private DynamicRemindIsReadRequestImpl dynamicRemindIsReadRequest;

    private GetBannerRequestImpl getBannerRequest;

    private GetTopicListRequestImpl getTopicListRequest;

    private DeleteDynamicRequestImpl deleteDynamicRequest;

    private RecommendAttentionRequestImpl recommendAttentionRequest;

    private AttentionRequestImpl attentionRequest;

    private ReportTypeRequestImpl reportTypeRequest;

    private FeedBackRequestImpl feedBackRequest;


    /**
     * The provider goes to the base presenter, and every request below gets it back through
     * getProvider().
     */
    public DynamicPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void NewDynamicList(String page_num, String type, String by_user_id, String t_id, String t_order, String lat, String lng) {
        newDynamicListRequest = new NewDynamicListRequestImpl() {

            @Override
            public void requestOnSuccess(List<Dynamic> dynamicList) {
                // Both the view reference and its target are checked, because the result can
                // arrive after the view has detached. Without this check, getView() could hand
                // back nothing and the call would throw.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().NewDynamicListReturn(dynamicList);
            }

        };

        // Arguments pass through in the same order they were received; paging, filtering and
        // location are all left to the request.
        newDynamicListRequest.NewDynamicList(getProvider(), page_num, type, by_user_id, t_id, t_order, lat, lng);
    }


    @Override
    public void getPunchCardWallList(String type, String page_num, String cp_id, String ct_id) {
        punchCardWallListRequest = new PunchCardWallListRequestImpl() {

            @Override
            public void requestOnSuccess(List<Dynamic> data) {
                // Same detached-view guard. Punch-card results reuse the Dynamic type, so the view
                // can render them like feed items.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().getPunchCardWallListReturn(data);
            }

        };

        punchCardWallListRequest.PunchCardWallList(getProvider(), type, page_num, cp_id, ct_id);
    }


    @Override
    public void Zan(String zan_id, String type) {
        zanRequest = new ZanRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                // Reports the String data from the like request; undoing a like goes through
                // RemoveZan and RemoveZanRetuen instead.
                getView().ZanRetuen(data);
            }

        };

        zanRequest.Zan(getProvider(), zan_id, type);
    }

    @Override
    public void RemoveZan(String zan_id, String type) {
        removeZanRequest = new RemoveZanRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().RemoveZanRetuen(data);
            }

        };

        // zan_id and type are forwarded exactly as in Zan, so a like and its removal address the
        // same target.
        removeZanRequest.RemoveZan(getProvider(), zan_id, type);
    }


    @Override
    public void DynamicRemindIsRead() {
        dynamicRemindIsReadRequest = new DynamicRemindIsReadRequestImpl() {

            @Override
            public void requestOnSuccess(DynamicRemindIsRead data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().DynamicRemindIsReadReturn(data);
            }

        };

        // Takes no parameters of its own; only the provider is passed.
        dynamicRemindIsReadRequest.DynamicRemindIsRead(getProvider());
    }

    @Override
    public void GetBanner(String type) {
        getBannerRequest = new GetBannerRequestImpl() {

            @Override
            public void requestOnSuccess(List<Banner> data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                // Banners reach the view through SetBanner, the one callback here not named after
                // its request.
                getView().SetBanner(data);
            }

        };

        getBannerRequest.GetBanner(getProvider(), type);
    }


    @Override
    public void GetTopicList(String type) {
        getTopicListRequest = new GetTopicListRequestImpl() {

            @Override
            public void requestOnSuccess(List<Topic> data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().GetTopicListReturn(data);
            }

        };

        // type is forwarded as given. Which topics come back depends on the request, not on this
        // presenter.
        getTopicListRequest.GetTopicList(getProvider(), type);
    }


    @Override
    public void DeleteDynamic(String data_type, String d_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().DeleteDynamicRetuen(data);
            }

        };

        // data_type is sent with the request but is not what the view gets back;
        // DeleteDynamicRetuen receives the request's own result string.
        deleteDynamicRequest.DeleteDynamic(getProvider(), data_type, d_id);
    }

    @Override
    public void RecommendAttention() {
        recommendAttentionRequest = new RecommendAttentionRequestImpl() {

            @Override
            public void requestOnSuccess(List<DynamicConcernListResult> dynamicConcernListResultList) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().RecommendAttentionReturn(dynamicConcernListResultList);
            }

        };

        // Takes no arguments, like DynamicRemindIsRead and ReportType.
        recommendAttentionRequest.RecommendAttention(getProvider());
    }


    @Override
    public void Attention(String by_user_id, int type) {
        attentionRequest = new AttentionRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().AttentionReturn(data);
            }
        };
        // The int type is passed through unchanged, and the view only learns the String result.
        attentionRequest.Attention(getProvider(), by_user_id, type);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            // This is the only error override in the class. Every other request leaves failure
            // handling to its request class, so its view callback runs on success alone.
            @Override
            public void requestOnError(String message) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                // The message is wrapped in a Throwable so the view's shared onError path can
                // handle feedback failures; a null message gives a Throwable whose message is also
                // null.
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
    }


    @Override
    public void ReportType() {
        reportTypeRequest = new ReportTypeRequestImpl() {
            @Override
            public void requestOnSuccess(List<ReportType> reportTypeList) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().ReportTypeReturn(reportTypeList);
            }
        };

        reportTypeRequest.ReportType(getProvider());
    }


    @Override
    public void personalInfoEdit(String growth_experience,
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
                                 String self_info) {
        // The request is not kept in a field: the anonymous instance is created and started in a
        // single chained expression. The twelve profile fields are passed positionally, so their
        // order must match PersonalInfoEdit's parameter list.
        new PersonalInfoEditRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().personalInfoEditReturn(data);
            }
        }.PersonalInfoEdit(
                getProvider(),
                growth_experience,
                recently_busy,
                future_want,
                features,
                been_to_city,
                like_music,
                like_movie,
                like_book,
                like_food,
                like_sports,
                like_pets,
                self_info);
    }


    @Override
    public void HideUser(String by_user_id) {
        // Like personalInfoEdit, this request is created and started without being stored. The
        // view hears back only through HideUserReturn on success.
        new HideUserRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().HideUserReturn(data);
            }
        }.HideUser(getProvider(), by_user_id);
    }
}
