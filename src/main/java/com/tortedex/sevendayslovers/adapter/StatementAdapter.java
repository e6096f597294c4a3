/*
 * Shows income and expense log entries as rows with a title and time. Each row's background and
 * divider depend on its place in mData. Taps on a row are forwarded to an optional
 * IStatementAdapter and ignored when none is set.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;

// 收支明细
public class StatementAdapter extends BaseQuickAdapter<MemberMoneyLog, BaseViewHolder> {

    // 内部接口
    private IStatementAdapter iStatementAdapter;

    public StatementAdapter(Context mContext) {
        super(R.layout.item_statement);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MemberMoneyLog item) {
        // Position comes from mData.indexOf. The first row gets shape_ffffff_12_0_12_0, the last
        // gets shape_ffffff_0_12_0_12, and the rest get plain white. With a single item the first
        // test wins. indexOf finds the first equal entry, so equal duplicates all take the first
        // one's position.
        holder.getView(R.id.item_statement_root).setBackgroundResource((mData.indexOf(item) == 0 ? R.drawable.shape_ffffff_12_0_12_0 : (mData.indexOf(item) == mData.size() - 1 ? R.drawable.shape_ffffff_0_12_0_12 : R.color.white)));
        // The divider is hidden only for the row at index 0, by the same indexOf lookup.
        holder.getView(R.id.item_statement_line).setVisibility(mData.indexOf(item) == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.item_statement_title, item.getTitle());
        holder.setText(R.id.item_statement_time, item.getAdd_time());

        holder.getView(R.id.item_statement_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iStatementAdapter != null) {
                    iStatementAdapter.onClick(item);
                }
            }
        });
    }

    public void setiStatementAdapter(IStatementAdapter iStatementAdapter) {
        this.iStatementAdapter = iStatementAdapter;
    }

    public interface IStatementAdapter {
        void onClick(MemberMoneyLog item);
    }
}
