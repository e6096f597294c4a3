/*
 * Binds post cards that show a thumbnail, two avatars, a nickname and a like count, and forwards
 * card and like taps to an IFragmentDynamicAdapter listener. Image names are rewritten to sized
 * variants before CommonUtil.getAvatarPath builds the load path, and Glide loads each result into
 * its view. Card height and margins are set from dp values on every bind, so recycled cards take
 * the spacing of their new position.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.i.IFragmentDynamicAdapter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.ScreenUtil;

public class ClockAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {

    private Context mContext;

    public ClockAdapter(Context context) {
        super(R.layout.item_clock);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dynamic item) {
        RecyclerView.LayoutParams llp = (RecyclerView.LayoutParams) helper.getView(R.id.item_clock_root).getLayoutParams();
        llp.height = ScreenUtil.dip2px(222);//这里的值不是dp要转为px
        llp.topMargin = ScreenUtil.dip2px(4);
        // Position parity picks the side margins. Index 0 gets left 16dp and right 4dp, and index
        // 1 gets left 4dp and right 16dp, so neighbouring cards put the wide margin on opposite
        // edges. indexOf returns the first item in the data list that equals this one.
        llp.rightMargin = ScreenUtil.dip2px(mData.indexOf(item) % 2 == 0 ? 4 : 16);
        llp.bottomMargin = ScreenUtil.dip2px(4);
        llp.leftMargin = ScreenUtil.dip2px(mData.indexOf(item) % 2 == 0 ? 16 : 4);
        helper.getView(R.id.item_clock_root).setLayoutParams(llp);

        helper.setOnClickListener(R.id.item_clock_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFragmentDynamicAdapter != null)
                    iFragmentDynamicAdapter.toDynamicDetail(item);
            }
        });

        helper.setOnClickListener(R.id.clock_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFragmentDynamicAdapter != null)
                    iFragmentDynamicAdapter.toZan(item);
            }
        });

        // A ';' in img means there are several images. Only the first is shown, and the
        // more-indicator is made visible. Its name is split at the dot and '_small' is inserted,
        // so 'a.jpg;b.jpg' loads 'a_small.jpg'.
        if (item.getImg().contains(";")) {
            Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getImg().split(";")[0].split("\\.")[0] + "_small." + item.getImg().split(";")[0].split("\\.")[1])).into((ImageView) helper.getView(R.id.clock_image));
            helper.getView(R.id.clock_image_ismore).setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getImg().split("\\.")[0] + "_small." + item.getImg().split("\\.")[1])).into((ImageView) helper.getView(R.id.clock_image));
            helper.getView(R.id.clock_image_ismore).setVisibility(View.GONE);
        }
        // Both avatars use the '_header' variant built the same way, so 'x.png' becomes
        // 'x_header.png'. The first goes into clock_avatar_me from avatar_url, and the second into
        // clock_avatar from cp_avatar_url.
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url().split("\\.")[0] + "_header." + item.getAvatar_url().split("\\.")[1])).into((ImageView) helper.getView(R.id.clock_avatar_me));
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getCp_avatar_url().split("\\.")[0] + "_header." + item.getCp_avatar_url().split("\\.")[1])).into((ImageView) helper.getView(R.id.clock_avatar));
        helper.setText(R.id.clock_nick, item.getNick_name());
        helper.setText(R.id.clock_num, item.getZan_num());

        // Only an is_zan of exactly "1" shows the pressed like icon; null or any other value shows
        // the plain one.
        helper.setImageResource(R.id.clock_zan, "1".equals(item.getIs_zan()) ? R.mipmap.icon_dianzan_press : R.mipmap.icon_dianzan);
    }

    /**
     * Null until setiFragmentDynamicAdapter runs; while null, card and like taps do nothing.
     */
    private IFragmentDynamicAdapter iFragmentDynamicAdapter;

    public void setiFragmentDynamicAdapter(IFragmentDynamicAdapter iFragmentDynamicAdapter) {
        this.iFragmentDynamicAdapter = iFragmentDynamicAdapter;
    }
}
