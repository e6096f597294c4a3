/*
 * Shows one notification that the caller passes in the intent. Its title, time and message fill
 * three text views, and the toolbar's back icon closes the screen. The presenter is bound but has
 * nothing to do here, because the detail contract declares no calls.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.Notification;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class NotificationDetailActivity extends BaseActivity<NotificationDetailContract.View, NotificationDetailPresneter> implements NotificationDetailContract.View {


    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.item_notification_detail_title)
    TextView itemNotificationDetailTitle;
    @BindView(R.id.item_notification_detail_time)
    TextView itemNotificationDetailTime;
    @BindView(R.id.item_notification_detail_content)
    TextView itemNotificationDetailContent;

    private Notification notification;

    @Override
    protected int bindLayout() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected NotificationDetailPresneter bindPresenter() {
        return new NotificationDetailPresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onViewInit() {
        // Precondition: the intent must carry a serializable Notification under the key
        // "notification", because the three text setters below read it without a null check.
        notification = (Notification) getIntent().getSerializableExtra("notification");

        initToolBar(toolbar);
        // The title text means "Notifications", the same as on the list screen; the left icon acts
        // as back and closes this screen.
        mActionBar.setTitle("通知").setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        itemNotificationDetailTitle.setText(notification.getTitle());
        // The time is shown exactly as the notification holds it, with no formatting.
        itemNotificationDetailTime.setText(notification.getAdd_time());
        itemNotificationDetailContent.setText(notification.getMessage());

    }
}
