/*
 * Shows each MoneyMsgArr as a row with an icon and a message. The icon path is built by
 * CommonUtil.getAvatarPath from the item's icon value and loaded with Glide into
 * item_service_icon. The message text is set directly, and rows have no click handling.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.MoneyMsgArr;
import com.tortedex.sevendayslovers.util.CommonUtil;

// 服务项目适配器
public class ServiceAdapter extends BaseQuickAdapter<MoneyMsgArr, BaseViewHolder> {
    private Context mContext;

    public ServiceAdapter(Context mContext) {
        super(R.layout.item_service);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyMsgArr item) {
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getIcon())).into((ImageView) holder.getView(R.id.item_service_icon));
        holder.setText(R.id.item_service_msg, item.getMsg());
    }
}
