/*
 * Carries out the member detail screen's actions as network requests and forwards each success to
 * DetailContract.View. Every method follows one pattern: it creates an anonymous request subclass
 * whose requestOnSuccess calls the matching view callback, keeps it in that method's field, then
 * starts it with the arguments. Fourteen requests also receive the lifecycle provider via
 * getProvider(); InviteAddInfo, GetWechatTelQq, PayDiamondContact, GiftList and SendGift start
 * theirs without it. Only FeedBack and PayDiamondContact override requestOnError, turning the
 * message into a Throwable for the view's onError.
 */
package com.tortedex.sevendayslovers.ui.main.home.detail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.High;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.AddBlackListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.AgreeAddFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.AttentionRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DeleteDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.DynamicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FeedBackRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetWechatTelQqRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GiftListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.InviteAddInfoRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MemberDetailsRequestImpl;
import com.tortedex.sevendayslovers.http.impl.OnlineRemindRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayDiamondContactRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveBlackListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveCpRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.RemoveZanRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendGiftRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SendGreetNotesRequestImpl;
import com.tortedex.sevendayslovers.http.impl.ZanRequestImpl;
import com.tortedex.sevendayslovers.result.GetWechatTelQqResult;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class DetailPresneter  extends
        BasePresenter<DetailContract.View> implements DetailContract.Presenter {

    private High mHigh;
    private List<High> highList;

    /**
     * One field per request type; each holds the latest request object its method created and is
     * replaced, not reused, on the next call.
     */
    private DynamicListRequestImpl dynamicListRequest;
    private MemberDetailsRequestImpl memberDetailsRequest;
    private AgreeAddFriendRequestImpl agreeAddFriendRequest;
    private RemoveFriendRequestImpl removeFriendRequest;
    private RemoveCpRequestImpl removeCpRequest;
    private AddBlackListRequestImpl addBlackListRequest;
    private RemoveBlackListRequestImpl removeBlackListRequest;
    private ZanRequestImpl zanRequest;
    private RemoveZanRequestImpl removeZanRequest;
    private DeleteDynamicRequestImpl deleteDynamicRequest;
    private SendGreetNotesRequestImpl sendGreetNotesRequest;
    private AttentionRequestImpl attentionRequest;
    private InviteAddInfoRequestImpl inviteAddInfoRequest;
    private OnlineRemindRequestImpl onlineRemindRequest;
    private FeedBackRequestImpl feedBackRequest;
    private GetWechatTelQqRequestImpl getWechatTelQqRequest;
    private PayDiamondContactRequestImpl payDiamondContactRequest;
    private GiftListRequestImpl giftListRequest;
    private SendGiftRequestImpl sendGiftRequest;

    private boolean showViewOne;
    private boolean showViewTwo;

    /**
     * The provider is stored by BasePresenter and handed to the requests that take one through
     * getProvider().
     */
    public DetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }


    @Override
    public void getDynamicList(String type, String by_user_id, String page_num) {
        // page_num stays a String and reaches DynamicList unchanged along with type and
        // by_user_id; the resulting Dynamic list goes to getDynamicListReturn as delivered.
        dynamicListRequest = new DynamicListRequestImpl() {
            @Override
            public void requestOnSuccess(List<Dynamic> data) {
                getView().getDynamicListReturn(data);
            }
        };
        dynamicListRequest.DynamicList(getProvider(), type, by_user_id, page_num);

    }

    @Override
    public void getMemberDetails(String by_user_id) {
        // On success the MemberDetails object is passed to the view; no error callback is
        // overridden for this request.
        memberDetailsRequest = new MemberDetailsRequestImpl() {
            @Override
            public void requestOnSuccess(MemberDetails data) {
                getView().getMemberDetailsReturn(data);
            }
        };
        memberDetailsRequest.MemberDetails(getProvider(), by_user_id);
    }

    @Override
    public void AgreeAddFriend(String by_user_id, String type) {
        // Sends the user id with a type string; the view receives the reply String unchanged.
        agreeAddFriendRequest = new AgreeAddFriendRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AgreeAddFriendReturn(data);
            }
        };
        agreeAddFriendRequest.AgreeAddFriend(getProvider(), by_user_id, type);

    }

    /**
     * RemoveFriend, AddBlackList and RemoveBlackList each send only by_user_id and pass the
     * returned String straight to their callbacks.
     */
    @Override
    public void RemoveFriend(String by_user_id) {
        removeFriendRequest = new RemoveFriendRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveFriendReturn(data);
            }
        };
        removeFriendRequest.RemoveFriend(getProvider(), by_user_id);

    }

    @Override
    public void RemoveCp(String by_user_id, String type) {
        // Forwards type along with the user id, unlike RemoveFriend, which sends only the id.
        removeCpRequest = new RemoveCpRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveCpReturn(data);
            }
        };
        removeCpRequest.RemoveCp(getProvider(), by_user_id, type);

    }

    @Override
    public void AddBlackList(String by_user_id) {
        addBlackListRequest = new AddBlackListRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AddBlackListReturn(data);
            }
        };
        addBlackListRequest.AddBlackList(getProvider(), by_user_id);

    }

    @Override
    public void RemoveBlackList(String by_user_id) {
        removeBlackListRequest = new RemoveBlackListRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().RemoveBlackListReturn(data);
            }
        };
        removeBlackListRequest.RemoveBlackList(getProvider(), by_user_id);

    }

    /**
     * Zan and RemoveZan take the same zan_id and type but report through separate callbacks, so
     * the view can tell which of the two finished.
     */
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
    public void DeleteDynamic(String data_type, String d_id) {
        deleteDynamicRequest = new DeleteDynamicRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Calls DeleteDynamicRetuen, the DetailContract spelling, while
                // CalendarPresenter's version of this request calls DeleteDynamicReturn.
                getView().DeleteDynamicRetuen(data);
            }
        };
        deleteDynamicRequest.DeleteDynamic(getProvider(), data_type, d_id);

    }

    @Override
    public void SendGreetNotes(String by_user_id) {
        // Sends only the user id, with the provider.
        sendGreetNotesRequest = new SendGreetNotesRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().SendGreetNotesReturn(data);
            }
        };
        sendGreetNotesRequest.SendGreetNotes(getProvider(), by_user_id);

    }

    /**
     * type is an int here and goes to AttentionRequestImpl unchanged.
     */
    @Override
    public void Attention(String by_user_id, int type) {
        attentionRequest = new AttentionRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AttentionReturn(data);
            }
        };
        attentionRequest.Attention(getProvider(), by_user_id, type);

    }

    @Override
    public void InviteAddInfo(int type, String unique_id) {
        inviteAddInfoRequest = new InviteAddInfoRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().InviteAddInfoReturn(data);
            }
        };
        // Started without getProvider(), taking only type and unique_id.
        inviteAddInfoRequest.InviteAddInfo(type, unique_id);

    }

    @Override
    public void OnlineRemind(int now, String by_user_id) {
        onlineRemindRequest = new OnlineRemindRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().OnlineRemindReturn(data);
            }
        };
        // now is an int passed through unchanged with the user id.
        onlineRemindRequest.OnlineRemind(getProvider(), now, by_user_id);

    }

    @Override
    public void FeedBack(String by_user_id, String d_id, String pcw_id, String type, String msg, String img) {
        feedBackRequest = new FeedBackRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // Returns early when the view holder or the object it holds is null, so a late
                // feedback result does not reach a released view.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().FeedBackReturn(data);
            }

            @Override
            public void requestOnError(String message) {
                // Wraps the error message in a Throwable for the view's onError.
                getView().onError(new Throwable(message));
            }
        };
        feedBackRequest.FeedBack(getProvider(), by_user_id, d_id, pcw_id, type, msg, img);

    }

    /**
     * type is final so the anonymous callback can hand it back with the result, letting
     * GetWechatTelQqReturn know which type was asked for.
     */
    @Override
    public void GetWechatTelQq(final String type, String unique_id) {
        getWechatTelQqRequest = new GetWechatTelQqRequestImpl() {
            @Override
            public void requestOnSuccess(GetWechatTelQqResult getWechatTelQqResult) {
                getView().GetWechatTelQqReturn(type, getWechatTelQqResult);
            }
        };
        getWechatTelQqRequest.GetWechatTelQq(type, unique_id);

    }

    /**
     * Echoes type the same way and, unlike most requests here, reports failures to onError.
     */
    @Override
    public void PayDiamondContact(final String type, String au_aq_id) {
        payDiamondContactRequest = new PayDiamondContactRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(String data) {
                getView().PayDiamondContactReturn(type, data);
            }
        };
        payDiamondContactRequest.PayDiamondContact(type, au_aq_id);

    }

    /**
     * Takes no arguments and is started without a provider; the GiftListResult goes to the view
     * untouched.
     */
    @Override
    public void GiftList() {
        giftListRequest = new GiftListRequestImpl() {
            @Override
            public void requestOnSuccess(GiftListResult giftListResult) {
                getView().GiftListReturn(giftListResult);
            }
        };
        giftListRequest.GiftList();
    }

    /**
     * gift_id fills the contract's sd_id position; it is forwarded first, followed by by_user_id,
     * and the call takes no provider.
     */
    @Override
    public void SendGift(String gift_id, String by_user_id) {
        sendGiftRequest = new SendGiftRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().SendGiftReturn(data);
            }
        };
        sendGiftRequest.SendGift(gift_id, by_user_id);
    }
}
