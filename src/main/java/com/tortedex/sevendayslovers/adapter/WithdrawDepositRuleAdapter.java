/*
 * Shows each withdrawal rule as a title and a content text in item_withdrawdeposit_rule. It keeps
 * no state beyond the base adapter's data and sets no click handling.
 */
package com.tortedex.sevendayslovers.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.CommitmentWithdrawRule;

public class WithdrawDepositRuleAdapter extends BaseQuickAdapter<CommitmentWithdrawRule.withdrawRule, BaseViewHolder> {
    /**
     * Only the row layout is passed, with no initial items.
     */
    public WithdrawDepositRuleAdapter() {
        super(R.layout.item_withdrawdeposit_rule);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitmentWithdrawRule.withdrawRule item) {
        helper.setText(R.id.item_withdrawdeposit_rule_title, item.getTitle());
        helper.setText(R.id.item_withdrawdeposit_rule_content, item.getContent());
    }
}
