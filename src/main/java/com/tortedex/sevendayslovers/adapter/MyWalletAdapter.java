/*
 * Lists diamond packages, each row showing the diamond count and the price in yuan. Tapping a
 * row's pay button hands that package to an optional listener.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.DiamondList;

public class MyWalletAdapter extends BaseQuickAdapter<DiamondList, BaseViewHolder> {
    private Context context;
    private IAttentionOneAdapter iAttentionOneAdapter;
    public MyWalletAdapter(Context context) {
        super(R.layout.item_mywallet);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,final DiamondList item) {
        helper.setText(R.id.item_mywallet_b_num,item.getDiamond()+"钻石");
        helper.setText(R.id.item_mywallet_b_price,"￥"+item.getMoney());
        helper.getView(R.id.item_mywallet_topay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAttentionOneAdapter!=null)
                    iAttentionOneAdapter.OnClickListener(item);
            }
        });
        // The divider hides on the last row only. With three items, indexes 0 and 1 show it and
        // index 2 hides it.
        helper.setVisible(R.id.item_mywallet_line,mData.indexOf(item)!=mData.size()-1);
    }

    public void setiAttentionOneAdapter(IAttentionOneAdapter iAttentionOneAdapter) {
        this.iAttentionOneAdapter = iAttentionOneAdapter;
    }

    /**
     * Receives the package whose pay button was tapped.
     */
    public interface IAttentionOneAdapter {
        void OnClickListener(DiamondList item);
    }
}
