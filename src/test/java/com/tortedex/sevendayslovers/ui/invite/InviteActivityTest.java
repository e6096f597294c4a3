/*
 * Tests the screen for inviting someone to form a CP, started through StartIntentActivity with the
 * argument 3. One test invites a followed member from the list: cancelling the confirmation starts
 * nothing, confirming opens the manifesto screen with that member as the recommend extra, and the
 * share buttons either toast or open the address book. The other test searches friends: a friend
 * already signed in with someone else is refused and the search stays open. A free friend instead
 * closes the search, and its result makes the invite screen toast success and finish.
 */
package com.tortedex.sevendayslovers.ui.invite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.FlashWithRecommend;
import com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.ManifestoActivity;
import com.tortedex.sevendayslovers.ui.main.message.search.SearchActivity;
import com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook.AddressBookListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting a followed member or a friend to form a CP (job 127). */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Shifts a list index one past the header and returns that row's invite root, the view that
     * takes the tap.
     */
    private static View row(RecyclerView list, int position) {
        // the header (share buttons) is adapter position 0
        return MessageTestSupport.row(list, position + 1).itemView.findViewById(R.id.item_message_invite_root);
    }

    @Test
    public void aFollowedMemberIsInvitedThroughTheManifesto() throws Exception {
        User me = member("15010000801", "我");
        User followed = other("15010000802", "关注的人");
        // Following through the server's attention action puts the member in the invite list,
        // which is then awaited to hold one row.
        call(me, "attention", "by_user_id", followed.id, "type", "1");
        startMain();
        InviteActivity invite = start(() -> StartIntentActivity.init().StartInviteActivity(3), InviteActivity.class);
        RecyclerView list = invite.findViewById(R.id.message_invite_recycler);
        awaitRows(list, 1);

        click(row(list, 0));
        // Cancelling the confirmation must start no screen. Only the second tap, when confirmed,
        // leads on.
        cancel("邀请组成CP");
        assertNull(shadowOf(invite).getNextStartedActivity());
        click(row(list, 0));
        confirm("邀请组成CP");
        Intent manifesto = nextIntent(ManifestoActivity.class);
        assertEquals(followed.id, ((FlashWithRecommend) manifesto.getSerializableExtra("recommend")).getId());

        // The WeChat button only shows a toast here, while the phone button opens the address book
        // list.
        click(invite.findViewById(R.id.message_invite_wechat));
        awaitToast("分享失败，未安装微信");
        click(invite.findViewById(R.id.message_invite_phone));
        nextIntent(AddressBookListActivity.class);
    }

    @Test
    public void aFriendFoundBySearchIsSignedInUnlessInACp() throws Exception {
        User me = member("15010000811", "我");
        User friend = other("15010000812", "好友甲");
        User busy = other("15010000813", "好友乙");
        // busy signs in with a third member (type 3) beforehand, which is why inviting busy is
        // refused later.
        call(busy, "sign_in", "by_user_id", other("15010000814", "第三人").id, "type", "3", "other_side_code", "");
        // Each of the two becomes a friend of me: me applies, then each agrees. This puts both in
        // the friend search.
        for (User u : new User[]{friend, busy}) {
            call(me, "apply_friend", "by_user_id", u.id, "msg", "hi");
            call(u, "agree_add_friend", "by_user_id", me.id, "type", "1");
        }
        startMain();
        InviteActivity invite = start(() -> StartIntentActivity.init().StartInviteActivity(3), InviteActivity.class);
        click(invite, R.id.message_invite_search);
        Intent searchIntent = nextIntent(SearchActivity.class);
        // The invite screen opens the search with activityType 2. The intent is kept so the
        // search's result can be returned to the invite screen later.
        assertEquals(2, searchIntent.getIntExtra("activityType", 0));
        SearchActivity search = open(SearchActivity.class, searchIntent);
        RecyclerView results = search.findViewById(R.id.mesage_search_recycler);

        ((EditText) search.findViewById(R.id.mesage_search_edit)).setText("好友乙");
        awaitRows(results, 1);
        click(MessageTestSupport.row(results, 0).itemView.findViewById(R.id.item_message_invite_root));
        confirm("邀请组成CP");
        awaitToast("对方已被签到过或正处于CP当中，请换个人试试吧！");
        assertFalse(search.isFinishing());

        ((EditText) search.findViewById(R.id.mesage_search_edit)).setText("好友甲");
        // Waits on the nickname, not only on one row, because the list already held one row from
        // the previous search.
        assertTrue(await(() -> dataCount(results) == 1
                && "好友甲".equals(((com.tortedex.sevendayslovers.adapter.FriendApplyAdapter) results.getAdapter()).getData().get(0).getNick_name())));
        click(MessageTestSupport.row(results, 0).itemView.findViewById(R.id.item_message_invite_root));
        confirm("邀请组成CP");
        // Confirming a free friend finishes the search. returnResult then hands its result to the
        // invite screen, which toasts success and finishes.
        assertTrue(await(search::isFinishing));
        returnResult(invite, searchIntent, search);
        awaitToast("签到成功");
        assertTrue(invite.isFinishing());
    }
}
