/*
 * Shows gifts as an image, a name and a diamond price, and lets the user choose one. The chosen
 * gift is held in the shared Config.giftListBean, which is reset to null when the adapter is built
 * and compared by identity on every bind. A tap also sets is_default to "1" on the chosen gift and
 * "0" on every other item in mData. The static chooseView tracks the highlighted root view, so a
 * tap can clear the old highlight without a full refresh.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.GiftListBean;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class GiftGiftAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {

    private Context context;

    public GiftGiftAdapter(Context context) {
        super(R.layout.item_dialoggift);
        this.context = context;
        // Clearing the shared selection here means a new adapter shows no highlight until a tap.
        Config.giftListBean = null;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GiftListBean item) {
        Glide.with(context).load(CommonUtil.getAvatarPath(item.getImg())).into((ImageView) helper.getView(R.id.item_dialoggift_img));
        helper.setText(R.id.item_dialoggift_name, item.getName());
        // A diamond value of 520 is shown as "520钻石".
        helper.setText(R.id.item_dialoggift_price, item.getDiamond() + "钻石");
        // Each bind shows the highlight only for the chosen gift and keeps chooseView on its row.
        if (item == Config.giftListBean) {
            helper.getView(R.id.item_dialoggift_root).setBackgroundResource(R.drawable.rectangle_ff657b);
            chooseView = helper.getView(R.id.item_dialoggift_root);
        } else {
            helper.getView(R.id.item_dialoggift_root).setBackgroundResource(0);
            if (chooseView == helper.getView(R.id.item_dialoggift_root)) {
                chooseView = null;
            }
        }
        helper.getView(R.id.item_dialoggift_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is by id, so every entry with the tapped id gets "1", while
                // Config.giftListBean holds the tapped item itself.
                for (GiftListBean giftGift : mData) {
                    if (giftGift.getId().equals(item.getId())) {
                        giftGift.setIs_default("1");
                        Config.giftListBean = item;
                    } else {
                        giftGift.setIs_default("0");
                    }
                }
                v.setBackgroundResource(R.drawable.rectangle_ff657b);
                // Clear the previous highlight unless the same view was tapped again
                if (chooseView != null && chooseView != v) {
                    chooseView.setBackgroundResource(0);
                }
                chooseView = v;
            }
        });
    }

    /**
     * Being static, it is shared across all instances of this adapter, not held per list.
     */
    public static View chooseView;
}
