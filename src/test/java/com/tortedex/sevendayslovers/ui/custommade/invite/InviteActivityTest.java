/*
 * Checks the invite-code screen for a member already at step 3. The screen is built directly with
 * Robolectric because no other screen starts it. One test links a valid code to its inviter and
 * follows the success dialog to the main screen. Another skips from the bar, and the last enters
 * an unknown code. Each test checks the invitedBy value stored on the server state.
 */
package com.tortedex.sevendayslovers.ui.custommade.invite;

import android.view.View;
import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogRegisterSucceed;
import com.tortedex.sevendayslovers.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The invite-code screen after registration: nothing in the app opens it, so it is started as the manifest allows. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Each test signs in its own phone number, so every invitedBy check looks at a separate
     * member.
     */
    private static InviteActivity inviteScreen(String phone) throws InterruptedException {
        AppTestSupport.signedInUser(phone, 3);
        return Robolectric.buildActivity(InviteActivity.class).setup().get();
    }

    @Test
    public void inviteCodeLinksTheInviterAndLeadsToMain() throws InterruptedException {
        User inviter = AppTestSupport.server().addUser("13510000051", "abc123", 3);
        InviteActivity invite = inviteScreen("13510000052");
        EditText code = invite.findViewById(R.id.custommade_invite_code);
        View submit = invite.findViewById(R.id.custommade_invite_submit);
        assertFalse("no code yet", submit.isEnabled());
        // The first three code characters with a space on each side keep submit off, so the spaces
        // do not count toward the four needed.
        type(code, " " + AppTestSupport.field(inviter, "self_code").substring(0, 3) + " ");
        assertFalse("fewer than 4 characters", submit.isEnabled());
        // setText replaces the padded text with the whole code in lower case, and that code is
        // still accepted.
        code.setText(AppTestSupport.field(inviter, "self_code").toLowerCase());
        click(submit);
        // The server call is asynchronous, so await polls until the success dialog fragment has a
        // view.
        assertTrue(await(() -> shown(invite, DialogRegisterSucceed.class) != null));
        // The inviter's id is stored on the new member's record.
        assertEquals(inviter.id, AppTestSupport.read(() -> AppTestSupport.server().userByPhone("13510000052").invitedBy));
        click(shown(invite, DialogRegisterSucceed.class).getView().findViewById(R.id.popupwindow_register_succeed_to_main));
        nextIntent(MainActivity.class);
    }

    @Test
    public void skipInTheBarEndsRegistrationWithoutACode() throws InterruptedException {
        InviteActivity invite = inviteScreen("13510000054");
        click(AppTestSupport.find(invite.getWindow().getDecorView(), "跳过"));
        assertTrue(await(() -> shown(invite, DialogRegisterSucceed.class) != null));
        // Skipping finishes registration without storing any inviter.
        assertNull(AppTestSupport.read(() -> AppTestSupport.server().userByPhone("13510000054").invitedBy));
    }

    @Test
    public void unknownCodeIsRefused() throws InterruptedException {
        InviteActivity invite = inviteScreen("13510000053");
        type((EditText) invite.findViewById(R.id.custommade_invite_code), "ZZZZZZZ");
        click(invite.findViewById(R.id.custommade_invite_submit));
        awaitToast("邀请码不存在");
        // An unknown code only shows the toast, with no success dialog and no stored link.
        assertNull(shown(invite, DialogRegisterSucceed.class));
        assertNull(AppTestSupport.read(() -> AppTestSupport.server().userByPhone("13510000053").invitedBy));
    }
}
