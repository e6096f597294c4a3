/*
 * Shows greeting messages with a time, text, avatar, nickname and gender icon, using the
 * item_message layout with swiping turned off and the notice view hidden. A row tap goes to an
 * optional IMessageAdapter with the tapped GreetNotesList. An avatar tap opens the sender's detail
 * screen directly.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.GreetNotesList;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class GreetNotesListAdapter extends BaseQuickAdapter<GreetNotesList, BaseViewHolder> {

    private Context mContext;

    public GreetNotesListAdapter(Context mContext) {
        super(R.layout.item_message);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GreetNotesList item) {
        ((SwipeMenuLayout) helper.getView(R.id.item_message_swipemenu)).setSwipeEnable(false);

        helper.setText(R.id.item_message_time, item.getAdd_time());
        helper.setText(R.id.item_message_content, item.getMsg());
        // Hidden on every bind, so no row in this adapter shows the notice view, recycled or not.
        helper.setVisible(R.id.item_message_notice,false);
        helper.setOnClickListener(R.id.item_message_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMessageAdapter != null) {
                    iMessageAdapter.OnClickListener(item);
                }
            }
        });
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.item_message_avatar));
        helper.setOnClickListener(R.id.item_message_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works without a listener, passing user_id and nickname.
                StartIntentActivity.init().StartUserDetailActivity(item.getUser_id(), item.getNick_name());
            }
        });
        // A gender of "1" picks icon_man; any other value, null included, gives icon_woman.
        helper.setText(R.id.item_message_nick, item.getNick_name());
        ((ImageView) helper.getView(R.id.item_message_genter)).setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
    }

    /**
     * While this is null, row taps do nothing.
     */
    private IMessageAdapter iMessageAdapter;

    public void setiMessageAdapter(IMessageAdapter iMessageAdapter) {
        this.iMessageAdapter = iMessageAdapter;
    }

    public interface IMessageAdapter {
        void UpdataYxUser(int position, String uid, String url);

        void OnClickListener(GreetNotesList item);
    }
}
