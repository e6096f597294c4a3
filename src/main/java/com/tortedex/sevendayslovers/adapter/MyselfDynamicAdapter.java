/*
 * Shows a user's posts as thumbnails with a like count and like state, and passes like taps and
 * row taps to an optional IFragmentDynamicAdapter listener. The thumbnail is the post's first
 * image with "_small" inserted before its extension. A more-images marker appears when the post
 * has several images. remove takes a post out of the backing list and refreshes all rows.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.i.IFragmentDynamicAdapter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class MyselfDynamicAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {
    private IFragmentDynamicAdapter<Dynamic> iFragmentDynamicAdapter;

    public void setiFragmentDynamicAdapter(IFragmentDynamicAdapter<Dynamic> iFragmentDynamicAdapter) {
        this.iFragmentDynamicAdapter = iFragmentDynamicAdapter;
    }

    private Context mContext;

    public MyselfDynamicAdapter(Context context) {
        super(R.layout.item_user_dynamic);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dynamic item) {
        helper.setText(R.id.item_user_dynamic_num, item.getZan_num());
        helper.setImageResource(R.id.item_user_dynamic_zan,"1".equals(item.getIs_zan())?R.mipmap.icon_dianzan_press:R.mipmap.icon_dianzan);
        // Img holds one or more image names separated by ";". For example, "a.jpg;b.jpg" loads
        // "a_small.jpg" and shows the marker, while "a.jpg" loads "a_small.jpg" and hides it. Only
        // the first two dot-separated parts are used, so each name needs at least one dot.
        if (item.getImg().contains(";")){
            Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getImg().split(";")[0].split("\\.")[0]+"_small."+item.getImg().split(";")[0].split("\\.")[1])).into((ImageView)helper.getView(R.id.item_user_dynamic_image));
            helper.getView(R.id.item_user_dynamic_image_ismore).setVisibility( View.VISIBLE);
        }else {
            Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getImg().split("\\.")[0]+"_small."+item.getImg().split("\\.")[1])).into((ImageView)helper.getView(R.id.item_user_dynamic_image));
            helper.getView(R.id.item_user_dynamic_image_ismore).setVisibility( View.GONE);
        }
        helper.setOnClickListener(R.id.item_user_dynamic_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFragmentDynamicAdapter!=null)
                    iFragmentDynamicAdapter.toZan(item);
            }
        });
        helper.setOnClickListener(R.id.item_user_dynamic_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFragmentDynamicAdapter!=null)
                    iFragmentDynamicAdapter.toDynamicDetail(item);
            }
        });
    }

    /**
     * Removes the first equal post and redraws every row.
     */
    public void remove(Dynamic mDynamic) {
        mData.remove(mDynamic);
        notifyDataSetChanged();
    }
}
