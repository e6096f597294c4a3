/*
 * Covers the invite screen. Share buttons fail with a toast naming the missing app, and still fail
 * once a package named com.tencent.mm is installed. The code dialog refuses an unknown code and
 * keeps open, then accepts another member's code in lower case and records invitedBy on the
 * server. Phone contacts come from a registered provider, duplicates of one contact are listed
 * once, rows are sorted, and two chosen contacts get the invite SMS. The invited list shows only
 * users invited by me, and its add button starts search with activityType 4.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.search.SearchActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook.AddressBookListActivity;
import com.tortedex.sevendayslovers.ui.user.invitefriendlist.InviteFriendListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.row;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends (jobs 124–126): share the link, fill a code, invite phone contacts by SMS, the people I invited. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @After
    public void tearDown() {
        // Removes the package one test installs so it can't affect other tests.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        AppTestSupport.clearActivityStack();
    }

    /**
     * Creates the inviter, starts the main screen and then launches InviteFriendActivity through
     * the app's own starter.
     */
    private static InviteFriendActivity invite(String phone) throws InterruptedException {
        member(phone, "邀请者");
        startMain();
        return start(() -> StartIntentActivity.init().StartInviteFriendActivity(), InviteFriendActivity.class);
    }

    /** The phone's contacts as the platform's provider lists them (Phone rows: name, number, contact id). */
    public static class Contacts extends ContentProvider {
        /**
         * Four rows feed the screen: the two 张三 rows share contact id 11 and key k1, so the screen
         * must show three names. The sort keys alice, li si and zhang san give the expected order
         * Alice, 李四, 张三.
         */
        static final Object[][] ROWS = {
                {1, "张三", "150 1000 0701", "zhang san", 11, 0L, "k1"},
                {2, "Alice", "15010000702", "alice", 12, 0L, "k2"},
                {3, "张三", "15010000709", "zhang san", 11, 0L, "k1"},
                {4, "李四", "+86 150-1000-0703", "li si", 13, 0L, "k3"},
        };

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor takes the caller's projection as its columns. addRow throws unless a
            // row has exactly as many values as columns, so the caller must ask for seven columns
            // in the order the values are laid out.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The uri, selection, arguments and sort order are ignored, so every query gets all
            // rows in table order.
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is exercised, so the type, insert, delete and update methods return empty
            // answers.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void meTabOpensInviteWhoseLinkShareFailsWithoutTheApps() throws Exception {
        User me = member("15010000701", "邀请者");
        MainActivity main = startMain();
        // Switches to the me tab, whose invite entry is found by id and its label 邀请好友.
        click(main, R.id.bottom_bar_myself);
        click(MeSteps.labelled(main.getWindow().getDecorView(), R.id.fragment_myself_invite, "邀请好友"));
        InviteFriendActivity invite = next(InviteFriendActivity.class);
        // The code shown must equal the member's self_code on the server.
        assertEquals(AppTestSupport.field(me, "self_code"), ((TextView) invite.findViewById(R.id.myself_invite_code)).getText().toString());

        click(invite, R.id.myself_invite_friend_wx);
        awaitToast("分享失败，未安装微信");
        click(invite, R.id.myself_invite_friend_qq);
        awaitToast("分享失败，未安装QQ");

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with that name makes the app find it, yet the share still ends in
        // the plain failure toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(invite, R.id.myself_invite_friend_wx);
        awaitToast("分享失败");
    }

    @Test
    public void inviteCodeOfAnotherMemberIsFilledOnceAndAnUnknownOneRefused() throws Exception {
        InviteFriendActivity invite = invite("15010000711");
        User friend = other("15010000712", "朋友");
        click(invite, R.id.myself_invite_input);
        EditText code = dialog("填写邀请码").findViewById(R.id.view_dialog_helper_edit);
        // A code no member holds is refused with a toast, and the dialog stays open for another
        // try.
        code.setText("ZZZZZZZ");
        click(dialog("填写邀请码").findViewById(R.id.view_dialog_helper_confirm));
        awaitToast("邀请码不存在");
        assertTrue(dialog("填写邀请码").isShowing());

        // The friend's code in lower case is still accepted, so the code match does not depend on
        // case.
        code.setText(AppTestSupport.field(friend, "self_code").toLowerCase());
        click(dialog("填写邀请码").findViewById(R.id.view_dialog_helper_confirm));
        awaitToast("邀请码填写成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server now records the friend as the one who invited this member.
        assertEquals(friend.id, AppTestSupport.read(() -> AppTestSupport.server().userByPhone("15010000711").invitedBy));
    }

    @Test
    public void chosenPhoneContactsGetTheInviteSms() throws Exception {
        // The provider is registered under the contacts authority before the screen starts, so its
        // queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        InviteFriendActivity invite = invite("15010000721");
        click(invite, R.id.myself_invite_friend_addressbook);
        AddressBookListActivity book = next(AddressBookListActivity.class);
        RecyclerView list = book.findViewById(R.id.addressbook_list);
        // Four provider rows become three list entries once the duplicate contact is merged.
        assertTrue(await(() -> list.getAdapter() != null && dataCount(list) == 3));
        TextView invites = book.findViewById(R.id.addressbook_invite);
        // Inviting stays disabled until a contact is chosen.
        assertFalse(invites.isEnabled());
        assertEquals("Alice", name(list, 0));
        assertEquals("李四", name(list, 1));
        assertEquals("张三", name(list, 2));

        // Choosing rows 1 and 2 selects 李四 and 张三, which gives the count of 2 in the toast.
        click(row(list, 1).itemView.findViewById(R.id.item_address_book_layout));
        click(row(list, 2).itemView.findViewById(R.id.item_address_book_layout));
        click(invites);
        awaitToast("已向2位好友发送邀请短信");
        // The address book closes after sending.
        assertTrue(book.isFinishing());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.item_address_book_name)).getText().toString();
    }

    @Test
    public void peopleIInvitedAreListedAndSearchedAmong() throws Exception {
        InviteFriendActivity invite = invite("15010000731");
        // The stored user_id is the inviter's id, used to mark the invited users.
        String me = stored("user_id");
        // invitedBy is set directly on the server users. 未被邀 has none and must not appear in the
        // list.
        other("15010000732", "被邀一").invitedBy = me;
        other("15010000733", "未被邀");
        other("15010000734", "被邀二").invitedBy = me;
        click(invite, R.id.myself_invite_myinvite);
        InviteFriendListActivity mine = next(InviteFriendListActivity.class);
        RecyclerView list = mine.findViewById(R.id.myself_invite_friend_recycler);
        // Exactly the two invited users must be listed.
        awaitRows(list, 2);
        @SuppressWarnings("unchecked")
        List<MemberDetails> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<MemberDetails, ?>) list.getAdapter()).getData();
        // 被邀二, created after 被邀一, comes first.
        assertEquals("被邀二", rows.get(0).getNick_name());
        assertEquals("被邀一", rows.get(1).getNick_name());

        click(mine, R.id.invite_addfriend_text);
        Intent search = nextIntent(SearchActivity.class);
        // The add button starts search with activityType 4.
        assertEquals(4, search.getIntExtra("activityType", 0));
        // The list screen must have started no other activity besides the search.
        assertNull(shadowOf(mine).getNextStartedActivity());
    }
}
