/*
 * Fetches one page of money-log entries and hands them to the view. Each call builds a new request
 * whose success callback forwards the list to MemberMoneyLogReturn, then starts it with the
 * lifecycle provider given at construction.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement;

import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;
import com.tortedex.sevendayslovers.http.impl.MemberMoneyLogRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.List;

public class StatementPresneter extends BasePresenter<StatementContract.View> implements StatementContract.Presenter {
    public StatementPresneter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    private MemberMoneyLogRequestImpl memberMoneyLogRequest;

    @Override
    public void MemberMoneyLog(String page_num) {
        // A new request replaces this field on every call, so the field only holds the most recent
        // one.
        memberMoneyLogRequest = new MemberMoneyLogRequestImpl() {
            @Override
            public void requestOnSuccess(List<MemberMoneyLog> data) {
                getView().MemberMoneyLogReturn(data);
            }
        };
        memberMoneyLogRequest.MemberMoneyLog(getProvider(), page_num);

    }
}
