/*
 * Fetches the withdrawal rules for RuleActivity by building a request whose success callback
 * passes the parsed CommitmentWithdrawRule to the view.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.rule;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.http.impl.CommitmentWithdrawRuleRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

public class RulePresneter extends BasePresenter<RuleContract.View> implements RuleContract.Presenter{
    private CommitmentWithdrawRuleRequestImpl commitmentWithdrawRuleRequest;

    public RulePresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void CommitmentWithdrawRule() {
        // A new request is created on each call and tied to the presenter's lifecycle provider;
        // only success is handled here.
        commitmentWithdrawRuleRequest = new CommitmentWithdrawRuleRequestImpl(){
            @Override
            public void requestOnSuccess(CommitmentWithdrawRule data) {
                getView().CommitmentWithdrawRuleReturn(data);
            }
        };
        commitmentWithdrawRuleRequest.CommitmentWithdrawRule(getProvider());
    }
}
