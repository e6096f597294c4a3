/*
 * Creates a friend application from a new member to the signed-in one and opens FriendActivity
 * through StartIntentActivity. It waits for ApplyListFragment to hold that one application, then
 * turns the pager to the applications page. One test accepts from the row's button and then finds
 * the applicant in FriendListFragment in a newly opened friends screen. The other opens
 * ApplyDetailActivity from the row and refuses there, then checks the screen's result, the
 * server's friendship and its stored application.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.main.message.friend.applylist.ApplyListFragment;
import com.tortedex.sevendayslovers.ui.main.message.friend.applylist.applydetail.ApplyDetailActivity;
import com.tortedex.sevendayslovers.ui.main.message.friend.list.FriendListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends and friend applications: accept from the list, refuse from the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * StartIntentActivity starts the screen through the app; the intent it fires is taken with
     * nextStarted and built into an activity by open.
     */
    private static FriendActivity openFriends() throws InterruptedException {
        StartIntentActivity.init().StartFriendActivity();
        return open(FriendActivity.class, nextStarted());
    }

    @Test
    public void acceptedApplicantIsListedAsFriend() throws InterruptedException {
        User[] me = new User[1];
        signIn("13810000401", "主人", me);
        User applicant = member("13810000402", "申请人");
        data().addFriendApplication(applicant.id, me[0].id, "想认识你");
        FriendActivity friends = openFriends();
        ApplyListFragment applications = fragment(friends, ApplyListFragment.class);
        // Waits for the single application to load, so that row 0 exists when it is asked for
        // below.
        waitFor("application listed", () -> applications.baseQuickAdapter.getData().size() == 1);
        AppTestSupport.openPage(friends.getWindow().getDecorView(), "好友申请", friends.findViewById(R.id.activity_friend_pager));
        BaseViewHolder row = (BaseViewHolder) row(applications.fragmentListRecycler, 0);
        TextView accept = row.getView(R.id.item_message_invite_remark);
        assertEquals("接受", accept.getText().toString());
        click(accept);
        // The friendship is read from the server through AppTestSupport.read and polled, because
        // the answer to the accept arrives on another thread.
        waitFor("accepted", () -> AppTestSupport.read(() -> data().areFriends(me[0].id, applicant.id)));
        // A new friends screen is opened so that FriendListFragment loads after the accept; the
        // screen already open is not reused.
        FriendListFragment list = fragment(openFriends(), FriendListFragment.class);
        waitFor("friend listed", () -> list.baseQuickAdapter.getData().size() == 1);
        assertEquals("申请人", ((MemberDetails) list.baseQuickAdapter.getData().get(0)).getNick_name());
    }

    @Test
    public void applicationRefusedInTheDetailScreen() throws InterruptedException {
        User[] me = new User[1];
        signIn("13810000403", "主人2", me);
        User applicant = member("13810000404", "申请人2");
        data().addFriendApplication(applicant.id, me[0].id, "交个朋友");
        FriendActivity friends = openFriends();
        ApplyListFragment applications = fragment(friends, ApplyListFragment.class);
        waitFor("application listed", () -> applications.baseQuickAdapter.getData().size() == 1);
        AppTestSupport.openPage(friends.getWindow().getDecorView(), "好友申请", friends.findViewById(R.id.activity_friend_pager));
        // Tapping the row's root, not its accept button, opens the detail screen.
        click(((BaseViewHolder) row(applications.fragmentListRecycler, 0)).getView(R.id.item_message_invite_root));
        Intent intent = nextStarted();
        ApplyDetailActivity detail = open(ApplyDetailActivity.class, intent);
        assertEquals("交个朋友", ((TextView) detail.findViewById(R.id.apply_detail_msg)).getText().toString());
        click(detail.findViewById(R.id.apply_detail_reject));
        // The reject button's own label changes once the refusal is handled, and that change is
        // what the test waits on.
        waitFor("refused", () -> "已拒绝".equals(((TextView) detail.findViewById(R.id.apply_detail_reject)).getText().toString()));
        assertFalse(data().areFriends(me[0].id, applicant.id));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The default of true makes this check fail when the isAgree extra is missing, as well as
        // when it is true.
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("isAgree", true));
        // The refused application stays stored for me; its entry starts with the sender's id.
        assertTrue(data().friendApplications(me[0].id).get(0).startsWith(applicant.id));
    }
}
