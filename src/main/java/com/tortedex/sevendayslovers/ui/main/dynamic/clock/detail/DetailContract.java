/*
 * Declares the contract between a detail screen and its presenter. Each Presenter request has a
 * View callback that receives its result: details, a paged review list, like and unlike, a newly
 * added review's id, and feedback.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewId;

import java.util.List;

public class DetailContract {

    /**
     * Callbacks the presenter calls once each request succeeds.
     */
    interface View extends IView {

        void getPunchCardDetailsReturn(Dynamic data);

        void getReviewListReturn(List<Review> reviewList);

        /**
         * Like and unlike results carry back the type string that was sent, so the view can tell
         * which kind of target changed.
         */
        void ZanRetuen(String type, String data);

        void RemoveZanRetuen(String type, String data);

        void AddReviewRetuen(ReviewId reviewId);

        void FeedBackReturn(String data);
    }

    interface Presenter extends IPresenter<View> {

        void getPunchCardDetails(String pcw_id);

        /**
         * The page number travels as a string, like every id in this contract.
         */
        void getReviewList(String pcw_id, String d_id,  String page_num);
        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        /**
         * Takes the parent id plus the at_ and reply_ fields, which callers may leave null or
         * empty when there is no mention or reply target.
         */
        void AddReview(String pcw_id, String d_id, String upper_id, String msg, String at_nick_name, String at_user_id, String reply_user_id, String reply_nick_name);

        void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);

    }
}
