/*
 * Binds unveil-mask entries to rows showing avatar, nickname, time, description, age/city and
 * self-introduction, plus an unlock button and a chat button. Both buttons call the
 * IJieMianAdapter listener. A tap elsewhere on the row opens the member's detail page directly
 * through StartIntentActivity.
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

public class JieMianAdapter extends BaseQuickAdapter<UnveilMaskListResult, BaseViewHolder> {
    private String type;

    public JieMianAdapter(Context mContext, String type) {
        super(R.layout.item_jiemian);
        // mContext is the field inherited from BaseQuickAdapter, which Glide uses in convert.
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnveilMaskListResult item) {
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.item_jiemian_avatar));
        helper.setText(R.id.item_jiemian_nick, item.getNick_name());
        helper.setText(R.id.item_jiemian_time, item.getAdd_time());
        helper.setText(R.id.item_jiemian_dese, item.getDesc());
        helper.setText(R.id.item_jiemian_age_city, item.getAge_city());
        helper.setText(R.id.item_jiemian_self_info, item.getSelf_info());
        // The unlock button is dimmed to 0.3 and disabled when is_mask is "1" or is_flag is
        // anything but "1". Only is_mask other than "1" together with is_flag "1" leaves it at
        // full opacity and clickable. Both calls must stay in step, since a reused row could
        // otherwise look enabled yet ignore taps.
        helper.getView(R.id.item_jiemian_jiemian).setAlpha(("1".equals(item.getIs_mask()) || !"1".equals(item.getIs_flag())) ? 0.3f : 1.0f);
        helper.getView(R.id.item_jiemian_jiemian).setEnabled(("1".equals(item.getIs_mask()) || !"1".equals(item.getIs_flag())) ? false : true);

        //解锁
        helper.getView(R.id.item_jiemian_jiemian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iJieMianAdapter != null) {
                    iJieMianAdapter.JieMianOnClick(item);
                }
            }
        });

        //聊天
        helper.getView(R.id.item_jiemian_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iJieMianAdapter != null) {
                    iJieMianAdapter.chatOnClick(item);
                }
            }
        });


        //item的点击事件，去会员页面
        helper.getView(R.id.item_jiemian_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap does not pass through the listener, so it works even when none is set.
                StartIntentActivity.init().StartUserDetailActivity(item.getUser_id());
            }
        });

    }

    /**
     * Returns this so the listener can be set in the same expression that creates the adapter.
     */
    public JieMianAdapter setiJieMianAdapter(IJieMianAdapter iJieMianAdapter) {
        this.iJieMianAdapter = iJieMianAdapter;
        return this;
    }

    public interface IJieMianAdapter {
        void JieMianOnClick(UnveilMaskListResult unveilMaskListResult);

        void chatOnClick(UnveilMaskListResult unveilMaskListResult);
    }

    private IJieMianAdapter iJieMianAdapter;
}
