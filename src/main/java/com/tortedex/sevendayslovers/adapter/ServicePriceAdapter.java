/*
 * Lists recharge price options and lets the user pick one. Selection lives in each MoneyList's
 * is_selected string, which drives the row background. A tap marks the tapped entry, clears all
 * the others across the whole data list, then rebinds every row.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.MoneyList;

//服务充值价目适配器
public class ServicePriceAdapter extends BaseQuickAdapter<MoneyList, BaseViewHolder> {
    private Context mContext;

    public ServicePriceAdapter(Context mContext) {
        super(R.layout.item_service_price);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MoneyList item) {
        // Only "1" counts as selected. Null, "0" or any other value gets the shape_cecece_8
        // background.
        holder.setBackgroundRes(R.id.item_service_price_is_selected, ("1".equals(item.getIs_selected()) ? R.drawable.shape_ff4f7b_1aff4f7b_2_8 : R.drawable.shape_cecece_8));
        holder.getView(R.id.item_service_price_is_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < getData().size(); i++) {
                    // Matching is by id rather than by reference, so every entry sharing the
                    // tapped id becomes selected. The tapped item's getId must be non-null.
                    if (item.getId().equals(getData().get(i).getId())) {
                        getData().get(i).setIs_selected("1");
                    } else {
                        getData().get(i).setIs_selected("0");
                    }
                }
                notifyDataSetChanged();
            }
        });

        holder.setText(R.id.item_service_price_title, item.getTitle());
        // The money value follows a full-width yuan sign, so 30 shows as "￥30".
        holder.setText(R.id.item_service_price_money, "￥" + item.getMoney());
        holder.setText(R.id.item_service_price_msg, item.getMsg());
        holder.setVisible(R.id.item_service_price_is_recommend, "1".equals(item.getIs_recommend()));
    }
}
