/*
 * Sends the detail screen's answer to a friend application. Each call builds a new request object,
 * starts it with the lifecycle provider, and its success callback hands the reply string to the
 * view. The detail screen passes type "1" to accept and "2" to reject.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist.applydetail;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.AgreeAddFriendRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class ApplyDetailPresneter extends BasePresenter<ApplyDetailContract.View> implements ApplyDetailContract.Presenter {


    private AgreeAddFriendRequestImpl agreeAddFriendRequest;

    public ApplyDetailPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void AgreeAddFriend(String by_user_id, String type) {
        agreeAddFriendRequest = new AgreeAddFriendRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AgreeAddFriendRetuen(data);
            }
        };
        agreeAddFriendRequest.AgreeAddFriend(getProvider(), by_user_id, type);
    }
}
