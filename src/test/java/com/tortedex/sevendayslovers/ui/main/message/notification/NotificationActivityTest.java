package com.tortedex.sevendayslovers.ui.main.message.notification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.notification.detail.NotificationDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** System notices from the message tab: list, detail, ignore unread (the tab's dot follows). */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void noticesAreListedOpenedAndMarkedRead() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000201", "阿明", me);
        // The notice is addressed to the signed-in member, so it counts as unread for them.
        data().addNotice(me[0].id, "活动通知", "本周六有线下活动");
        View header = messageHeader(main);
        View dot = header.findViewById(R.id.header_message_system_notice_dot);
        waitFor("notice dot", () -> dot.getVisibility() == View.VISIBLE);
        click(header.findViewById(R.id.header_message_system));
        // Opens the list from the Intent the header tap started, not from a hand-made one.
        NotificationActivity notices = open(NotificationActivity.class, nextStarted());
        waitFor("notice listed", () -> notices.baseQuickAdapter.getData().size() == 1);
        // Position 0 here: this list has no header above its first notice.
        BaseViewHolder notice = (BaseViewHolder) row(notices.fragmentListRecycler, 0);
        assertTrue(((TextView) notice.getView(R.id.item_notification_time)).getText().toString().matches(AppTestSupport.TIME));
        click(notice.getView(R.id.item_notification_context));
        Intent detail = nextStarted();
        NotificationDetailActivity shown = open(NotificationDetailActivity.class, detail);
        assertEquals("本周六有线下活动", ((android.widget.TextView) shown.findViewById(R.id.item_notification_detail_content)).getText().toString());
        // The tap is on the list screen's own 忽略未读, yet the dot checked next is the main screen's
        // header dot.
        click(findText(notices, "忽略未读"));
        waitFor("tab dot hidden", () -> dot.getVisibility() == View.GONE);
        // The row's data now has is_read "1".
        assertEquals("1", ((com.tortedex.sevendayslovers.bean.Notification) notices.baseQuickAdapter.getData().get(0)).getIs_read());
    }
}
