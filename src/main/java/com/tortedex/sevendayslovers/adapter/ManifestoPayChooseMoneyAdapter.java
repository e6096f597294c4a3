/*
 * Shows a list of commitment amounts with one row drawn as selected, tracked by its list position
 * in num. The selected row is larger, darker and bold. Tapping a row moves the selection to that
 * row's position and redraws every row so the old highlight clears. It then reports the chosen
 * amount to an optional listener.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.CommitmentAmount;

import java.util.List;

public class ManifestoPayChooseMoneyAdapter extends BaseQuickAdapter<CommitmentAmount, BaseViewHolder> {
    private Context context;
    private TextView value;
    /**
     * Position of the selected amount in mData. A value outside the list leaves every row
     * unselected.
     */
    private int num=0;
    private IManifestoPayChooseMoneyAdapter iManifestoPayChooseMoneyAdapter;
    public ManifestoPayChooseMoneyAdapter(Context mcontext,List<CommitmentAmount> list,int num) {
        super(R.layout.item_manifestopaychoosemoney, list);
        this.context=mcontext;
        this.num=num;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommitmentAmount item) {
        value = (TextView) holder.getView(R.id.item_manifestopaychoosemoney_value);
        value.setText(item.getMoney());
        // indexOf compares with equals, so equal entries all resolve to the first match's
        // position. Example with num=1: the second row gets 14sp, bold text in c_333434, and the
        // others get 12sp, normal text in c_5C5E5E.
        value.setTextSize(mData.indexOf(item)==num?14:12);
        value.setTextColor(context.getResources().getColor(mData.indexOf(item)==num?R.color.c_333434:R.color.c_5C5E5E));
        value.setTypeface(Typeface.defaultFromStyle(mData.indexOf(item)==num? Typeface.BOLD:Typeface.NORMAL));
        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num=mData.indexOf(item);
                // A full refresh is needed because the previously selected row must also be
                // rebound to lose its highlight.
                notifyDataSetChanged();
                if (iManifestoPayChooseMoneyAdapter!=null)
                    iManifestoPayChooseMoneyAdapter.OnClickListener(item);
            }
        });
    }

    public void setiManifestoPayChooseMoneyAdapter(IManifestoPayChooseMoneyAdapter iManifestoPayChooseMoneyAdapter) {
        this.iManifestoPayChooseMoneyAdapter = iManifestoPayChooseMoneyAdapter;
    }

    public interface IManifestoPayChooseMoneyAdapter {
        void OnClickListener(CommitmentAmount item);
    }
}
