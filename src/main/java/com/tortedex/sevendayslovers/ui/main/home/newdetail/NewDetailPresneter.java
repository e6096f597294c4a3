/*
 * Runs the detail screen's server requests and hands their results to the view. Each method builds
 * an anonymous request object that overrides requestOnSuccess, and then starts it. Uploads,
 * feedback and diamond contact also override requestOnError. Most callbacks first check that the
 * reference from getBaseView() still holds a view, because a response can arrive after the screen
 * is gone. The first seven methods keep their request in a field that each new call overwrites;
 * the rest use a local.
 */
package com.tortedex.sevendayslovers.ui.main.home.newdetail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.AddBlackListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.AttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ChaoticDryRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DiamondOnlineRemindRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DiamondOnlineStatusRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.OnlineRemindRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PersonalInfoEditRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveBlackListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataAvatarUrlRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UserHomePageRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.DiamondOnlineStatusResult;
import com.tortedex.sevendayslovers.result.UserHomePageResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class NewDetailPresneter extends BasePresenter<NewDetailContract.View> implements NewDetailContract.Presenter {
    /**
     * The provider goes to BasePresenter and comes back through getProvider(), which most requests
     * below receive when they are started.
     */
    public NewDetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Holds only the latest dynamic list request; each call replaces the reference with a new
     * object.
     */
    private DynamicListRequestImpl dynamicListRequest;

    @Override
    public void getDynamicList(String type, String by_user_id, String page_num) {
        dynamicListRequest = new DynamicListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Dynamic> data) {
                // Both checks are needed: getBaseView() may return null, and the reference it
                // returns may no longer hold a view. In either case the result is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().getDynamicListReturn(data);
                }

            }
        };
        dynamicListRequest.DynamicList(getProvider(), type, by_user_id,page_num);
    }

    private ZanRequestImpl zanRequest;
    @Override
    public void Zan(String zan_id, String type) {
        zanRequest = new ZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ZanRetuen(data);
            }
        };
        zanRequest.Zan(getProvider(),zan_id,type);
    }

    private RemoveZanRequestImpl removeZanRequest;
    @Override
    public void RemoveZan(String zan_id, String type) {
        removeZanRequest = new RemoveZanRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().RemoveZanRetuen(data);
                }
            }
        };
        removeZanRequest.RemoveZan(getProvider(),zan_id,type);
    }

    private DeleteDynamicRequestImpl deleteDynamicRequest;
    @Override
    public void DeleteDynamic(String data_type, String d_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().DeleteDynamicRetuen(data);
                }
            }
        };
        deleteDynamicRequest.DeleteDynamic(getProvider(),data_type,d_id);
    }

    private UploadImgRequestImpl uploadImgRequest;
    @Override
    public void UploadImg(List<File> files) {
        uploadImgRequest = new UploadImgRequestImpl() {

            @Override
            public void requestOnSuccess(UploadImg data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().onUploadSuccess(data);
                }
            }

            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().onError(new Throwable(message));
                }
            }
        };
        uploadImgRequest.UploadImg(getProvider(),files);
    }

    private UpdataAvatarUrlRequestImpl updataAvatarUrlRequest;
    @Override
    public void UpdataAvatarUrl(String avatar_url) {
        // The callback reports the avatar_url that was sent, not the server's reply in data, so
        // the view receives the address it asked to save and data is ignored.
        updataAvatarUrlRequest = new UpdataAvatarUrlRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().updataAvatarUrlRetuen(avatar_url);
                }
            }
        };
        updataAvatarUrlRequest.UpdataAvatarUrl(getProvider(),avatar_url);
    }

    private FeedBackRequestImpl feedBackRequest;
    @Override
    public void FeedBack(String by_user_id, String d_id, String pwc_id, String type, String msg, String img_url) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().FeedBackReturn(data);
                }
            }

            @Override
            public void requestOnError(String message) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().onError(new Throwable(message));
                }
            }
        };
        feedBackRequest.FeedBack(getProvider(),by_user_id,d_id,pwc_id,type,msg,img_url);
    }

    @Override
    public void UserHomePage(String pwc_id, String by_user_id) {
        // From here on each request lives in a local variable, so nothing in this presenter keeps
        // a handle to it after the call starts.
        UserHomePageRequestImpl userHomePageRequest = new UserHomePageRequestImpl() {
            @Override
            public void requestOnSuccess(UserHomePageResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserHomePageReturn(data);
                }
            }
        };
        // The result object reaches the view unchanged; pwc_id and by_user_id keep the contract's
        // order.
        userHomePageRequest.UserHomePage(getProvider(),pwc_id,by_user_id);
    }

    @Override
    public void AddBlackList(String by_user_id) {
        AddBlackListRequestImpl addBlackListRequest = new AddBlackListRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().AddBlackListReturn(data);
                }
            }
        };
        addBlackListRequest.AddBlackList(getProvider(),by_user_id);
    }

    @Override
    public void RemoveBlackList(String by_user_id) {
        RemoveBlackListRequestImpl removeBlackListRequest = new RemoveBlackListRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().RemoveBlackListReturn(data);
                }
            }
        };
        removeBlackListRequest.RemoveBlackList(getProvider(),by_user_id);
    }

    @Override
    public void Attention(String by_user_id, int data_type) {
        AttentionRequestImpl attentionRequest = new AttentionRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().AttentionReturn(data);
                }
            }
        };
        // data_type travels as an int straight to the request.
        attentionRequest.Attention(getProvider(),by_user_id,data_type);
    }

    @Override
    public void OnlineRemind(int contact_type, String by_user_id) {
        // contact_type is captured by the callback and echoed back with the result, so the view
        // can tell replies for different contact types apart.
        OnlineRemindRequestImpl onlineRemindRequest = new OnlineRemindRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().OnlineRemindReturn(contact_type,data);
                }
            }
        };
        onlineRemindRequest.OnlineRemind(getProvider(),contact_type,by_user_id);
    }

    @Override
    public void PayDiamondContact(String contact_type, String by_user_id) {
        PayDiamondContactRequestImpl payDiamondContactRequest = new PayDiamondContactRequestImpl() {
            @Override
            public void requestOnError(String message) {
                // A "成功" message arriving here still counts as success
                if ("成功".equals(message)) {
                    if (getBaseView() != null && getBaseView().get() != null) {
                        // The message itself is passed as the result, in the same slot that a
                        // normal success fills with data.
                        getView().PayDiamondContactReturn(contact_type,message);
                    }
                }else {
                    // Any other message is reported to the view as a failure, wrapped in a
                    // Throwable.
                    if (getBaseView() != null && getBaseView().get() != null) {
                        getView().onError(new Throwable(message));
                    }
                }

            }

            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    // This path and the special error path both call PayDiamondContactReturn with
                    // the same contact_type, so the view sees the same call either way.
                    getView().PayDiamondContactReturn(contact_type,data);
                }
            }
        };
        payDiamondContactRequest.PayDiamondContact(contact_type,by_user_id);
    }

    @Override
    public void ChaoticDry(String contact_type, String open_id, String by_user_id) {
        ChaoticDryRequestImpl chaoticDryRequest = new ChaoticDryRequestImpl() {
            @Override
            public void requestOnSuccess(ChaoticDryResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().ChaoticDryReturn(data);
                }
            }
        };
        chaoticDryRequest.ChaoticDry(getProvider(),contact_type,open_id,by_user_id);
    }

    @Override
    public void UnveilMask(String pwc_id) {
        UnveilMaskRequestImpl unveilMaskRequest = new UnveilMaskRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UnveilMaskReturn(data);
                }
            }
        };
        unveilMaskRequest.UnveilMask(getProvider(),pwc_id);
    }

    @Override
    public void DiamondOnlineStatus(String by_user_id) {
        DiamondOnlineStatusRequestImpl diamondOnlineStatusRequest = new DiamondOnlineStatusRequestImpl() {
            @Override
            public void requestOnSuccess(DiamondOnlineStatusResult data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().DiamondOnlineStatusReturn(data);
                }
            }
        };
        diamondOnlineStatusRequest.DiamondOnlineStatus(getProvider(),by_user_id);
    }

    @Override
    public void DiamondOnlineRemind(String by_user_id) {
        DiamondOnlineRemindRequestImpl diamondOnlineRemindRequest = new DiamondOnlineRemindRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().DiamondOnlineRemindReturn(data);
                }
            }
        };
        diamondOnlineRemindRequest.DiamondOnlineRemind(getProvider(),by_user_id);
    }

    @Override
    public void personalInfoEdit(String growth_experience, String recently_busy, String future_want, String like_features, String been_to_city, String like_music, String like_movie, String like_book, String like_food, String like_sports, String like_pets, String self_info) {
        PersonalInfoEditRequestImpl personalInfoEditRequest = new PersonalInfoEditRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().personalInfoEditReturn(data);
            }

        };
        // All twelve arguments are Strings, so the order here must match the request method's
        // parameter order. A swap would still compile and would send values under the wrong names.
        personalInfoEditRequest.PersonalInfoEdit(getProvider(),
                growth_experience,
                recently_busy,
                future_want,
                like_features,
                been_to_city,
                like_music,
                like_movie,
                like_book,
                like_food,
                like_sports,
                like_pets,
                self_info);
    }

}
