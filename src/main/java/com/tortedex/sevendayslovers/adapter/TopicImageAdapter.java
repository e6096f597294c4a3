/*
 * Binds a list of image path strings into item_topic_image views and loads each non-empty entry
 * with Glide after passing it through CommonUtil.getAvatarPath. A tap on an image does one of two
 * things, chosen by startDynamic. If startDynamic is set, the image's index goes to the registered
 * ITopicImageAdapter. If not, a list of full-size paths is built from the constructor's snapshot
 * and GalleryActivity opens at the tapped position. Empty strings are kept as placeholders, so
 * positions in the snapshot match positions in the data passed to the constructor.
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

public class TopicImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> tImages;
    /**
     * Snapshot of the constructor's data, holding the same strings in the same order. Later
     * changes to the adapter's data list are not copied here, but the gallery list is built from
     * this snapshot.
     */
    private List<String> mImages;
    private ITopicImageAdapter iTopicImageAdapter;
    /**
     * Defaults to false, so a tap opens the gallery until setStartDynamic(true) is called.
     */
    private boolean startDynamic;


    public void setStartDynamic(boolean startDynamic) {
        this.startDynamic = startDynamic;
    }

    public TopicImageAdapter(Context context, List<String> data) {
        super(R.layout.item_topic_image, data);
        mContext = context;
        mImages = new ArrayList<>();
        // Both branches add a string equal to str, so the result is a one-for-one copy that keeps
        // empty entries in place.
        for (String str : data) {
            if (!"".equals(str)) {
                mImages.add(str);
            } else {
                mImages.add("");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Empty entries skip the Glide load but still get the click listener below.
        if (!"".equals(item)) {
            Glide.with(mContext)
                    .load(CommonUtil.getAvatarPath(item))
                    .into((ImageView) helper.getView(R.id.item_topic_image));
        }
        helper.getView(R.id.item_topic_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startDynamic) {//跳到动态详情
                    if (iTopicImageAdapter != null) {
                        // indexOf returns the first matching position. With duplicate paths, the
                        // first copy's index is reported, and -1 is reported if the item is no
                        // longer in the data.
                        iTopicImageAdapter.toDynamicDetails(mData.indexOf(item));
                    }
                } else {//打开相册
                    tImages = new ArrayList<String>();
                    for (String image : mImages) {
                        if (!"".equals(image)) {
                            // String.replace removes every "_small", so "a_small.jpg" becomes
                            // "a.jpg" before getAvatarPath turns it into the path the gallery
                            // loads.
                            if (image.contains("_small")) {
                                image = image.replace("_small", "");
                            }
                            tImages.add(CommonUtil.getAvatarPath(image));
                        } else {
                            tImages.add("");
                        }
                    }
                    Intent intent = new Intent(mContext, GalleryActivity.class);
                    // The cast works because ArrayList implements Serializable.
                    intent.putExtra("data", (Serializable) tImages);
                    intent.putExtra("position", mData.indexOf(item));
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Only toDynamicDetails is called by this adapter.
     */
    public interface ITopicImageAdapter {
        void OnClickListener();

        void toDynamicDetails(int index);
    }

    public ITopicImageAdapter getiTopicImageAdapter() {
        return iTopicImageAdapter;
    }

    public void setiTopicImageAdapter(ITopicImageAdapter iTopicImageAdapter) {
        this.iTopicImageAdapter = iTopicImageAdapter;
    }
}
