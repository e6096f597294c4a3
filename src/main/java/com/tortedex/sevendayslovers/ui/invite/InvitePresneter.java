/*
 * Turns each presenter call into a network request and forwards the result to the view. Each
 * method creates a new anonymous request object, overrides its success callback to pass the data
 * to the matching View method, stores it in a field, and starts it with the lifecycle provider
 * given to the constructor.
 */
package com.tortedex.sevendayslovers.ui.invite;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.http.impl.AttentionListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.FriendListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SignInRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class InvitePresneter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter {

    private FriendListRequestImpl friendListRequest;
    private SignInRequestImpl signInRequest;
    private AttentionListRequestImpl attentionListRequest;

    /**
     * The base class keeps the provider and hands it to every request through getProvider.
     */
    public InvitePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void getFriendList(String type, String page_num) {
        // Every call creates a new request object that replaces the previous one, so the field
        // only refers to the latest request.
        friendListRequest = new FriendListRequestImpl() {
            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                getView().getFriendListRetuen(data);
            }
        };
        friendListRequest.FriendList(getProvider(), type, page_num);
    }

    @Override
    public void SignIn(String by_user_id, String type, String other_side_code) {
        signInRequest = new SignInRequestImpl() {
            @Override
            public void requestOnSuccess(StatusBean data) {
                getView().SignInReturn(data);
            }

            // Only the sign-in request maps errors, wrapping the message in a Throwable for the
            // view's onError; the other two requests override no error callback here.
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };
        signInRequest.SignIn(getProvider(), by_user_id, type, other_side_code);
    }

    @Override
    public void AttentionList(String by_user_id, int page_num) {
        attentionListRequest = new AttentionListRequestImpl() {
            @Override
            public void requestOnSuccess(List<AttentionList> data) {
                getView().AttentionListReturn(data);
            }
        };
        attentionListRequest.AttentionList(getProvider(), by_user_id, page_num);
    }


}
