/*
 * Binds each Notification to an item_notification row showing its title and time, with the title
 * colour chosen by read state. Tapping the row marks the item read in memory, redraws the list so
 * the colour changes, then opens the detail screen for that notification.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.Notification;

// 通知适配器
public class NotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {

    //上下文
    private Context context;

    public NotificationAdapter(Context context) {
        super(R.layout.item_notification);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Notification item) {
        holder.setText(R.id.item_notification_title, item.getTitle());
        // Only an is_read of "1" picks c_888D8D. Any other value, null included, falls back to
        // c_333434, because equals is called on the literal.
        holder.setTextColor(R.id.item_notification_title, context.getResources().getColor("1".equals(item.getIs_read()) ? R.color.c_888D8D : R.color.c_333434));
        holder.setText(R.id.item_notification_time, item.getAdd_time());

        holder.setOnClickListener(R.id.item_notification_context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before navigating and changes only the local bean.
                // notifyDataSetChanged rebinds every row so this title picks up its new colour.
                item.setIs_read("1");
                notifyDataSetChanged();
                StartIntentActivity.init().StartNotificationDetailActivity(item);
            }
        });
    }
}
