/*
 * Binds friend-application rows of MemberDetails, where friend_status sets the remark button. "0"
 * shows "已拒绝" and "2" shows "已接受", both grey on a transparent background; any other value, null
 * included, shows "接受" in white on the button_enable drawable. The remark button is visible only
 * when isApply is set. Avatar, row and remark taps go to an IFriendApplyAdapter when one is set;
 * otherwise each of the three opens the member's detail screen.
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
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.i.IFriendApplyAdapter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class FriendApplyAdapter extends BaseQuickAdapter<MemberDetails, BaseViewHolder> {

    private Context mContext;

    /**
     * isInvite stays false when the two-argument constructor is used.
     */
    private boolean isInvite, isApply;

    public FriendApplyAdapter(Context mContext, boolean isApply) {
        super(R.layout.item_message_invite);
        this.mContext = mContext;
        this.isApply = isApply;
    }

    public FriendApplyAdapter(Context mContext, boolean isApply, boolean isInvite) {
        super(R.layout.item_message_invite);
        this.mContext = mContext;
        this.isApply = isApply;
        this.isInvite = isInvite;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberDetails item) {

        ((TextView) helper.getView(R.id.item_message_invite_remark)).setTextColor(mContext.getResources().getColor("0".equals(item.getFriend_status()) || "2".equals(item.getFriend_status()) ? R.color.c_CECECE : R.color.c_FFFFFF));
        ((TextView) helper.getView(R.id.item_message_invite_remark)).setText("0".equals(item.getFriend_status()) ? "已拒绝" : "2".equals(item.getFriend_status()) ? "已接受" : "接受");
        ((TextView) helper.getView(R.id.item_message_invite_remark)).setBackgroundResource("0".equals(item.getFriend_status()) || "2".equals(item.getFriend_status()) ? R.color.transparent : R.drawable.button_enable);

        // This runs only when isInvite is false: the row at index 0 hides the divider and every
        // later row shows it. When isInvite is true, the divider keeps whatever visibility the
        // layout or a previous bind gave it.
        if (getData() != null && getData().size() > 0 && !isInvite) {
            helper.setVisible(R.id.item_message_invite_line, getData().indexOf(item) != 0);
        }
        // A null header_default selects the one-argument getAvatarPath on avatar_url. Otherwise
        // the three-argument overload also receives avatar_url_flag and header_default.
        if (item.getHeader_default() == null) {
            Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.item_message_invite_avatar));
        } else {
            Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url_flag(), item.getAvatar_url(), item.getHeader_default())).into((ImageView) helper.getView(R.id.item_message_invite_avatar));
        }

        helper.setText(R.id.item_message_invite_nick, item.getNick_name());
        ((ImageView) helper.getView(R.id.item_message_invite_gender)).setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        // The visibility is set on every bind, so recycled rows follow isApply and not their
        // previous state.
        helper.setVisible(R.id.item_message_invite_remark, isApply);
        helper.setOnClickListener(R.id.item_message_invite_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, all three click targets fall back to the same detail
                // screen, passing the member's id and nickname.
                if (iFriendApplyAdapter != null) {
                    iFriendApplyAdapter.toUserDetailActivity(item);
                } else {
                    StartIntentActivity.init().StartUserDetailActivity(item.getId(), item.getNick_name());
                }
            }
        });
        helper.setOnClickListener(R.id.item_message_invite_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFriendApplyAdapter != null) {
                    iFriendApplyAdapter.toApplyDetailActivity(item);
                } else {
                    StartIntentActivity.init().StartUserDetailActivity(item.getId(), item.getNick_name());
                }
            }
        });
        // The click is wired whatever friend_status is; the status only changes the label, colors
        // and background set above.
        helper.setOnClickListener(R.id.item_message_invite_remark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFriendApplyAdapter != null) {
                    iFriendApplyAdapter.toAgreeAddFriend(item);
                } else {
                    StartIntentActivity.init().StartUserDetailActivity(item.getId(), item.getNick_name());
                }
            }
        });
    }

    private IFriendApplyAdapter iFriendApplyAdapter;

    public void setiFriendApplyAdapter(IFriendApplyAdapter iFriendApplyAdapter) {
        this.iFriendApplyAdapter = iFriendApplyAdapter;
    }
}
