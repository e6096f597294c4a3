/*
 * Turns the apply list's two calls into network requests. Each call builds a new request object
 * whose success callback forwards the data to the view, then starts it with the presenter's
 * lifecycle provider. Only success results are forwarded here.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.AgreeAddFriendRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FriendListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class ApplyListPresneter extends BasePresenter<ApplyListContract.View> implements ApplyListContract.Presenter {


    private FriendListRequestImpl friendListRequest;
    private AgreeAddFriendRequestImpl agreeAddFriendRequest;

    public ApplyListPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getFriendList(String is_attention, String page_num) {
        // The field is replaced on each call, so only the latest list request stays referenced.
        friendListRequest = new FriendListRequestImpl() {
            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                getView().getFriendListRetuen(data);
            }
        };
        friendListRequest.FriendList(getProvider(), is_attention, page_num);
    }

    @Override
    public void AgreeAddFriend(String by_user_id, String type) {
        // Type comes from the caller; the list screen passes "1" to accept.
        agreeAddFriendRequest = new AgreeAddFriendRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().AgreeAddFriendRetuen(data);
            }
        };
        agreeAddFriendRequest.AgreeAddFriend(getProvider(), by_user_id, type);
    }
}
