/*
 * Shows a grid of chosen image paths, where the exact string {IMAGE_ITEM_ADD} marks an add tile
 * whose tap asks the listener to choose an image. Every other entry loads through Glide and shows
 * a delete button. That button reports the row's layout position so the listener can remove the
 * image.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;

public class CustomizedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public CustomizedImageAdapter(Context context) {
        super(R.layout.item_image_customized);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        item_image_customized_image = helper.getView(R.id.item_image_customized_image);
        // Resetting to the add icon first keeps a recycled view from showing an earlier picture
        // until Glide's load arrives.
        item_image_customized_image.setImageResource(R.mipmap.icon75_fbdt_75);
        if (item.equals("{IMAGE_ITEM_ADD}")) {
            helper.setImageResource(R.id.item_image_customized_image, R.mipmap.icon75_fbdt_75);
            helper.setOnClickListener(R.id.item_image_customized_image, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCustomizedImageAdapter != null)
                        iCustomizedImageAdapter.chooseImage();
                }
            });
        } else {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_image_customized_image));
            // Clears any choose-image click that a recycled add tile left on this view, so tapping
            // a picture does nothing.
            helper.getView(R.id.item_image_customized_image).setOnClickListener(null);
            helper.setOnClickListener(R.id.item_image_customized_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCustomizedImageAdapter != null)
                        iCustomizedImageAdapter.removeImage(helper.getLayoutPosition());
                }
            });
        }
        helper.getView(R.id.item_image_customized_delete).setVisibility(item.equals("{IMAGE_ITEM_ADD}") ? View.GONE : View.VISIBLE);
    }

    private ICustomizedImageAdapter iCustomizedImageAdapter;

    public CustomizedImageAdapter setiCustomizedImageAdapter(ICustomizedImageAdapter iCustomizedImageAdapter) {
        this.iCustomizedImageAdapter = iCustomizedImageAdapter;
        return this;
    }

    /**
     * Holds the image view of the row bound most recently. showImage draws the bitmap there and
     * needs convert to have run at least once.
     */
    private ImageView item_image_customized_image;

    public void showImage(Bitmap bitmap) {
        item_image_customized_image.setImageBitmap(bitmap);
    }

    public interface ICustomizedImageAdapter {
        void chooseImage();

        void removeImage(int layoutPosition);
    }

}
