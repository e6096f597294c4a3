/*
 * Presenter for the detail screen that maps every contract method to one network request object
 * and passes its result on to the view. Each method creates an anonymous request subclass and
 * overrides requestOnSuccess, and for some requests also requestOnError, so that it calls the
 * matching View method. It then starts the request, in most cases passing getProvider() from the
 * constructor's lifecycle provider. Several callbacks first check getBaseView() and the value it
 * holds, and skip the view call when either is null, so a result that arrives with no view
 * attached is dropped.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.http.impl.AddReviewRequestImpl;
import com.tortedex.sevendayslovers.http.impl.AttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ChaoticDryRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicDetailsRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ReviewListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class DetailPresneter extends BasePresenter<DetailContract.View> implements DetailContract.Presenter {
    /**
     * These fields keep only the latest request of each kind, and the pay and ChaoticDry requests
     * are never stored in a field.
     */
    private DynamicDetailsRequestImpl dynamicDetailsRequest;
    private ReviewListRequestImpl reviewListRequest;
    private DeleteDynamicRequestImpl deleteDynamicRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private AddReviewRequestImpl addReviewRequest;
    private AttentionRequestImpl attentionRequest;
    private FeedBackRequestImpl feedBackRequest;

    public DetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getDynamicDetails(String d_id) {
        dynamicDetailsRequest = new DynamicDetailsRequestImpl() {
            @Override
            public void requestOnSuccess(Dynamic data) {
                getView().getDynamicDetailsRetuen(data);
            }

            @Override
            public void requestOnError(String message) {
                // The server message is wrapped in a Throwable so that the view's onError receives
                // it as the throwable's message.
                getView().onError(new Throwable(message));
            }
        };
        dynamicDetailsRequest.DynamicDetails(getProvider(), d_id);
    }

    @Override
    public void getReviewList(String pcw_id, String d_id, String page_num) {
        reviewListRequest = new ReviewListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Review> data) {
                getView().getReviewListRetuen(data);

            }
        };
        reviewListRequest.ReviewList(getProvider(), pcw_id, d_id, page_num);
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
    public void Zan(String zan_id, String type) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // type is captured from the method argument and passed back, so callbacks for
                // different type values can be told apart.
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
                // This mirrors Zan: type is passed back unchanged with the response to the
                // removal.
                getView().RemoveZanRetuen(type, data);
            }
        };
        removeZanRequest.RemoveZan(getProvider(), zan_id, type);
    }

    @Override
    public void AddReview(String pcw_id, String d_id, String upper_id, String msg, String at_nick_name, String at_user_id, String reply_user_id, String reply_user_nick_name) {
        addReviewRequest = new AddReviewRequestImpl() {
            @Override
            public void requestOnSuccess(ReviewId data) {
                getView().AddReviewRetuen(data);
            }
        };
        addReviewRequest.AddReview(getProvider(), pcw_id, d_id, upper_id, msg, at_nick_name, at_user_id, reply_user_id, reply_user_nick_name);
    }

    @Override
    public void Attention(String by_user_id, int type) {
        attentionRequest = new AttentionRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AttentionReturn(data);
            }
        };
        // The int type goes straight into the request, with no conversion to a String.
        attentionRequest.Attention(getProvider(), by_user_id, type);
    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // This returns without calling the view when there is no view holder or the holder
                // is empty, so a late feedback response is ignored.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                // Unlike the success path, this error path calls getView() without first checking
                // getBaseView().
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);
    }

    @Override
    public void PayDiamondContact(String type, String by_user_id) {
        // This request is started without a lifecycle provider, and the anonymous object is not
        // kept in any field.
        new PayDiamondContactRequestImpl() {
            @Override
            public void requestOnError(String message) {
                // A message equal to the literal "成功" counts as success: message "成功" leads to
                // PayDiamondContactReturn(type, "成功"), while any other text, such as "x", leads to
                // onError(new Throwable("x")).
                if ("成功".equals(message)) {
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().PayDiamondContactReturn(type, message);
                    }
                } else {
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().onError(new Throwable(message));
                    }
                }
            }

            @Override
            public void requestOnSuccess(String data) {
                // This uses the same view guard as the error path, and type is passed back so the
                // view can match the reply to its request.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().PayDiamondContactReturn(type, data);
                }
            }
        }.PayDiamondContact(type, by_user_id);
    }

    @Override
    public void ChaoticDry(String type, String contact_type, String by_user_id) {
        // Only success is overridden here, and the whole result object goes to ChaoticDryReturn
        // when a view is attached.
        new ChaoticDryRequestImpl() {
            @Override
            public void requestOnSuccess(ChaoticDryResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().ChaoticDryReturn(data);
                }
            }
        }.ChaoticDry(getProvider(), type, contact_type, by_user_id);
    }
}
