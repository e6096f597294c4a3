/*
 * Shows MemberDetails entries as an avatar and a nickname, with no click handling. The avatar path
 * is built by CommonUtil.getAvatarPath from avatar_url_flag, avatar_url and header_default.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class GetVipInviteAdapter extends BaseQuickAdapter<MemberDetails, BaseViewHolder> {

    private Context mContext;

    public GetVipInviteAdapter(Context mContext) {
        super(R.layout.item_getvip_invite);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberDetails item) {
        // The three-argument overload is used for every item, even when header_default is null.
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url_flag(), item.getAvatar_url(), item.getHeader_default())).into((ImageView) helper.getView(R.id.item_getvip_invite_avatar));
        helper.setText(R.id.item_getvip_invite_nick, item.getNick_name());
    }
}
