/*
 * Fetches one page of friends for FriendListFragment. Each getFriendList call builds a new
 * FriendListRequestImpl that replaces the one in the field. The request's success callback passes
 * the member list to the bound view. It is then started with the presenter's lifecycle provider,
 * the type and the page number.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.list;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.FriendListRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class FriendListPresneter extends BasePresenter<FriendListContract.View> implements FriendListContract.Presenter {
    private FriendListRequestImpl friendListRequest;

    public FriendListPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getFriendList(String type,String page_num) {
        friendListRequest = new FriendListRequestImpl() {
            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                getView().getFriendListRetuen(data);
            }
        };
        friendListRequest.FriendList(getProvider(),type,page_num);
    }
}
