/*
 * Binds album images into grid cells and reports taps and long taps. What a cell shows depends on
 * whether buid equals the stored user id. For that user the image comes from img1 when type is "2"
 * and from img2 otherwise, and the header badge and review-status label can appear. For any other
 * id the plain img is loaded and both extras stay hidden.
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
import com.tortedex.sevendayslovers.result.AlbumListResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.Preferences;

public class AlbumItemAdapter extends BaseQuickAdapter<AlbumListResult, BaseViewHolder> {

    private ImageView itemAlbumImage;
    /**
     * type starts as "2", so for the stored user's album img1 is shown until setType changes it.
     */
    private String type = "2", buid;

    public AlbumItemAdapter(Context mContext, String buid) {
        super(R.layout.item_album_image);
        this.mContext = mContext;
        this.buid = buid;
    }

    /**
     * Redraws all rows so that cells already on screen switch to the other image variant.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final AlbumListResult item) {
        itemAlbumImage = holder.getView(R.id.item_album_image);
        // buid must not be null, because equals is called on it for every cell.
        Glide.with(mContext)
                .load(CommonUtil.getAvatarPath(
                        this.buid.equals(Preferences.getUserId())
                                ? ("2".equals(type) ? item.getImg1() : item.getImg2())
                                : item.getImg()))
                .into(itemAlbumImage);
        // The header badge shows only when buid is the stored user's id and is_header is "1".
        holder.getView(R.id.item_album_is_header).setVisibility(this.buid.equals(Preferences.getUserId()) ? "1".equals(item.getIs_header()) ? View.VISIBLE : View.GONE : View.GONE);
        // The label is visible only for status "0" or "2" on the stored user's album. Each of
        // those codes gets its own text, and any other case sets empty text.
        holder.getView(R.id.item_album_status).setVisibility(
                this.buid.equals(Preferences.getUserId())
                        && ("0".equals(item.getStatus()) || "2".equals(item.getStatus()))
                        ? View.VISIBLE
                        : View.GONE);
        ((TextView) holder.getView(R.id.item_album_status)).setText(
                this.buid.equals(Preferences.getUserId())
                        ? "0".equals(item.getStatus()) ? "审核中" : "2".equals(item.getStatus()) ? "未通过审核" : ""
                        : "");

        //点击事件
        itemAlbumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAlbumItemAdapter != null) iAlbumItemAdapter.OnClickListener(item);
            }
        });
        // Returning true consumes the long press, so no click is fired after it.
        itemAlbumImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iAlbumItemAdapter != null) iAlbumItemAdapter.OnLongClickListener(item);
                return true;
            }
        });
    }

    private IAlbumItemAdapter iAlbumItemAdapter;

    public void setiAlbumItemAdapter(IAlbumItemAdapter iAlbumItemAdapter) {
        this.iAlbumItemAdapter = iAlbumItemAdapter;
    }

    public interface IAlbumItemAdapter {
        void OnClickListener(AlbumListResult albumListResult);

        void OnLongClickListener(AlbumListResult albumListResult);
    }
}
