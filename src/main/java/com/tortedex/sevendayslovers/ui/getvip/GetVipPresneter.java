/*
 * Issues the two get-VIP requests and routes their results to the view. getMineInvite passes the
 * invitee list to getMineInviteRetuen. inputFillInviteCode passes the server reply to
 * inputFillInviteCodeReturn, and its failure message to onError. Each call builds a new request
 * object bound to the lifecycle provider given to the constructor.
 */
package com.tortedex.sevendayslovers.ui.getvip;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.http.impl.FillInviteCodeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.MineInviteRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class GetVipPresneter extends BasePresenter<GetVipContract.View> implements GetVipContract.Presenter {

    public GetVipPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Each field is overwritten by a new anonymous request on every call.
     */
    private FillInviteCodeRequestImpl fillInviteCodeRequest;
    private MineInviteRequestImpl mineInviteRequest;

    @Override
    public void getMineInvite(String page_num) {
        // Only success is overridden for the invitee list; the list is passed through unchanged,
        // including null or empty.
        mineInviteRequest = new MineInviteRequestImpl() {
            @Override
            public void requestOnSuccess(List<MemberDetails> data) {
                getView().getMineInviteRetuen(data);
            }
        };
        mineInviteRequest.MineInvite(getProvider(), page_num);
    }

    @Override
    public void inputFillInviteCode(String invite_code) {
        fillInviteCodeRequest = new FillInviteCodeRequestImpl() {
            @Override
            public void requestOnSuccess(String data) {
                getView().inputFillInviteCodeReturn(data);
            }

            // Only the invite-code request overrides its error path; the message is wrapped in a
            // Throwable for the view's onError.
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
        };
        fillInviteCodeRequest.FillInviteCode(getProvider(), invite_code);


    }
}
