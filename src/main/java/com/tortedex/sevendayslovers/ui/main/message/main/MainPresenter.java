/*
 * Clears unread state for the message screen. doIgnore works only with the NIM SDK: it queries the
 * recent contacts and resets each one's unread count as a one-to-one session, without calling the
 * view. SetReadFriend and SetReadNotice each build a new request, keep it in their field, start it
 * with the lifecycle provider, and pass the returned string to the matching view method.
 */
package com.tortedex.sevendayslovers.ui.main.message.main;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.SetReadFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SetReadNoticeRequestImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

import rx.Observable;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private SetReadFriendRequestImpl setReadFriendRequest;

    private SetReadNoticeRequestImpl setReadNoticeRequest;


    @Override
    public void doIgnore() {
        // The query is asynchronous; the wrapper callback receives the result code, the contact
        // list and any throwable together.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recentContacts, Throwable throwable) {
                // For any code other than success, nothing is cleared and nothing is reported.
                if (code == ResponseCode.RES_SUCCESS) {
                    // Maps each contact to its ID and clears that session's unread count as P2P;
                    // three recent contacts lead to three clearUnreadCount calls.
                    Observable.from(recentContacts).map(RecentContact::getContactId).subscribe(s -> {
                        NIMClient.getService(MsgService.class).clearUnreadCount(s, SessionTypeEnum.P2P);
                    });
                }
            }
        });
    }

    @Override
    public void SetReadFriend() {
        // A new request is built on each call and replaces the one kept in the field.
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
}
