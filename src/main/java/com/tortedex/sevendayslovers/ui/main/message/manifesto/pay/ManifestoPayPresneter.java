/*
 * Loads amount options, a commitment record and the withdraw rule for the pay screen. Each call
 * builds a fresh request object whose success callback passes the data, unchanged, to the view's
 * matching Return method. Only success is handled here. Requests receive the provider from
 * getProvider.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.pay;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.CommitmentAmount;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.http.impl.CommitmentAmountListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.CommitmentWithdrawRuleRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetCommitmentCpRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class ManifestoPayPresneter extends BasePresenter<ManifestoPayContract.View>
        implements ManifestoPayContract.Presenter {

    /**
     * Each field is overwritten on every call, so only the latest request object of each kind
     * stays referenced.
     */
    private CommitmentAmountListRequestImpl commitmentAmountListRequest;
    private GetCommitmentCpRequestImpl getCommitmentCpRequest;
    private CommitmentWithdrawRuleRequestImpl commitmentWithdrawRuleRequest;

    public ManifestoPayPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void CommitmentAmountList() {
        commitmentAmountListRequest = new CommitmentAmountListRequestImpl() {
            @Override
            public void requestOnSuccess(List<CommitmentAmount> data) {
                // Runs only when the request succeeds; the list goes straight to the view without
                // filtering.
                getView().CommitmentAmountListReturn(data);
            }
        };
        // The request starts only after its success callback has been defined.
        commitmentAmountListRequest.CommitmentAmountList(getProvider());
    }

    @Override
    public void GetCommitmentCp(String cp_id) {
        getCommitmentCpRequest = new GetCommitmentCpRequestImpl() {
            @Override
            public void requestOnSuccess(GetCommitmentCp data) {
                getView().GetCommitmentCpReturn(data);
            }
        };
        getCommitmentCpRequest.GetCommitmentCp(getProvider(),cp_id);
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
