/*
 * Binds a person's received or sent gift records to rows showing the other user's avatar and name,
 * plus the gift image, name, diamond price and date. The type given at construction only switches
 * the action label, using 回礼 for "1" and 送礼 otherwise. Tapping the user area opens that user's
 * detail screen directly. The give and chat buttons forward the item to an optional
 * IAttentionOneAdapter and do nothing when none is set.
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
import com.tortedex.sevendayslovers.bean.SelfGiftSendReceive;
import com.tortedex.sevendayslovers.util.CommonUtil;

/**
 * 个人礼物 收到 送出 适配器
 */
public class SelfGiftSendReceiveAdapter extends BaseQuickAdapter<SelfGiftSendReceive, BaseViewHolder> {
    private Context context;
    /**
     * Compared with "1" by equals on the literal, so null or any other value gives the 送礼 label.
     */
    private String type;// 1=收到

    public SelfGiftSendReceiveAdapter(Context context, String type) {
        super(R.layout.item_selfgiftsendreceive);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelfGiftSendReceive item) {
        Glide.with(context).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.item_giftdetail_u_photo));
        Glide.with(context).load(CommonUtil.getAvatarPath(item.getGift_img())).into((ImageView) helper.getView(R.id.item_giftdetail_g_img));

        helper.setText(R.id.item_giftdetail_u_name, item.getNick_name());
        // This 送你： prefix is the same whatever type is.
        helper.setText(R.id.item_giftdetail_bd_name, "送你：" + item.getGift_name());
        // The price is wrapped in full-width brackets: a diamond value of 520 shows as "（520钻石）".
        helper.setText(R.id.item_giftdetail_bd_price, "（" + item.getDiamond() + "钻石" + "）");
        helper.setText(R.id.item_giftdetail_bd_addtime, item.getDate_time());
        helper.setText(R.id.item_giftdetail_give_label, "1".equals(type) ? "回礼" : "送礼");

        helper.getView(R.id.item_giftdetail_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens here rather than through the listener, so it works even when
                // no listener is registered.
                StartIntentActivity.init().StartUserDetailActivity(item.getUser_id(),
                        item.getNick_name());
            }
        });

        // 点击事件-回礼/送礼
        helper.getView(R.id.item_giftdetail_give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAttentionOneAdapter != null) {
                    iAttentionOneAdapter.OnClickListener(item);
                }
            }
        });

        // 点击事件-聊天
        helper.getView(R.id.item_giftdetail_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAttentionOneAdapter != null) {
                    iAttentionOneAdapter.chatListener(item);
                }
            }
        });
    }

    // 内部接口
    private IAttentionOneAdapter iAttentionOneAdapter;

    public void setiAttentionOneAdapter(IAttentionOneAdapter iAttentionOneAdapter) {
        this.iAttentionOneAdapter = iAttentionOneAdapter;
    }

    /**
     * Callbacks for the two row buttons. Both receive the bound item rather than its position.
     */
    public interface IAttentionOneAdapter {
        // 点击事件
        void OnClickListener(SelfGiftSendReceive item);

        // 聊天
        void chatListener(SelfGiftSendReceive item);
    }
}
