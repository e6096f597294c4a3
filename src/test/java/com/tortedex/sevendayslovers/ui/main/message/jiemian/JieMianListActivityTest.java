/*
 * Has one member unveil the signed-in member's mask on the server before the app starts, then
 * checks the message header and the list it leads to. The jiemian badge shows one, and its row
 * opens JieMianListActivity. That list's single entry names the unveiler and carries an add time
 * that matches AppTestSupport.TIME.
 */
package com.tortedex.sevendayslovers.ui.main.message.jiemian;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.tortedex.sevendayslovers.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Unmask notifications from the message tab: the badge shows them, the list says who unveiled. */
@RunWith(RobolectricTestRunner.class)
public class JieMianListActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void unmaskBadgeAndList() throws Exception {
        User me = AppTestSupport.signedInUser("13810000211", 3);
        me.set("nick_name", "面具主");
        // A masked avatar over the own photo.
        me.avatarOriginal = "/uploads/own.jpg";
        me.set("avatar_url", "/uploads/mask.jpg");
        User viewer = member("13810000212", "揭面人");
        viewer.set("diamond", "100");
        // The post is sent from the viewer's own session, as another device would send it, before
        // startMain, so the notice is already on the server when the app loads.
        post(viewer, "unveil_mask", "by_user_id", me.id);
        MainActivity main = startMain(me);
        View header = messageHeader(main);
        TextView badge = header.findViewById(R.id.header_message_system_notice_dot_jiemian);
        // The badge text is a count, so one unveil should show "1"; it is polled because the
        // header loads from the network.
        waitFor("badge", () -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(header.findViewById(R.id.header_message_system_jiemian));
        JieMianListActivity list = open(JieMianListActivity.class, nextStarted());
        waitFor("listed", () -> list.baseQuickAdapter.getData().size() == 1);
        // row scrolls the list until position 0 is bound, so its nick view can be read.
        assertEquals("揭面人", ((BaseViewHolder) row(list.fragmentListRecycler, 0)).<TextView>getView(R.id.item_jiemian_notifi_nick_name).getText().toString());
        assertTrue(((UnveilMaskListResult) list.baseQuickAdapter.getData().get(0)).getAdd_time().matches(AppTestSupport.TIME));
    }
}
