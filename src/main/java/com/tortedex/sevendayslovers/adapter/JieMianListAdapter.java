/*
 * Binds each unmask notification entry to a row showing an avatar loaded through Glide, an unread
 * marker, the nickname, a gender icon, a description and a time. Tapping anywhere on the row opens
 * that user's detail screen.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class JieMianListAdapter extends BaseQuickAdapter<UnveilMaskListResult, BaseViewHolder> {
    private Context mContext;
    public JieMianListAdapter(Context context) {
        super(R.layout.item_jiemian_notifi);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UnveilMaskListResult item) {
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) holder.getView(R.id.item_jiemian_notifi_avatar_url));
        // The unread marker shows for every is_read value other than "1", so both null and "0"
        // display it. The gender icon below works the same way: it is male only for "1" and female
        // for anything else, null included.
        holder.setVisible(R.id.item_jiemian_notifi_is_read,!"1".equals(item.getIs_read()));
        holder.setText(R.id.item_jiemian_notifi_nick_name, item.getNick_name());
        ((ImageView)holder.getView(R.id.item_jiemian_notifi_nick_gender)).setImageResource("1".equals(item.getGender())?R.mipmap.icon_man:R.mipmap.icon_woman);
        holder.setText(R.id.item_jiemian_notifi_desc, item.getDesc());
        holder.setText(R.id.item_jiemian_notifi_add_time, item.getAdd_time());
        holder.getView(R.id.item_jiemian_notifi_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row's user id is passed on, and the screen is opened through
                // StartIntentActivity.init().
                StartIntentActivity.init().StartUserDetailActivity(item.getUser_id());

            }
        });
    }
}
