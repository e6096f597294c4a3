/*
 * Binds blocked members into rows with an avatar, a gender icon, a nickname and a remark line, and
 * reports a tap on the remove button to one listener. The remark joins age, star sign and city,
 * each worked out by CommonUtil from the member's fields. delete lets a caller drop a member from
 * the shown list.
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
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class BlackAdapter extends BaseQuickAdapter<MemberDetails, BaseViewHolder> {

    private Context mContext;
    private IAdapterOnItemClickListent<MemberDetails> iAdapterOnItemClickListent;

    public BlackAdapter(Context mContext) {
        super(R.layout.item_black);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MemberDetails item) {
        Glide.with(mContext)
                .load(CommonUtil.getAvatarPath(item.getAvatar_url()))
                .into((ImageView) holder.getView(R.id.item_black_avatar));
        ((ImageView) holder.getView(R.id.item_black_gender)).setImageResource(
                "1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        holder.setText(R.id.item_black_nick, item.getNick_name());
        // The parts are joined with middle dots in this order: age followed by 岁, star sign from
        // the same birthday, then city. For example, age 25 gives "25岁·" followed by the sign and
        // the city.
        holder.setText(R.id.item_black_remark, new StringBuffer()
                .append(CommonUtil.getAge(item.getBirthday())).append("岁")
                .append("·").append(CommonUtil.getConstellation(item.getBirthday()))
                .append("·").append(item.getCity()));
        holder.setOnClickListener(R.id.item_black_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterOnItemClickListent != null) iAdapterOnItemClickListent.OnItemClickListent(item);
            }
        });
    }

    /**
     * remove matches by equals and drops only the first equal member. If nothing matches, the list
     * is unchanged but every row is still redrawn.
     */
    public void delete(MemberDetails memberDetails) {
        getData().remove(memberDetails);
        notifyDataSetChanged();
    }

    public void setiAdapterOnItemClickListent(IAdapterOnItemClickListent iAdapterOnItemClickListent) {
        this.iAdapterOnItemClickListent = iAdapterOnItemClickListent;
    }
}
