/*
 * Connects the detail screen's view to six HTTP request implementations. Each method creates a new
 * anonymous request subclass whose success callback calls the matching DetailContract.View method,
 * keeps it in a field, and starts it with the LifecycleProvider from the constructor. Zan and
 * RemoveZan capture their type argument inside the callback and return it with the result, so the
 * view knows which kind of target the response belongs to. FeedBack is the only call that also
 * overrides requestOnError and checks the view reference before delivering success.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.http.impl.AddReviewRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PunchCardDetailsRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ReviewListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class DetailPresneter extends BasePresenter<DetailContract.View> implements DetailContract.Presenter {

    /**
     * Each field holds only the most recent request of its kind and is overwritten on every call.
     */
    private PunchCardDetailsRequestImpl punchCardDetailsRequest;
    private ReviewListRequestImpl reviewListRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private AddReviewRequestImpl addReviewRequest;
    private FeedBackRequestImpl feedBackRequest;


    public DetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getPunchCardDetails(String pcw_id) {
        punchCardDetailsRequest = new PunchCardDetailsRequestImpl() {
            @Override
            public void requestOnSuccess(Dynamic data) {
                getView().getPunchCardDetailsReturn(data);
            }
        };
        punchCardDetailsRequest.PunchCardDetails(getProvider(), pcw_id);
    }

    @Override
    public void getReviewList(String pcw_id, String d_id, String page_num) {
        reviewListRequest = new ReviewListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Review> data) {
                getView().getReviewListReturn(data);
            }
        };
        // The review list is looked up by pcw_id and d_id together. The page number is forwarded
        // as given, and the view receives each page exactly as returned.
        reviewListRequest.ReviewList(getProvider(), pcw_id, d_id, page_num);
    }

    @Override
    public void Zan(String zan_id, String type) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // type is captured from the enclosing call, so each response is paired with the
                // type of its own request even when several are in flight.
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
                // Same pairing as Zan: the view learns which type of target lost its like.
                getView().RemoveZanRetuen(type, data);
            }
        };
        removeZanRequest.RemoveZan(getProvider(), zan_id, type);
    }

    @Override
    public void AddReview(String pcw_id, String d_id, String upper_id, String msg,
                          String at_nick_name, String at_user_id, String reply_user_id, String reply_nick_name) {
        addReviewRequest = new AddReviewRequestImpl() {
            @Override
            public void requestOnSuccess(ReviewId data) {
                getView().AddReviewRetuen(data);
            }
        };
        // All eight values go to the request in parameter order. Null or empty mention and reply
        // fields are passed through unchanged.
        addReviewRequest.AddReview(getProvider(), pcw_id, d_id, upper_id, msg, at_nick_name, at_user_id, reply_user_id, reply_nick_name);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Delivery is skipped when the base view reference, or the object it holds, is
                // null. The other callbacks in this class call getView() directly.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                // The server message becomes a Throwable for the view's generic onError.
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
    }
}
