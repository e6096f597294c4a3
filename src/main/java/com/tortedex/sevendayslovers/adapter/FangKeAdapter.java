/*
 * Binds visitor rows from NewVisitList: avatar, nickname, time, age/city, self info and a count.
 * Each row has a jiemian button and a chat button whose taps go to an optional IFangKeAdapter. The
 * jiemian button is enabled and fully opaque only when is_mask is not "1" and is_flag is "1". A
 * tap on the row root opens the visitor's detail screen through StartIntentActivity, whether or
 * not a listener is set.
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
import com.tortedex.sevendayslovers.bean.NewVisitList;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class FangKeAdapter extends BaseQuickAdapter<NewVisitList, BaseViewHolder> {
    public FangKeAdapter(Context mContext) {
        super(R.layout.item_fangke);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewVisitList item) {
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.item_fangke_avatar));
        helper.setText(R.id.item_fangke_nick, item.getNick_name());
        helper.setText(R.id.item_fangke_time, item.getAdd_time());
        helper.setText(R.id.item_fangke_age_city, item.getAge_city());
        helper.setText(R.id.item_fangke_self_info, item.getSelf_info());
        helper.setText(R.id.item_fangke_num, item.getAll_num());

        // With is_mask "0" and is_flag "1", the button gets alpha 1 and is enabled. With is_mask
        // "1", or is_flag null, it gets alpha 0.3 and is disabled. Calling "1".equals keeps null
        // fields from throwing.
        helper.getView(R.id.item_fangke_jiemian).setAlpha(!"1".equals(item.getIs_mask()) && "1".equals(item.getIs_flag()) ? 1f : 0.3f);
        helper.getView(R.id.item_fangke_jiemian).setEnabled(!"1".equals(item.getIs_mask()) && "1".equals(item.getIs_flag()));

        // The listener is attached on every bind. A disabled view does not deliver clicks, so
        // jiemianOnClick only fires for rows enabled above.
        helper.getView(R.id.item_fangke_jiemian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFangKeAdapter != null) {
                    iFangKeAdapter.jiemianOnClick(item);
                }
            }
        });
        helper.getView(R.id.item_fangke_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFangKeAdapter != null) {
                    iFangKeAdapter.chatOnClick(item);
                }
            }
        });
        // This tap does not depend on iFangKeAdapter and passes only user_id.
        helper.getView(R.id.item_fangke_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartUserDetailActivity(item.getUser_id());
            }
        });
    }


    private IFangKeAdapter iFangKeAdapter;

    public void setiFangKeAdapter(IFangKeAdapter iFangKeAdapter) {
        this.iFangKeAdapter = iFangKeAdapter;
    }


    public interface IFangKeAdapter {
        public void jiemianOnClick(NewVisitList item);

        public void chatOnClick(NewVisitList item);
    }
}
