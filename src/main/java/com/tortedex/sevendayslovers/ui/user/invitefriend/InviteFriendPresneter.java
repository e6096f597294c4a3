/*
 * Submits an entered invite code through FillInviteCodeRequestImpl and passes the reply to the
 * view. Success data goes to inputFillInviteCodeReturn, and an error message is wrapped in a
 * Throwable and passed to onError.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.http.impl.FillInviteCodeRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 邀请好友
 */
public class InviteFriendPresneter extends BasePresenter<InviteFriendContract.View>
        implements InviteFriendContract.Presenter {

    private LifecycleProvider mProvider;

    private FillInviteCodeRequestImpl fillInviteCodeRequest;


    public InviteFriendPresneter(LifecycleProvider mProvider) {
        super(mProvider);
        this.mProvider = mProvider;
    }


    @Override
    public void inputFillInviteCode(String code) {

        // A new request object is made for each submission. Its callbacks look up the view through
        // getView() only when the reply arrives.
        fillInviteCodeRequest = new FillInviteCodeRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(String data) {
                getView().inputFillInviteCodeReturn(data);
            }
        };

        // The code is passed through as typed, with no trimming or empty check here, together with
        // the base presenter's lifecycle provider.
        fillInviteCodeRequest.FillInviteCode(this.getProvider(), code);

    }
}
