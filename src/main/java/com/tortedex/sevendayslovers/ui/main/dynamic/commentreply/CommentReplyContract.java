/*
 * Defines how the comment-reply screen and its presenter talk to each other. The presenter takes
 * the inputs for loading a comment's replies, for liking or unliking, and for posting a reply, and
 * each request's result comes back through the View callback with the matching name.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.commentreply;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.bean.ReviewReply;

import java.util.List;

public class CommentReplyContract {
    /**
     * Each callback receives the payload of one successful presenter request.
     */
    interface View extends IView {
        void getReviewReplyListReturn(List<ReviewReply> data);

        void ZanRetuen(String data);

        void RemoveZanRetuen(String data);

        void AddReviewRetuen(ReviewId data);
    }

    interface Presenter extends IPresenter<View> {
        //获取评论中的回复
        void getReviewReplyList(String upper_id, String page_num);

        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        void AddReview(String pcw_id, String d_id, String upper_id, String msg, String at_nick_name,
                       String at_user_id, String reply_user_id, String reply_nick_name);
    }
}
