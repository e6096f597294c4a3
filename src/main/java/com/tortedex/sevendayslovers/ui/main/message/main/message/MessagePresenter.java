/*
 * Presenter for the message screen, bridging the NetEase IM SDK and the app's own HTTP requests to
 * the view. Recent contacts and user info come from the SDK asynchronously, and only results with
 * code 200 reach the view. attachView registers a recent-contact observer and detachView removes
 * the same instance, so the two calls must be paired. Each server request is built as an anonymous
 * subclass whose success callback forwards the result to the view, and it runs with the provider
 * handed to the constructor.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.message;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.CPStatusFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.IsReadNoticeNumRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetReadNoticeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UnveilMaskRedRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataYxUserRequestImpl;
import com.tortedex.sevendayslovers.result.UnveilMaskRedResult;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    private CPStatusFriendRequestImpl cpStatusFriendRequest;
    private UpdataYxUserRequestImpl updataYxUserRequest;
    private IsReadNoticeNumRequestImpl isReadNoticeNumRequest;
    private SetReadNoticeRequestImpl setReadNoticeRequest;

    MessagePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UnveilMaskRed() {
        new UnveilMaskRedRequestImpl() {
            @Override
            public void requestOnSuccess(UnveilMaskRedResult data) {
                // The view is only called while both the reference and the object it points to
                // exist, so a result arriving after the screen is gone is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UnveilMaskRedReturn(data);
                }
            }

        }.UnveilMaskRed(getProvider());
    }


    // 监听最近联系人的变化
    private Observer<List<RecentContact>> mObserver = recentContacts -> {
        // The changed list is not forwarded; the view is only told that something changed, and it
        // decides whether to refetch.
        getView().onRecentContactChanged();
    };

    /**
     * 拉取最近的联系人
     */
    @Override
    public void doFetchRecentContact() {
        // Asynchronous query of the SDK's recent sessions; any code other than 200 is ignored, so
        // the view gets no callback on failure.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                if (code == 200) {
                    getView().onRecentContactSuccess(recents);

                    List<String> accounts = new ArrayList<>();
                    Observable.from(recents)
                            .map(RecentContact::getContactId)
                            .subscribe(s -> accounts.add(s));

                }
            }
        });
    }


    @Override
    public void doFetchUser(List<RecentContact> recents) {
        // Observable.from over a list emits synchronously on subscribe, so accounts is fully
        // filled before fetchUserInfo runs; an empty recents list sends an empty account list.
        List<String> accounts = new ArrayList<>();
        Observable.from(recents)
                .map(RecentContact::getContactId)
                .subscribe(s -> accounts.add(s));
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> nimUserInfoList, Throwable throwable) {
                        if (code == 200) {
                            // The fetched NimUserInfo list is not passed on; the view only learns
                            // that the fetch succeeded.
                            getView().onUserSuccess();
                        }
                    }
                });
    }


    @Override
    public void doIgnore() {
        // Re-queries recent contacts instead of using any list the view holds, then clears the
        // unread count of each contact as a P2P session; team sessions in the result are also
        // cleared as P2P.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                if (code == 200) {
                    Observable.from(recents)
                            .map(RecentContact::getContactId)
                            .subscribe(s -> {
                                NIMClient.getService(MsgService.class).clearUnreadCount(s, SessionTypeEnum.P2P);
                            });

                }
            }
        });
    }

    /**
     * Registration with true here and removal with false in detachView use the same mObserver
     * field, because the SDK needs the same observer object to unregister it.
     */
    @Override
    public void attachView(MessageContract.View view) {
        super.attachView(view);
        // 监听最近联系人的变化
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserver, true);
    }

    @Override
    public void detachView() {
        super.detachView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserver, false);
    }

    /**
     * 更新用户信息
     */
    @Override
    public void UpdataYxUser(int type, String yx_user_id, String nickName) {
        // type and nickName are never sent; only yx_user_id goes to the server, and the closure
        // hands all three back so the view can tell which update the reply belongs to.
        updataYxUserRequest = new UpdataYxUserRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().UpdataYxUserReturn(data, type, yx_user_id, nickName);
            }
        };
        updataYxUserRequest.UpdataYxUser(getProvider(), yx_user_id);
    }

    /**
     * 是否已读
     */
    @Override
    public void IsReadNoticeNum() {
        // Each call replaces the stored request object; the server's string reply goes to the view
        // unparsed.
        isReadNoticeNumRequest = new IsReadNoticeNumRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().IsReadNoticeNumReturn(data);
            }
        };
        isReadNoticeNumRequest.IsReadNoticeNum(getProvider());
    }

    /**
     * 设置已读
     */
    @Override
    public void SetReadNotice() {
        // Marks notices read on the server, with no arguments apart from the provider; the reply
        // string goes straight to the view.
        setReadNoticeRequest = new SetReadNoticeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().SetReadNoticeReturn(data);
            }
        };
        setReadNoticeRequest.SetReadNotice(getProvider());
    }
}
