/*
 * Serves the commitment-money screen's two server requests. Each call builds a fresh request
 * object with an anonymous success handler that forwards the parsed bean to the attached view's
 * matching Return method. The call then starts the request with the lifecycle provider taken from
 * the activity. Only success is handled here, and the view is reached through getView at the
 * moment the response arrives.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.http.impl.CommitmentWithdrawRuleRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetCommitmentCpRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class CommitmentMoneyPresneter extends BasePresenter<CommitmentMoneyContract.View> implements CommitmentMoneyContract.Presenter {

    public CommitmentMoneyPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /**
     * Both fields are replaced on every call, so each holds only the most recent request.
     */
    private GetCommitmentCpRequestImpl getCommitmentCpRequest;
    private CommitmentWithdrawRuleRequestImpl commitmentWithdrawRuleRequest;

    @Override
    public void GetCommitmentCp(String cp_id) {
        getCommitmentCpRequest = new GetCommitmentCpRequestImpl() {
            @Override
            public void requestOnSuccess(GetCommitmentCp data) {
                getView().GetCommitmentCpReturn(data);
            }
        };
        // The lifecycle provider is handed to the request so that it can be tied to the activity's
        // lifecycle.
        getCommitmentCpRequest.GetCommitmentCp(getProvider(), cp_id);
    }

    @Override
    public void CommitmentWithdrawRule() {
        commitmentWithdrawRuleRequest = new CommitmentWithdrawRuleRequestImpl() {
            @Override
            public void requestOnSuccess(CommitmentWithdrawRule data) {
                getView().CommitmentWithdrawRuleReturn(data);
            }
        };
        commitmentWithdrawRuleRequest.CommitmentWithdrawRule(getProvider());
    }
}
