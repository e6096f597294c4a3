/*
 * Binds followed users into rows with an avatar, a nickname, a gender icon and a follow button.
 * The button's background, text and colour switch on whether is_attention is "1". Three tap
 * targets report to one listener: the row asks for the detail screen, the avatar has its own
 * callback, and the button asks to follow. setShowAttention can hide the button on every row.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.util.CommonUtil;

/** 关注列表适配器 */
public class AttentionListAdapter extends BaseQuickAdapter<AttentionList, BaseViewHolder> {

    /**
     * This private field hides the base class's mContext; it is set in the constructor and used
     * for image loading and colour lookups.
     */
    private Context mContext;
    private boolean isShowAttention = true; //是否显示关注

    public AttentionListAdapter(Context mContext) {
        super(R.layout.item_attention);
        this.mContext = mContext;
    }

    /**
     * Does not redraw, so rows already shown keep their old button visibility until they are bound
     * again.
     */
    public void setShowAttention(boolean showAttention) {
        isShowAttention = showAttention;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AttentionList item) {
        holder.setVisible(R.id.item_attention_is_attention, isShowAttention ? true : false);
        // Inserts "_header" before the extension, so "a/b.jpg" becomes "a/b_header.jpg". A file
        // name with no extension is loaded as it is.
        Glide.with(mContext)
                .load(CommonUtil.getAvatarPath(CommonUtil.getHeaderPath(item.getAvatar_url())))
                .into((ImageView) holder.getView(R.id.item_attention_avatar));
        holder.getView(R.id.item_attention_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root and the avatar have separate listeners, so a tap on the avatar reports
                // OnClickListener and not toApplyDetailActivity.
                if (iAttentionListAdapter != null) iAttentionListAdapter.toApplyDetailActivity(item);
            }
        });
        holder.getView(R.id.item_attention_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAttentionListAdapter != null) iAttentionListAdapter.OnClickListener(item);
            }
        });
        holder.setText(R.id.item_attention_nick, item.getNick_name());
        // Only gender "1" gets the man icon; any other value, null included, gets the woman icon.
        holder.setImageResource(R.id.item_attention_gender, "1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        holder.setBackgroundRes(R.id.item_attention_is_attention, "1".equals(item.getIs_attention()) ? R.drawable.shape_ececec_16 : R.drawable.shape_ff4f7b_16);
        holder.setText(R.id.item_attention_is_attention, "1".equals(item.getIs_attention()) ? "已关注" : "+关注");
        // Followed rows get dark text on the light background and the others get white text on the
        // pink background, matching the two backgrounds set above.
        holder.setTextColor(R.id.item_attention_is_attention,
                mContext.getResources().getColor("1".equals(item.getIs_attention()) ? R.color.c_5C5E5E : R.color.c_FFFFFF));

        holder.getView(R.id.item_attention_is_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change is_attention itself; the row only changes when the
                // item is updated and the row is bound again.
                if (iAttentionListAdapter != null) iAttentionListAdapter.ToAttention(item);
            }
        });
    }

    private IAttentionListAdapter iAttentionListAdapter;

    public void setiAttentionListAdapter(IAttentionListAdapter iAttentionListAdapter) {
        this.iAttentionListAdapter = iAttentionListAdapter;
    }

    public interface IAttentionListAdapter {
        void toApplyDetailActivity(AttentionList attentionList);

        void OnClickListener(AttentionList attentionList);

        void ToAttention(AttentionList attentionList);
    }
}
