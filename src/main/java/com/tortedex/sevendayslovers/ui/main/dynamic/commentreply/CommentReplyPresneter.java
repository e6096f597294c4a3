/*
 * Presenter that turns each contract call into one network request and hands the success payload
 * to the attached view. Every method builds a fresh anonymous request object whose
 * requestOnSuccess override calls the matching View method. It stores that object in a field, then
 * starts it with getProvider(), which comes from the lifecycle provider given to the constructor.
 * No requestOnError override appears in this class.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.commentreply;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.bean.ReviewReply;
import com.tortedex.sevendayslovers.http.impl.AddReviewRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ReviewReplyListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class CommentReplyPresneter extends BasePresenter<CommentReplyContract.View> implements CommentReplyContract.Presenter {
    /**
     * Each field holds only the request from the latest call of its method, because every call
     * replaces the reference with a new object.
     */
    private ReviewReplyListRequestImpl reviewReplyListRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private AddReviewRequestImpl addReviewRequest;

    /**
     * The provider is kept by the base class, and getProvider() supplies it as the first argument
     * of every request started here.
     */
    public CommentReplyPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getReviewReplyList(String upper_id, String page_num) {
        // The override has to exist before the request starts, because the result only reaches the
        // view through it.
        reviewReplyListRequest = new ReviewReplyListRequestImpl() {
            @Override
            public void requestOnSuccess(List<ReviewReply> data) {
                getView().getReviewReplyListReturn(data);
            }
        };
        reviewReplyListRequest.ReviewReplyList(getProvider(), upper_id, page_num);
    }

    @Override
    public void Zan(String zan_id, String type) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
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
                getView().RemoveZanRetuen(data);
            }
        };
        removeZanRequest.RemoveZan(getProvider(), zan_id, type);
    }

    @Override
    public void AddReview(String pcw_id, String d_id, String upper_id, String msg, String at_nick_name, String at_user_id, String reply_user_id, String reply_nick_name) {
        addReviewRequest = new AddReviewRequestImpl() {
            @Override
            public void requestOnSuccess(ReviewId data) {
                getView().AddReviewRetuen(data);
            }
        };
        // The eight arguments are passed through in the same order the contract declares them, so
        // callers must keep that order.
        addReviewRequest.AddReview(getProvider(), pcw_id, d_id, upper_id, msg, at_nick_name, at_user_id, reply_user_id, reply_nick_name);
    }
}
