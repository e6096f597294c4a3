/*
 * Checks the free-VIP-by-invitation screen. At first it shows the empty-invitee text. After an
 * invitee whose invitedBy points at the signed-in member is added on the server, a newly opened
 * screen lists that invitee and the member's own code. Codes are filled in through a dialog: an
 * unknown code leaves the dialog open and the member not VIP, while a real friend's code closes
 * it, records the friend as inviter and sets is_vip to "1".
 */
package com.tortedex.sevendayslovers.ui.getvip;

import android.app.Dialog;
import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitText;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitToast;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 93: free VIP by invitation: my invitees (mine_invite) and filling a friend's code (fill_invite_code). */
@RunWith(RobolectricTestRunner.class)
public class GetVipActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void listsInviteesAndFillingAFriendsCodeGivesVip() throws Exception {
        User me = startAs("13920000001", "阿九");
        AppTestSupport.onScreen(awaitText(open(GetVipActivity.class), "暂无邀请记录"));
        User invitee = AppTestSupport.server().addUser("13920000002", "abc123", 3);
        invitee.set("nick_name", "被邀请的人");
        invitee.invitedBy = me.id;
        User friend = AppTestSupport.server().addUser("13920000003", "abc123", 3);

        // A second GetVipActivity is opened because the invitee was added after the first screen
        // had loaded its list.
        GetVipActivity vip = open(GetVipActivity.class);
        awaitText(vip, AppTestSupport.field(me, "self_code"));
        awaitText(vip, "被邀请的人");

        click(vip.findViewById(R.id.getvip_input_invite));
        Dialog input = ShadowDialog.getLatestDialog();
        EditText code = input.findViewById(R.id.view_dialog_helper_edit);
        // No user added in this test has this code, so the server refuses it.
        code.setText("ZZZZZZ9");
        click(input.findViewById(R.id.view_dialog_helper_confirm));
        awaitToast("邀请码不存在");
        assertTrue("a refused code keeps the dialog for another try", input.isShowing());
        assertEquals("0", AppTestSupport.field(me, "is_vip"));

        // The friend's self_code is read from the server record, so the test uses whatever value
        // was assigned.
        code.setText(AppTestSupport.field(friend, "self_code"));
        click(input.findViewById(R.id.view_dialog_helper_confirm));
        awaitToast("邀请码填写成功");
        assertFalse(input.isShowing());
        assertEquals(friend.id, AppTestSupport.read(() -> me.invitedBy));
        assertEquals("1", AppTestSupport.field(me, "is_vip"));
    }
}
