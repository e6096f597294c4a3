/*
 * Lists recent chat contacts from the NetEase IM SDK and fills each row from the contact's cached
 * user info: time, last message, unread dot, avatar, nick and gender. Tapping the row opens a
 * chat, and tapping the avatar opens the user's detail screen, but only when the user info carries
 * a usable user_id extension. Otherwise the callback is asked to update the IM user, with code 1
 * from the row and 2 from the avatar. A remove button drops the row and deletes the contact from
 * the SDK's recent list.
 */
package com.tortedex.sevendayslovers.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class MessageAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {
    private Context mContext;
    /**
     * This field is shared by every row and overwritten on each bind. That is why each click
     * handler fetches the user info again for its own contact instead of reading this field.
     */
    private NimUserInfo user;
    private IMessageAdapter iMessageAdapter;
    public MessageAdapter(Context context) {
        super(R.layout.item_message);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecentContact item) {
        user= NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
        // The raw contact time goes through getBeforeTime twice: first with a date-time pattern,
        // then that result through the one-argument form.
        helper.setText(R.id.item_message_time, CommonUtil.getBeforeTime(CommonUtil.getBeforeTime(item.getTime(),"yyyy-MM-dd HH:mm:ss")));
        helper.setText(R.id.item_message_content, item.getContent());
        helper.setVisible(R.id.item_message_notice, item.getUnreadCount()>0);
        helper.setOnClickListener(R.id.item_message_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user= NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
                // users without a user_id extension are handed to the callback for updating
                Object userId = user.getExtensionMap() == null ? null : user.getExtensionMap().get("user_id");
                // An empty string or the text "false" counts the same as a missing user_id. In
                // that case the callback gets code 1 and an empty nick.
                if (userId==null || "".equals(userId.toString()) || "false".equals(userId.toString())){
                    if (iMessageAdapter!=null)
                        iMessageAdapter.UpdataYxUser(1,item.getContactId(),"");
                }else {
                    ChatLauncher.init().launchChat((Activity)mContext,item.getContactId(),userId.toString());
                }
            }
        });
        helper.setOnClickListener(R.id.item_message_remove, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the data entry at one less than the holder's layout position, then
                // deletes the contact from the SDK's recent list.
                remove(helper.getLayoutPosition()-1);
                NIMClient.getService(MsgService.class).deleteRecentContact(item);
            }
        });
        // The avatar, nick and gender here come from the user info fetched at the top of this
        // bind.
        Glide.with(mContext).load(CommonUtil.getAvatarPath(user.getAvatar())).into((ImageView) helper.getView(R.id.item_message_avatar));
        helper.setOnClickListener(R.id.item_message_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user= NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
                Object userId = user.getExtensionMap() == null ? null : user.getExtensionMap().get("user_id");
                // Uses the same user_id test as the row click, but the callback receives code 2
                // plus the user's name.
                if (userId==null || "".equals(userId.toString()) || "false".equals(userId.toString())){
                    if (iMessageAdapter!=null)
                        iMessageAdapter.UpdataYxUser(2,item.getContactId(),user.getName());
                }else {
                    StartIntentActivity.init().StartUserDetailActivity(userId.toString(), user.getName());
                }

            }
        });
        helper.setText(R.id.item_message_nick, user.getName());
        ((ImageView)helper.getView(R.id.item_message_genter)).setImageResource(user.getGenderEnum()== GenderEnum.MALE?R.mipmap.icon_man:R.mipmap.icon_woman);

    }
    public void setiMessageAdapter(IMessageAdapter iMessageAdapter) {
        this.iMessageAdapter = iMessageAdapter;
    }
    /**
     * Called for contacts without a usable user_id. num is 1 for a row tap and 2 for an avatar
     * tap, and accid is the contact id.
     */
    public interface IMessageAdapter {
        void UpdataYxUser(int num,String accid,String nick);
    }
}
