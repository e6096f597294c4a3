/*
 * Covers the screens reached from the feed tab: the friends tab, the reminder list, a topic page,
 * the clock-in wall with its detail and "my" clock-ins, and a comment's reply thread. Each test
 * seeds data before dynamicTab starts the app, using member, other, feed() and act. act sends a
 * real form request as another member, so the data reads as if it came from that member's phone. A
 * tap that opens a screen is followed by next, which builds that activity from the Intent the app
 * fired. Checks combine adapter rows, visible texts and the reviews the server stored.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.commentreply.CommentReplyActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.notice.NoticeListActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.topiclist.TopicListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.find;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Screens reached from the feed: friends tab, reminders, topic page, clock-in wall and detail, reply thread. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {

    /**
     * Clears screens and the FeedSteps device position after every test so that nothing carries
     * over to the next one.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
    }

    @Test
    public void friendsTabShowsOnlyFollowedMembers() throws InterruptedException {
        User me = member("13710000091", "小明");
        User followed = other("13710000092", "关注的人");
        User stranger = other("13710000093", "陌生人");
        feed().addPost(followed, "朋友的动态");
        feed().addPost(stranger, "陌生人的动态");
        // The follow is sent as me, so followed is the one member whose post the 好友 tab should
        // list.
        act(me, "attention", "by_user_id", followed.id, "type", "1");
        MainActivity main = dynamicTab();
        RecyclerView list = main.findViewById(R.id.fragment_dynamic_recycler);
        // Waiting first for the stranger's post proves the default tab lists everyone, so its
        // later absence comes from switching tabs.
        awaitText(list, "陌生人的动态");
        clickText(main.getWindow().getDecorView(), "好友");
        awaitText(list, "朋友的动态");
        assertTrue(await(() -> find(list, "陌生人的动态") == null));
    }

    @Test
    public void remindersListLikesCommentsAndMentions() throws InterruptedException {
        User me = member("13710000101", "小明");
        User fan = other("13710000102", "粉丝");
        DynamicActions.Post mine = feed().addPost(me, "我的动态");
        DynamicActions.Post theirs = feed().addPost(fan, "粉丝的动态");
        // Three reminders for me: a like on my post, a comment on my post, and a mention on the
        // fan's own post that names me through at_user_id.
        act(fan, "zan", "zan_id", mine.id, "type", "1");
        act(fan, "add_review", "d_id", mine.id, "pcw_id", "", "upper_id", "", "msg", "沙发");
        act(fan, "add_review", "d_id", theirs.id, "pcw_id", "", "upper_id", "", "msg", "@小明 快来看",
                "at_nick_name", "小明", "at_user_id", me.id);
        MainActivity main = dynamicTab();
        View dot = main.findViewById(R.id.fragment_dynamic_top_notice_dot);
        // The dot view's isShown serves directly as the polled condition.
        assertTrue("no reminder dot", await(dot::isShown));
        clickText(main.getWindow().getDecorView(), "提醒");
        NoticeListActivity notices = next(NoticeListActivity.class);
        assertTrue(await(() -> rows(notices.fragmentListRecycler).size() == 3));
        StringBuilder types = new StringBuilder();
        for (Object row : rows(notices.fragmentListRecycler)) {
            types.append(((com.tortedex.sevendayslovers.bean.DynamicRemind) row).getType());
        }
        // The types of the rows, joined in list order, must read 321, the reverse of the order in
        // which the three acts were sent.
        assertEquals("321", types.toString());
        awaitText(notices, "@了你");
        // Listing them marks them read: the feed's dot goes away on the next load.
        JSONObject read = (JSONObject) act(me, "dynamic_remind_is_read");
        assertEquals("0", read.getString("is_read"));
    }

    @Test
    public void topicPageListsItsPosts() throws InterruptedException {
        member("13710000111", "小明");
        User poster = other("13710000112", "小红");
        DynamicActions.Topic topic = feed().addTopic("读书会");
        // One post inside the topic and one outside it, so the topic page must hold exactly one
        // row.
        feed().addPost(poster, "在读三体", topic.id);
        feed().addPost(poster, "不在话题里");
        MainActivity main = dynamicTab();
        // The topic shows on the feed row as its name between # signs, and tapping that text opens
        // the topic page.
        clickText(main.findViewById(R.id.fragment_dynamic_recycler), "#读书会#");
        TopicListActivity page = next(TopicListActivity.class);
        assertTrue(await(() -> rows(page.fragmentListRecycler).size() == 1));
        assertEquals("在读三体", ((com.tortedex.sevendayslovers.bean.Dynamic) rows(page.fragmentListRecycler).get(0)).getMsg());
        // The order tabs say what they are.
        awaitText(page, "热门");
        awaitText(page, "最新");
    }

    @Test
    public void clockInWallAndDetailWithComment() throws InterruptedException {
        member("13710000121", "小明");
        User couple = other("13710000122", "打卡人");
        DynamicActions.Post clockIn = feed().addClockIn(couple, "第一天打卡", "");
        MainActivity main = dynamicTab();
        RecyclerView list = main.findViewById(R.id.fragment_dynamic_recycler);
        // Switches the feed to the 打卡 tab before the clock-in row is looked for.
        clickText(main.getWindow().getDecorView(), "打卡");
        clickText(row(list, "第一天打卡"), "评论");
        // Written out in full because the imported DetailActivity is a different class with the
        // same simple name.
        com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail.DetailActivity detail =
                next(com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail.DetailActivity.class);
        awaitText(detail, "第一天打卡");
        AppTestSupport.awaitAnswers();
        ((EditText) detail.findViewById(R.id.fragment_list_content)).setText("加油");
        // Runs the main looper once so the typed text is handled before the send tap.
        idle();
        click(detail.findViewById(R.id.fragment_list_send));
        assertTrue(AppTestSupport.awaitState(() -> feed().reviews.values().stream().anyMatch(r -> r.postId.equals(clockIn.id) && r.msg.equals("加油"))));
        // Used as a check: if no row under the detail list shows 加油, the lookup fails the test.
        row(detail.findViewById(R.id.fragment_list_recycler), "加油");
    }

    @Test
    public void myClockInsListOnlyMine() throws InterruptedException {
        User me = member("13710000181", "小明");
        User someone = other("13710000182", "别人");
        feed().addClockIn(me, "我的打卡", "");
        feed().addClockIn(someone, "别人的打卡", "");
        MainActivity main = dynamicTab();
        clickText(main.getWindow().getDecorView(), "打卡");
        clickText(main.getWindow().getDecorView(), "我的打卡墙");
        com.tortedex.sevendayslovers.ui.main.dynamic.clock.ClockListActivity list =
                next(com.tortedex.sevendayslovers.ui.main.dynamic.clock.ClockListActivity.class);
        // Only my clock-in may appear, although someone else's was seeded as well.
        assertTrue(await(() -> rows(list.fragmentListRecycler).size() == 1));
        assertEquals("我的打卡", ((com.tortedex.sevendayslovers.bean.Dynamic) rows(list.fragmentListRecycler).get(0)).getMsg());
    }

    @Test
    public void replyThreadListsRepliesAndTakesOne() throws InterruptedException {
        member("13710000131", "小明");
        User poster = other("13710000132", "楼主");
        User guest = other("13710000133", "路人");
        DynamicActions.Post post = feed().addPost(poster, "讨论一下");
        // The top-level comment's review_id comes back in the answer's data and becomes upper_id
        // for the replies below.
        String top = ((JSONObject) act(guest, "add_review", "d_id", post.id, "pcw_id", "", "upper_id", "", "msg", "第一楼"))
                .getString("review_id");
        // Three replies from the poster under that comment, which is why the detail row is found
        // by the text 共3条回复.
        for (int i = 1; i <= 3; i++) {
            act(poster, "add_review", "d_id", post.id, "pcw_id", "", "upper_id", top, "msg", "回复" + i,
                    "reply_user_id", guest.id, "reply_nick_name", "路人");
        }
        MainActivity main = dynamicTab();
        clickText(row(main.findViewById(R.id.fragment_dynamic_recycler), "讨论一下"), "评论");
        DetailActivity detail = next(DetailActivity.class);
        View comment = row(detail.findViewById(R.id.fragment_list_recycler), "共3条回复");
        click(comment.findViewById(R.id.dynamic_comment_reply_more));
        CommentReplyActivity thread = next(CommentReplyActivity.class);
        RecyclerView replies = thread.findViewById(R.id.fragment_list_recycler);
        awaitText(replies, "第一楼");
        AppTestSupport.awaitAnswers();
        // The thread screen itself must offer no 查看更多 link into a further thread.
        assertNull("the thread opens no further thread", find(thread.getWindow().getDecorView(), "查看更多"));
        ((EditText) thread.findViewById(R.id.fragment_list_content)).setText("我也觉得");
        idle();
        click(thread.findViewById(R.id.fragment_list_send));
        // The new reply must reach the server under the same top comment, identified by upperId.
        assertTrue(AppTestSupport.awaitState(() -> feed().reviews.values().stream().anyMatch(r -> r.upperId.equals(top) && r.msg.equals("我也觉得"))));
        // The new reply shows in the thread's list.
        AppTestSupport.scrollToText(replies, "我也觉得");
    }
}
