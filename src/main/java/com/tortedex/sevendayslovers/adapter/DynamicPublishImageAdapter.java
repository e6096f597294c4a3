/*
 * Builds the publish screen's grid from a list of strings. Two sentinel values, "{LUYIN_ITEM_ADD}"
 * and "{IMAGE_ITEM_ADD}", get a record cell and an add-photo cell with fixed icons and labels, and
 * any other string is loaded with Glide as an image. Clicks go to the listener set through
 * setiDynamicPublishImageAdapter; with none set, taps do nothing. The text passed to setLuyin
 * becomes the record cell's label and decides whether that cell shows a delete button, and setting
 * it rebinds every row.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.TextUtil;

public class DynamicPublishImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Used only as the Glide request context for image rows.
     */
    private Context mContext;
    /**
     * Label for the record cell. While TextUtil.isNull reports it empty, the cell keeps the
     * default label "录制语音" and hides its delete button.
     */
    private String luyin;


    public void setLuyin(String luyin) {
        this.luyin = luyin;
        // A full refresh is needed because the record cell's label and delete visibility are only
        // computed in convert.
        DynamicPublishImageAdapter.this.notifyDataSetChanged();
    }


    public DynamicPublishImageAdapter(Context mContext) {
        super(R.layout.item_dynamicpublishimage);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

        // The linear container is shown only for the two sentinel cells, so image rows always hide
        // it.
        helper.setVisible(R.id.item_dynamicpublishimage_linear, item.equals("{LUYIN_ITEM_ADD}") || item.equals("{IMAGE_ITEM_ADD}"));

        if (item.equals("{LUYIN_ITEM_ADD}")) {
            helper.setImageResource(R.id.item_dynamicpublishimage_img, R.mipmap.icon_luzhiyy_line_24);
            helper.setText(R.id.item_dynamicpublishimage_labal, TextUtil.isNull(luyin) ? "录制语音" : luyin);

            // The label TextView itself is handed over, so the listener can write to it directly
            // without going through setLuyin.
            helper.setOnClickListener(R.id.item_dynamicpublishimage_root, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (iDynamicPublishImageAdapter != null) {
                        iDynamicPublishImageAdapter.luzhiyyListener((TextView) helper.getView(R.id.item_dynamicpublishimage_labal));
                    }
                }

            });
            // For the record cell, deletion passes the sentinel string itself, which lets the
            // listener tell it apart from a photo path.
            helper.setOnClickListener(R.id.item_dynamicpublishimage_delete, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (iDynamicPublishImageAdapter != null) {
                        iDynamicPublishImageAdapter.deletephotoListener(item);
                    }
                }


            });
        } else if (item.equals("{IMAGE_ITEM_ADD}")) {

            helper.setImageResource(R.id.item_dynamicpublishimage_img, R.mipmap.icon_addphoto_line_24);
            helper.setText(R.id.item_dynamicpublishimage_labal, "添加照片");

            helper.setOnClickListener(R.id.item_dynamicpublishimage_root, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (iDynamicPublishImageAdapter != null) {
                        iDynamicPublishImageAdapter.addphotoListener();
                    }
                }


            });
        } else {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_dynamicpublishimage_image));
            // The root listener is cleared because this holder may be recycled from a sentinel
            // cell, whose root click would otherwise still fire on an image row.
            helper.getView(R.id.item_dynamicpublishimage_root).setOnClickListener(null);

            helper.setOnClickListener(R.id.item_dynamicpublishimage_delete, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (iDynamicPublishImageAdapter != null) {
                        iDynamicPublishImageAdapter.deletephotoListener(item);
                    }
                }


            });
        }

        // Image rows always show delete and the add-photo cell never does. The record cell shows
        // it only once luyin is non-empty: with luyin null it is hidden, and after
        // setLuyin("0:12") it is shown.
        boolean isDeleteVisible = true;
        if (item.equals("{LUYIN_ITEM_ADD}")) {
            isDeleteVisible = !TextUtil.isNull(luyin);
        } else if (item.equals("{IMAGE_ITEM_ADD}")) {
            isDeleteVisible = false;
        }

        helper.setVisible(R.id.item_dynamicpublishimage_delete, isDeleteVisible);
    }

    /**
     * Single optional callback; while it is null, every click in convert is ignored.
     */
    private IDynamicPublishImageAdapter iDynamicPublishImageAdapter;

    public void setiDynamicPublishImageAdapter(IDynamicPublishImageAdapter iDynamicPublishImageAdapter) {
        this.iDynamicPublishImageAdapter = iDynamicPublishImageAdapter;
    }

    /**
     * deletephotoListener receives either an image string or "{LUYIN_ITEM_ADD}", and
     * luzhiyyListener receives the record cell's label view.
     */
    public interface IDynamicPublishImageAdapter {
        public void deletephotoListener(String item);

        public void luzhiyyListener(TextView labal);

        public void addphotoListener();
    }
}
