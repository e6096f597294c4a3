/*
 * Adapter for Dynamic items that reuses the recent-message row layout. Its convert binds nothing,
 * so each row shows the layout's default content and has no click handling.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Dynamic;

public class MessageInviteAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {
    private Context mContext;

    public MessageInviteAdapter(Context context) {
        super(R.layout.item_message);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dynamic item) {

    }
}
