/*
 * Binds selectable image tiles from MaskListResult items: a chosen item gets the pink outline and
 * the others the grey one, and a tap passes the item to the listener. The outline is set only in
 * convert, so after isChoose changes the owner must notify the adapter for it to show.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.result.MaskListResult;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class CustommadeThreeChooseAdapter extends BaseQuickAdapter<MaskListResult, BaseViewHolder> {

    private Context mContext;

    public CustommadeThreeChooseAdapter(Context context) {
        super(R.layout.item_custooomde_three);
        this.mContext = context;
        setLoadMoreView(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MaskListResult item) {
        helper.setBackgroundRes(R.id.item_custooomde_three_root, item.isChoose() ? R.drawable.hollow_ff4f7b_2_0 : R.drawable.hollow_ececec);
        // img goes through CommonUtil.getAvatarPath unchanged, with no sized-variant suffix.
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getImg())).into((ImageView) helper.getView(R.id.item_custooomde_three_iamge));
        helper.getView(R.id.item_custooomde_three_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCustommadeThreeChooseAdapter != null)
                    iCustommadeThreeChooseAdapter.OnClickListener(item);
            }
        });
    }

    /**
     * Null until setiCustommadeThreeChooseAdapter runs; taps are ignored while it is null.
     */
    private ICustommadeThreeChooseAdapter iCustommadeThreeChooseAdapter;

    public void setiCustommadeThreeChooseAdapter(ICustommadeThreeChooseAdapter iCustommadeThreeChooseAdapter) {
        this.iCustommadeThreeChooseAdapter = iCustommadeThreeChooseAdapter;
    }

    public interface ICustommadeThreeChooseAdapter {
        void OnClickListener(MaskListResult item);
    }

}
