/*
 * Lists DynamicConcernListResult entries with an avatar, nickname and age/city, and toggles a
 * choose flag on an entry when its row is tapped. The flag lives on the data items, so both the
 * image drawn on bind and the one redrawn after a tap read isChoose. An optional listener is told
 * after each toggle so the host can react to the new selection.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.DynamicConcernListResult;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class EmptyAttentionViewAdapter extends BaseQuickAdapter<DynamicConcernListResult, BaseViewHolder> {

    private Context context;

    public EmptyAttentionViewAdapter(Context context) {
        super(R.layout.item_view_empty_attention);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicConcernListResult item) {
        helper.getView(R.id.item_view_empty_attention_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the row's entry in mData by id rather than by position, using the item
                // captured when the row was bound. Only the first entry with a matching id is
                // toggled, because the loop breaks after it.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(item.getId())) {
                        mData.get(i).setChoose(!mData.get(i).isChoose());
                        // Called after the flag has flipped, so the listener sees the updated
                        // choices.
                        if (iEmptyAttentionViewAdapter != null) {
                            iEmptyAttentionViewAdapter.OnClickListener();
                        }
                        ((ImageView) helper.getView(R.id.item_view_empty_attention_choose)).setImageResource(item.isChoose() ? R.mipmap.btn_xcdx_20 : R.mipmap.btn_xc_nonegx_20);
                        break;
                    }
                }
            }
        });
        // Inserts "_header" before the extension, so "a.jpg" becomes "a_header.jpg" and "a.b.jpg"
        // becomes "a.b_header.jpg". A file name with no extension is loaded as it is.
        Glide.with(context).load(CommonUtil.getAvatarPath(
                CommonUtil.getHeaderPath(item.getAvatar_url())
        )).into((ImageView) helper.getView(R.id.item_view_empty_attention_avatar));
        helper.setText(R.id.item_view_empty_attention_nick, item.getNick_name());
        helper.setText(R.id.item_view_empty_attention_agecity, item.getAge_city());
        ((ImageView) helper.getView(R.id.item_view_empty_attention_choose)).setImageResource(item.isChoose() ? R.mipmap.btn_xcdx_20 : R.mipmap.btn_xc_nonegx_20);
    }

    private IEmptyAttentionViewAdapter iEmptyAttentionViewAdapter;

    public void setiEmptyAttentionViewAdapter(IEmptyAttentionViewAdapter iEmptyAttentionViewAdapter) {
        this.iEmptyAttentionViewAdapter = iEmptyAttentionViewAdapter;
    }

    public interface IEmptyAttentionViewAdapter {
        public void OnClickListener();
    }
}
