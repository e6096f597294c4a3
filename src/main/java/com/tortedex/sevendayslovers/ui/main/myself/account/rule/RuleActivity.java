/*
 * Shows the withdrawal rules as a single-page list built on BaseListActivity: getData asks the
 * presenter for the rules, and the return callback fills the adapter in one go.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.rule;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.WithdrawDepositRuleAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;
import com.tortedex.sevendayslovers.view.LightActionBar;

public class RuleActivity extends BaseListActivity<RuleContract.View,RulePresneter> implements RuleContract.View{
    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected RulePresneter bindPresenter() {
        return new RulePresneter(this);
    }
    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset()
                .setTitle("提现规则")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private WithdrawDepositRuleAdapter withdrawDepositRuleAdapter;
    @Override
    public BaseQuickAdapter bindAdapter(){
        withdrawDepositRuleAdapter = new WithdrawDepositRuleAdapter();
        return withdrawDepositRuleAdapter;
    }

    /**
     * The page number is ignored; every load or refresh fetches the full rule list.
     */
    @Override
    public void getData(int mPage){
        getPresenter().CommitmentWithdrawRule();

    }

    @Override
    public void CommitmentWithdrawRuleReturn(CommitmentWithdrawRule commitmentWithdrawRule) {
        // Replaces the list contents, then loadMoreEnd marks that no further pages exist, so
        // paging stops.
        baseQuickAdapter.setNewData(commitmentWithdrawRule.getWithdraw_rule());
        baseQuickAdapter.loadMoreEnd();
        // Re-enables pull-to-refresh and stops its spinner once the data has arrived.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }
}
