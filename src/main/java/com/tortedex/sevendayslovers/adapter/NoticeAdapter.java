/*
 * Lists dynamic reminders for likes, comments and mentions. Each row shows the sender's avatar, a
 * dot for status "0", the nickname, an action phrase, the related message or like icon, a relative
 * time and the post image. Avatar taps go to an optional listener's toUserDetails and row taps to
 * its OnItemClickListent. remove drops a reminder and refreshes the list.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.i.IAdapterOnItemClickListent;
import com.tortedex.sevendayslovers.bean.DynamicRemind;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class NoticeAdapter extends BaseQuickAdapter<DynamicRemind, BaseViewHolder> {
    private Context mContext;

    private IAdapterOnItemClickListent<DynamicRemind> iAdapterOnItemClickListent;

    public void setiAdapterOnItemClickListent(IAdapterOnItemClickListent<DynamicRemind> iAdapterOnItemClickListent) {
        this.iAdapterOnItemClickListent = iAdapterOnItemClickListent;
    }

    public NoticeAdapter(Context context) {
        super(R.layout.item_notice);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DynamicRemind item) {
        // CommonUtil builds the avatar path from three fields: a flag, the stored URL and a
        // default header.
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url_flag(),item.getAvatar_url(),item.getHeader_default())).into((ImageView) holder.getView(R.id.notice_avatar));
        holder.setVisible(R.id.notice_avatar_dot, "0".equals(item.getStatus()));
        holder.setText(R.id.notice_nick, item.getNick_name());
        // Type "1" reads "赞了你" and shows the like icon, "2" reads "评论了你", and every other type
        // reads "@了你". The message text shows only for "2" and "3", so a type such as "4" gets
        // "@了你" with neither message nor like icon.
        holder.setText(R.id.notice_type,"1".equals(item.getType())?"赞了你":"2".equals(item.getType())?"评论了你":"@了你");
        holder.setText(R.id.notice_isreview, item.getMsg());
        holder.setVisible(R.id.notice_isreview, "2".equals(item.getType()) || "3".equals(item.getType()));
        holder.setVisible(R.id.notice_iszan, "1".equals(item.getType()));
        holder.setText(R.id.notice_time, CommonUtil.getBeforeTime( item.getAdd_time()));
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getImg())).into((ImageView) holder.getView(R.id.notice_img));
        holder.setOnClickListener(R.id.notice_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterOnItemClickListent!=null)iAdapterOnItemClickListent.toUserDetails(item);
            }
        });
        holder.setOnClickListener(R.id.notice_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterOnItemClickListent!=null)iAdapterOnItemClickListent.OnItemClickListent(item);
            }
        });
    }
    /**
     * Removes the first equal reminder and redraws all rows.
     */
    public void remove(DynamicRemind dynamicRemind) {
        mData.remove(dynamicRemind);
        notifyDataSetChanged();
    }
}
