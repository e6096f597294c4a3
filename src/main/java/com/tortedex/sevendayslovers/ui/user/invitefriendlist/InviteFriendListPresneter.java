/*
 * Fetches one page of the user's invited members and hands it to the invited-people screen.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriendlist;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.MineInviteRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class InviteFriendListPresneter extends BasePresenter<InviteFriendListContract.View> implements InviteFriendListContract.Presenter {
    private MineInviteRequestImpl mineInviteRequest;
    public InviteFriendListPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getMineInvite(String page_num) {
        // A new request object is created on each call, overriding only requestOnSuccess to
        // forward the page's list, which may be null or empty, to the view. The lifecycle provider
        // from the constructor is passed with the page number.
        mineInviteRequest = new MineInviteRequestImpl() {

            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                getView().getMineInviteRetuen(data);
            }
        };
        mineInviteRequest.MineInvite(getProvider(),page_num);
    }
}
