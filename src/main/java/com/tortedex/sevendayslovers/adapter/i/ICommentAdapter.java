/*
 * Declares four callbacks that receive a Review, one of them also a ReviewReply, so the host can
 * act on them.
 */
package com.tortedex.sevendayslovers.adapter.i;

import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewReply;

public interface ICommentAdapter {
    void toCommentReplyActivity(Review review);

    void toAddReviewReview(Review review, ReviewReply reviewReply);

    void toAddReviewReply(Review review);

    void toZanReviewReply(Review review);
}
