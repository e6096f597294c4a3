/*
 * Defines how the dynamic detail screen and its presenter talk to each other. Each Presenter
 * method starts one request, and its outcome comes back through the View callback with the
 * corresponding name. Errors arrive through onError, which View inherits from IView.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail;

import com.tortedex.sevendayslovers.base.IPresenter;
import com.tortedex.sevendayslovers.base.IView;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;

import java.util.List;

public class DetailContract {
    interface View extends IView {
        void getDynamicDetailsRetuen(Dynamic data);

        void getReviewListRetuen(List<Review> data);

        void DeleteDynamicRetuen(String data);

        /**
         * type is the same value given to Presenter.Zan, returned with the server data so that
         * responses for different type values can be told apart.
         */
        void ZanRetuen(String type, String data);

        void RemoveZanRetuen(String type, String data);

        void AddReviewRetuen(ReviewId data);

        void AttentionReturn(String data);

        void FeedBackReturn(String data);

        /**
         * type repeats the argument of Presenter.PayDiamondContact, and data may be either a
         * server payload or a message that the presenter treats as success.
         */
        void PayDiamondContactReturn(String type, String data);

        void ChaoticDryReturn(ChaoticDryResult data);
    }

    interface Presenter extends IPresenter<View> {
        void getDynamicDetails(String d_id);

        void getReviewList(String pcw_id, String d_id, String page_num);

        void DeleteDynamic(String data_type, String d_id);

        void Zan(String zan_id, String type);

        void RemoveZan(String zan_id, String type);

        void AddReview(String pcw_id, String d_id, String upper_id, String msg, String at_nick_name, String at_user_id,
                       String reply_user_id, String reply_user_nick_name);

        /**
         * type is an int here, while every other method in this contract takes its type as a
         * String.
         */
        void Attention(String by_user_id, int type);

        void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img);

        void PayDiamondContact(String type, String by_user_id);

        void ChaoticDry(String type, String contact_type, String by_user_id);
    }
}
