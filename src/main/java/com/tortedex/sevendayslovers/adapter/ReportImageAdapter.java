/*
 * Shows a grid of image paths for a report, where the literal entry "{IMAGE_ITEM_ADD}" marks an
 * add tile rather than an image. Tapping the add tile asks the registered IReportImageAdapter to
 * choose an image. Tapping an image's delete button asks it to remove the entry at that row's
 * layout position. Clicks do nothing while no listener is set.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.i.IReportImageAdapter;

// 用户举报图片适配器
public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 上下文
    private Context mContext;
    // 内部接口
    private IReportImageAdapter iReportImageAdapter;

    public ReportImageAdapter(Context mContext) {
        super(R.layout.item_image);
        this.mContext = mContext;
    }

    public void setiReportImageAdapter(IReportImageAdapter iReportImageAdapter) {
        this.iReportImageAdapter = iReportImageAdapter;
    }

    // 显示删除按钮
    private boolean havaDelete = true;

    /**
     * Passing false hides the delete button on rows bound after the call. The add tile never shows
     * one either way.
     */
    public void setHavaDelete(boolean havaDelete) {
        this.havaDelete = havaDelete;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // equals is called on item, so every entry in the data list must be non-null.
        if (item.equals("{IMAGE_ITEM_ADD}")) {
            // 设置添加图标
            helper.setImageResource(R.id.item_image, R.mipmap.icon75_fbdt_75);

            // 点击添加图片
            helper.setOnClickListener(R.id.item_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iReportImageAdapter != null) {
                        iReportImageAdapter.chooseImage();
                    }
                }
            });
        } else {
            // 设置图片
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_image));
            ((ImageView) helper.getView(R.id.item_image)).setOnClickListener(null);

            // 删除点击事件
            helper.setOnClickListener(R.id.item_image_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iReportImageAdapter != null) {
                        // The position is read when the click happens, not at bind time, so it
                        // reflects the row's current place after earlier removals.
                        iReportImageAdapter.removeImage(helper.getLayoutPosition());
                    }
                }
            });
        }

        // 是否显示删除
        helper.setVisible(R.id.item_image_delete, havaDelete && !item.equals("{IMAGE_ITEM_ADD}"));
    }
}
