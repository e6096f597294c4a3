/*
 * Binds income or expense records to rows showing title, diamond text, nickname line and time. The
 * type given at construction picks one text colour for the diamond amount across all rows.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.result.IncomeExpensesListResult;

public class IncomeExpensesListAdapter extends BaseQuickAdapter<IncomeExpensesListResult, BaseViewHolder> {
    private Context context;
    private String type;
    /**
     * These view fields are refilled on each bind and hold only the views of the holder being
     * bound.
     */
    TextView itemIncomeexpenseslistTitle, itemIncomeexpenseslistDiamondMsg, itemIncomeexpenseslistNick, itemIncomeexpenseslistDateTime;

    public IncomeExpensesListAdapter(Context context, String type) {
        super(R.layout.item_incomeexpenseslist);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpensesListResult item) {
        itemIncomeexpenseslistTitle = helper.getView(R.id.item_incomeexpenseslist_title);
        itemIncomeexpenseslistDiamondMsg = helper.getView(R.id.item_incomeexpenseslist_diamond_msg);
        itemIncomeexpenseslistNick = helper.getView(R.id.item_incomeexpenseslist_nick);
        itemIncomeexpenseslistDateTime = helper.getView(R.id.item_incomeexpenseslist_date_time);
        itemIncomeexpenseslistTitle.setText(item.getTitle());
        itemIncomeexpenseslistDiamondMsg.setText(item.getDiamond_msg());
        // Type "1" colours the amount with c_1FCDA0; any other type, including null, uses
        // c_FF0844.
        itemIncomeexpenseslistDiamondMsg.setTextColor(context.getResources().getColor("1".equals(type) ? R.color.c_1FCDA0 : R.color.c_FF0844));
        itemIncomeexpenseslistNick.setText(item.getNick_name_province_age());
        itemIncomeexpenseslistDateTime.setText(item.getDate_time());
    }
}
