/*
 * Presenter for the friend-request screen: ApplyFriend builds a request whose success callback
 * sends the server's String reply to the view, then starts it with the lifecycle provider. Only
 * success is handled; no error callback is overridden here, so onError is never called from this
 * class.
 */
package com.tortedex.sevendayslovers.ui.main.home.apply;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.ApplyFriendRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class ApplyPresneter extends BasePresenter<ApplyContract.View> implements ApplyContract.Presenter {
    private ApplyFriendRequestImpl applyFriendRequest;

    public ApplyPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void ApplyFriend(String by_user_id, String message) {
        // A new request object replaces the previous one on each call.
        applyFriendRequest = new ApplyFriendRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().ApplyFriendRetuen(data);
            }
        };
        applyFriendRequest.ApplyFriend(getProvider(), by_user_id, message);
    }
}
