/*
 * Shows a paged list of account money-log entries and opens a detail screen when one is tapped.
 * getData passes the page number as a string to the presenter, whose result comes back through
 * MemberMoneyLogReturn. That callback replaces or appends the adapter data depending on whether
 * the current page is 1, then ends or completes load-more and resets the pull-to-refresh control.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.StatementAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.EmptyNoRecordView;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class StatementActivity extends BaseListActivity<StatementContract.View, StatementPresneter> implements StatementContract.View {
    private StatementAdapter statementAdapter;

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected StatementPresneter bindPresenter() {
        return new StatementPresneter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset().setTitle("对账单").setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The top padding of 8 dp is converted to pixels before it is applied to the recycler.
        fragmentListRecycler.setPadding(0, ScreenUtil.dip2px(8), 0, 0);
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        statementAdapter = new StatementAdapter(this);
        // Tapping a row hands the tapped MemberMoneyLog to the starter for the details screen.
        statementAdapter.setiStatementAdapter(new StatementAdapter.IStatementAdapter() {
            @Override
            public void onClick(MemberMoneyLog item) {
                StartIntentActivity.init().StartStatementDetailsActivity(item);
            }
        });
        return statementAdapter;
    }

    @Override
    public void getData(int mPage) {
        // The page number is sent as text, so page 3 becomes "3".
        getPresenter().MemberMoneyLog("" + mPage);
    }

    @Override
    public void MemberMoneyLogReturn(List<MemberMoneyLog> memberMoneyLogList) {
        // Page 1 replaces the list, so a refresh drops old rows, while later pages append and a
        // null later page adds nothing.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberMoneyLogList);
            if (memberMoneyLogList == null || memberMoneyLogList.size() == 0) {
                baseQuickAdapter.setEmptyView(new EmptyNoRecordView(this));
            }
        } else if (memberMoneyLogList != null) {
            baseQuickAdapter.addData(memberMoneyLogList);
        }
        // A null or empty page means nothing more to load, so page 4 returning no rows stops
        // further load-more requests.
        if (memberMoneyLogList == null || memberMoneyLogList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Refresh is re-enabled and its spinner stopped after every response, whichever branch ran
        // above.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }
}
