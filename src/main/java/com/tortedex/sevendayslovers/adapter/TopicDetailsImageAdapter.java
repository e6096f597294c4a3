/*
 * Shows a topic's images as thumbnails and opens GalleryActivity when one is tapped. The
 * constructor builds a second list, mImages, from the same input, removing each "_small" and
 * passing the result through CommonUtil.getAvatarPath. The grid loads the given paths, while the
 * gallery receives the rewritten ones at matching indices.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.gallery.GalleryActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 上下文
    private Context mContext;
    // 图片集合
    private List<String> mImages;

    public TopicDetailsImageAdapter(Context mContext, List<String> images) {
        super(R.layout.item_topic_details_image, images);
        this.mContext = mContext;
        mImages = new ArrayList<>();
        for (String image : images) {
            // For "a_small.jpg" this stores the getAvatarPath result for "a.jpg". Names without
            // _small pass through unchanged apart from that call.
            mImages.add(CommonUtil.getAvatarPath(image.contains("_small")?image.replace("_small",""):image));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final String item) {
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item)).into((ImageView) holder.getView(R.id.item_topic_image));
        holder.getView(R.id.item_topic_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GalleryActivity.class);
                // The cast holds because mImages is created as an ArrayList, which is
                // Serializable.
                intent.putExtra("data", (Serializable) mImages);
                // indexOf returns the first equal entry, so with duplicate paths the gallery opens
                // at the first copy.
                intent.putExtra("position", mData.indexOf(item));
                mContext.startActivity(intent);
            }
        });
    }
}
