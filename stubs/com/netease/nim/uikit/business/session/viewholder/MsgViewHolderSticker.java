/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (draws a sticker message), written for this project: only the members the app calls.
 * The sticker image is read from the app's assets, sticker/<catalog>/<chartlet>; the view is built in code.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.sticket.StickerAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView image;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        image = new ImageView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        if (!(message.getAttachment() instanceof StickerAttachment)) {
            image.setImageDrawable(null);
            return;
        }
        StickerAttachment sticker = (StickerAttachment) message.getAttachment();
        Glide.with(context)
                .load("file:///android_asset/sticker/" + sticker.getCatalog() + "/" + sticker.getChartlet())
                .into(image);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
