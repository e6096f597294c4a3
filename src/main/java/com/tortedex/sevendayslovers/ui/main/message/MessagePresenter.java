package com.tortedex.sevendayslovers.ui.main.message;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.CPStatusFriend;
import com.tortedex.sevendayslovers.http.impl.CPStatusFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetReadFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetReadNoticeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UpdataYxUserRequestImpl;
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

/**
 * Message tab presenter. Recent-contact changes are observed only while a view is attached, and
 * every network callback forwards its result to the current view.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    private CPStatusFriendRequestImpl cpStatusFriendRequest;
    private SetReadFriendRequestImpl setReadFriendRequest;
    private SetReadNoticeRequestImpl setReadNoticeRequest;
    private UpdataYxUserRequestImpl updataYxUserRequest;
    MessagePresenter(LifecycleProvider mProvider) {
        super(mProvider);

    }

    @Override
    public void doFetchRecentContact() {
        // Only result code 200 reaches the view. Any other code, and any exception, is dropped
        // without notifying the view.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        if (code == 200) {
                            getView().onRecentContactSuccess(result);
                            List<String> accounts = new ArrayList<>();
                            Observable.from(result).map(RecentContact::getContactId).subscribe(I -> accounts.add(I));
                        }
                    }
                });
    }

    @Override
    public void doFetchUser(List<RecentContact> result) {
        // Collects the contact id of every recent contact and fetches their user info in one
        // request. The view is told only that the fetch succeeded, not which users were returned.
        List<String> accounts = new ArrayList<>();
        Observable.from(result).map(RecentContact::getContactId).subscribe(I -> accounts.add(I));
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        if (code == 200) {
                            getView().onUserSuccess();
                        }
                    }
                });
    }

    @Override
    public void CPStatusFriend() {
        // Each call builds a new request that replaces the one held in the field, so only the
        // latest request stays referenced here.
        cpStatusFriendRequest = new CPStatusFriendRequestImpl() {
            @Override
            public void requestOnSuccess(CPStatusFriend data) {
                getView().CPStatusFriendReturn(data);
            }
        };
        cpStatusFriendRequest.CPStatusFriend(getProvider());
    }

    @Override
    public void doIgnore() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> result, Throwable exception) {
                        if (code == 200) {
                            // Clears the unread count of every recent contact, treating each one
                            // as a P2P session whatever its real session type.
                            Observable.from(result).map(RecentContact::getContactId).subscribe(i -> NIMClient.getService(MsgService.class).clearUnreadCount(i, SessionTypeEnum.P2P));
                        }
                    }
                });

    }

    @Override
    public void attachView(MessageContract.View view) {
        super.attachView(view);
        // Registering here must stay paired with the unregister in detachView; otherwise the
        // observer keeps firing after the view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserver, true);
    }

    @Override
    public void detachView() {
        super.detachView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mObserver, false);
    }

    /**
     * 消息监听
     */
    private Observer<List<RecentContact>> mObserver = recentContacts -> {
        // Only signals that something changed; the updated contact list itself is not passed on.
        getView().onRecentContactChanged();
    };
    @Override
    public void SetReadFriend() {
        setReadFriendRequest = new SetReadFriendRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().SetReadFriendReturn(data);
            }
        };
        setReadFriendRequest.SetReadFriend(getProvider());
    }

    @Override
    public void SetReadNotice() {
        setReadNoticeRequest = new SetReadNoticeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().SetReadNoticeReturn(data);
            }
        };
        setReadNoticeRequest.SetReadNotice(getProvider());
    }

    @Override
    public void UpdataYxUser(int type ,String yx_user_id, String nickName) {
        updataYxUserRequest = new UpdataYxUserRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                // type and nickName are not sent to the server. They are captured here so the view
                // gets them back together with the server reply.
                getView().UpdataYxUserReturn(data, type, yx_user_id, nickName);

            }
        };
        updataYxUserRequest.UpdataYxUser(getProvider(), yx_user_id);
    }
}
