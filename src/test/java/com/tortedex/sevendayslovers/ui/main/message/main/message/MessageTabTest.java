package com.tortedex.sevendayslovers.ui.main.message.main.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.standin.NimStandIn;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.jpush.PushReceiver;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.main.MainFragment;
import com.tortedex.sevendayslovers.ui.main.message.main.greetnoteslist.GreetNotesListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Tab 2 of MainActivity: recent conversations, greeting notes, ignore unread, push badge. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @After
    public void tearDown() {
        // Screens opened by one test are cleared here so they don't linger into the next test.
        AppTestSupport.clearActivityStack();
    }

    /**
     * The tab is usable only once the fragment has set both fields; the tests dereference both, so
     * reading them any earlier would throw.
     */
    private static MessageFragment openTab(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.bottom_bar_message));
        MessageFragment page = fragment(main, MessageFragment.class);
        waitFor("conversation list loaded", () -> page.baseQuickAdapter != null && page.headerMessageSystemDot != null);
        return page;
    }

    /**
     * The list is filled by the SDK callback, not by the return value. If the callback has not run
     * by the time idle returns, the list comes back empty.
     */
    private static List<RecentContact> recents() throws InterruptedException {
        final List<RecentContact> out = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable e) {
                out.addAll(result);
            }
        });
        // Lets the pending query answer reach the callback before the list is returned.
        idle();
        return out;
    }

    @Test
    public void incomingMessageIsListedAndOpensTheChat() throws InterruptedException {
        // A one-element holder that signIn fills with the signed-in user; the other tests read it
        // as me[0].
        User[] me = new User[1];
        MainActivity main = signIn("13810000001", "小明", me);
        User partner = member("13810000002", "小红");
        // The sender is the partner's IM account, read from the yx_user_id field. One message
        // gives one conversation row with an unread count of 1.
        NimStandIn.receiveTextMessage(AppTestSupport.field(partner, "yx_user_id"), "在吗");
        MessageFragment page = openTab(main);
        // The page must have no view showing 搜索.
        assertNull("a 搜索 that nothing handles", findText(page.getView(), "搜索"));
        waitFor("row listed", () -> page.baseQuickAdapter.getData().size() == 1);
        assertEquals(1, page.baseQuickAdapter.getData().get(0).getUnreadCount());
        // Adapter position 1, one past data index 0, because a header row sits above the
        // conversations.
        BaseViewHolder row = (BaseViewHolder) row(page.messageRecycler, 1);
        assertEquals("在吗", ((android.widget.TextView) row.getView(R.id.item_message_content)).getText().toString());
        assertEquals("小红", ((android.widget.TextView) row.getView(R.id.item_message_nick)).getText().toString());
        // The member id from the IM profile goes to allow_chatting, then the chat opens.
        click(row.getView(R.id.item_message_root));
        Intent chat = nextStarted();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(AppTestSupport.field(partner, "yx_user_id"), chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        // After the tap, Config.buid holds the partner's server id, not the IM account checked
        // just above.
        assertEquals(partner.id, com.tortedex.sevendayslovers.Config.buid);
    }

    @Test
    public void greetingNotesReceivedAndSentAreListed() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000003", "阿强", me);
        User other = member("13810000004", "阿珍");
        // From the other member to me: this note is the one the first notes page lists.
        data().addNote(other.id, me[0].id, "你好呀");
        // From me to the other member: the second page lists it under the recipient's nick, 阿珍,
        // not under mine.
        data().addNote(me[0].id, other.id, "交个朋友");
        openTab(main);
        List<GreetNotesListFragment> pages = new ArrayList<>();
        // The pages are taken in the child fragment manager's order; the assertions below expect
        // received notes first and sent notes second.
        for (android.support.v4.app.Fragment f : fragment(main, MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof GreetNotesListFragment) {
                pages.add((GreetNotesListFragment) f);
            }
        }
        assertEquals(2, pages.size());
        // The two lists load separately, so the test waits until both hold their single note.
        waitFor("notes listed", () -> pages.get(0).baseQuickAdapter.getData().size() == 1
                && pages.get(1).baseQuickAdapter.getData().size() == 1);
        assertEquals("你好呀", ((com.tortedex.sevendayslovers.bean.GreetNotesList) pages.get(0).baseQuickAdapter.getData().get(0)).getMsg());
        assertEquals("阿珍", ((com.tortedex.sevendayslovers.bean.GreetNotesList) pages.get(1).baseQuickAdapter.getData().get(0)).getNick_name());
        // add_time must be a formatted time matching AppTestSupport.TIME, not a raw value.
        assertTrue(((com.tortedex.sevendayslovers.bean.GreetNotesList) pages.get(0).baseQuickAdapter.getData().get(0)).getAdd_time()
                .matches(AppTestSupport.TIME));
    }

    @Test
    public void ignoreUnreadClearsConversationsFriendsAndNotices() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000005", "大伟", me);
        User other = member("13810000006", "小芳");
        NimStandIn.receiveTextMessage(AppTestSupport.field(other, "yx_user_id"), "hi");
        data().addNotice(me[0].id, "系统通知", "欢迎");
        MessageFragment page = openTab(main);
        // The seeded notice lights the header's system dot before anything is ignored.
        waitFor("notice dot shown", () -> page.headerMessageSystemDot.getVisibility() == View.VISIBLE);
        // The tab's loads are in first: a count asked before the tap would show the dot again.
        AppTestSupport.awaitAnswers();
        // The 忽略未读 action sits on MainFragment's view, not on the message page itself.
        click(findText(fragment(main, MainFragment.class).getView(), "忽略未读"));
        waitFor("notice dot hidden", () -> page.headerMessageSystemDot.getVisibility() == View.GONE);
        // The SDK's own record is cleared, not just the row drawn on screen.
        assertEquals(0, recents().get(0).getUnreadCount());
        // The list catches up with the SDK after the reset.
        waitFor("list follows", () -> page.baseQuickAdapter.getData().get(0).getUnreadCount() == 0);
    }

    @Test
    public void pushReceivedShowsTheTabDotAndOpenedBringsMainForward() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000007", "阿飞", me);
        View dot = main.findViewById(R.id.msg_dot);
        // The dot is hidden first so that a visible dot afterward can only come from the receiver.
        dot.setVisibility(View.GONE);
        PushReceiver receiver = new PushReceiver();
        receiver.onReceive(main, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Takes whatever was started before, so the next call returns what the opened-notification
        // action starts.
        nextStartedNow();
        // The application context is passed here, not an activity, as a broadcast would arrive
        // outside any screen.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        Intent opened = nextStartedNow();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // FLAG_ACTIVITY_SINGLE_TOP lets the main screen already on top be reused instead of
        // stacked again.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }
}
