/*
 * Tests the detail screen of a post opened from the feed. They cover sending a comment and liking
 * it, mentioning a followed member from the detail and from a reply thread, following the author
 * on their page, and paying diamonds to open a chat. Each test creates the signed-in member and
 * other members on the test server, adds posts and actions there, and drives the screens with
 * click helpers. It then waits on the server's stored reviews, likes, reminds and member fields
 * through awaitState or read, rather than trusting the screen alone. Screens that give a result
 * are built from the recorded intent, and their answer is handed back with returnResult.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.home.newdetail.NewDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post's detail from the feed: comments, the author's page, follow, and the paid chat unlock (jobs 43, 47, 48, 50). */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
    }

    /**
     * Taps the "评论" text on the feed row that shows msg and returns the DetailActivity that tap
     * starts.
     */
    private static DetailActivity openFromFeed(String msg) throws InterruptedException {
        MainActivity main = dynamicTab();
        clickText(row(main.findViewById(R.id.fragment_dynamic_recycler), msg), "评论");
        return next(DetailActivity.class);
    }

    /** Taps @ on the screen, picks the followed member in the friend list that opens, and sends the text after the mention. */
    private static void sendWithMention(android.app.Activity screen, String nick, String text) throws InterruptedException {
        click(screen.findViewById(R.id.fragment_list_at));
        // The @ tap only records an intent, so the friend list is built from it by hand.
        android.content.Intent asked = nextIntent(com.tortedex.sevendayslovers.ui.main.dynamic.at.AtFriendListActivity.class);
        com.tortedex.sevendayslovers.ui.main.dynamic.at.AtFriendListActivity at = org.robolectric.Robolectric
                .buildActivity(com.tortedex.sevendayslovers.ui.main.dynamic.at.AtFriendListActivity.class, asked).setup().get();
        // Both callers follow nick beforehand with an "attention" action, so this row is in the
        // list.
        click(row(at.findViewById(R.id.message_friend_list_recycler), nick).findViewById(R.id.item_attention_root));
        // Hands the picker's result back to the screen; the next lines check that the input now
        // starts with "@nick".
        returnResult(screen, asked, at);
        EditText input = screen.findViewById(R.id.fragment_list_content);
        assertTrue(input.getText().toString().startsWith("@" + nick));
        // append keeps the mention in front of the text; setText would replace it.
        input.append(text);
        // Lets pending main-looper work run before send is tapped.
        idle();
        click(screen.findViewById(R.id.fragment_list_send));
    }

    @Test
    public void commentIsStoredRemindedAndListed() throws Exception {
        User me = member("13710000051", "小明");
        // A real avatar larger than the screen (a member's upload can be any size).
        me.set("avatar_url", AppTestSupport.server().storeFile("big.png", "image/png", AppTestSupport.largePicture()));
        me.set("avatar_url_flag", "1");
        User poster = other("13710000052", "小红");
        DynamicActions.Post post = feed().addPost(poster, "说点什么");
        DetailActivity detail = openFromFeed("说点什么");
        awaitText(detail, "说点什么");
        // The detail's comment list is in before the new comment joins it.
        AppTestSupport.awaitAnswers();
        EditText input = detail.findViewById(R.id.fragment_list_content);
        input.setText("写得真好");
        idle();
        click(detail.findViewById(R.id.fragment_list_send));
        // Waits on the server's stored reviews for one on this post with this text, not on the
        // screen.
        assertTrue(AppTestSupport.awaitState(() -> feed().reviews.values().stream().anyMatch(r -> r.postId.equals(post.id) && r.msg.equals("写得真好"))));
        RecyclerView list = detail.findViewById(R.id.fragment_list_recycler);
        // Then waits for the list to show it too; each list row is a Review bean.
        assertTrue(await(() -> rows(list).stream().anyMatch(r -> "写得真好".equals(((com.tortedex.sevendayslovers.bean.Review) r).getMsg()))));
        // With the picture loaded, the comment's avatar keeps its 40dp square and the row's like, after it, is tapped.
        View comment = row(list, "写得真好");
        AppTestSupport.keepsItsSquare(comment.findViewById(R.id.dynamic_comment_avatar), 40);
        // The row must stay shorter than the window, so the large avatar did not stretch it.
        assertTrue(comment.getHeight() < detail.getWindow().getDecorView().getHeight());
        click(comment.findViewById(R.id.dynamic_comment_iszan_layout));
        // The review's id is read from the list so the stored like can be looked up.
        String reviewId = rows(list).stream().map(r -> (com.tortedex.sevendayslovers.bean.Review) r)
                .filter(r -> "写得真好".equals(r.getMsg())).findFirst().get().getId();
        // Likes are stored as "2:" + review id + ">" + liker id, the key built here.
        assertTrue(AppTestSupport.awaitState(() -> feed().likes.contains("2:" + reviewId + ">" + me.id)));
        // Commenting also leaves the poster a remind of type "2" for this post.
        assertTrue(AppTestSupport.awaitState(() -> feed().reminds.stream().anyMatch(r -> r.toUserId.equals(poster.id) && "2".equals(r.type) && r.postId.equals(post.id))));
    }

    @Test
    public void mentionPickedFromFollowsRemindsThatMember() throws InterruptedException {
        User me = member("13710000171", "小明");
        User poster = other("13710000172", "小红");
        User friend = other("13710000173", "阿杰");
        // Makes this member follow friend on the server, so friend is offered in the @ list.
        act(me, "attention", "by_user_id", friend.id, "type", "1");
        DynamicActions.Post post = feed().addPost(poster, "一起来玩");
        DetailActivity detail = openFromFeed("一起来玩");
        awaitText(detail, "一起来玩");
        sendWithMention(detail, "阿杰", "快看");
        // The mention leaves the mentioned member a remind of type "3", and the stored review
        // carries friend's id in atUserId.
        assertTrue(AppTestSupport.awaitState(() -> feed().reminds.stream().anyMatch(r -> r.toUserId.equals(friend.id) && "3".equals(r.type))));
        assertTrue(AppTestSupport.read(() -> feed().reviews.values().stream().anyMatch(r -> r.postId.equals(post.id) && r.atUserId.equals(friend.id))));
    }

    @Test
    public void mentionPickedInAReplyThreadReachesTheReply() throws InterruptedException {
        User me = member("13710000201", "小明");
        User poster = other("13710000202", "楼主");
        User friend = other("13710000203", "阿杰");
        act(me, "attention", "by_user_id", friend.id, "type", "1");
        DynamicActions.Post post = feed().addPost(poster, "接龙");
        // A top-level review has empty pcw_id and upper_id; its id comes back in the answer's
        // review_id.
        String top = ((com.alibaba.fastjson.JSONObject) act(poster, "add_review", "d_id", post.id, "pcw_id", "", "upper_id", "", "msg", "一楼"))
                .getString("review_id");
        // i runs 2, 3, 4: three replies by friend with upper_id set to the top review.
        for (int i = 2; i <= 4; i++) {
            act(friend, "add_review", "d_id", post.id, "pcw_id", "", "upper_id", top, "msg", i + "楼");
        }
        DetailActivity detail = openFromFeed("接龙");
        // The reply-more link on the "一楼" row opens that review's thread.
        click(row(detail.findViewById(R.id.fragment_list_recycler), "一楼").findViewById(R.id.dynamic_comment_reply_more));
        com.tortedex.sevendayslovers.ui.main.dynamic.commentreply.CommentReplyActivity thread =
                next(com.tortedex.sevendayslovers.ui.main.dynamic.commentreply.CommentReplyActivity.class);
        // Waits for the thread's pending answers before the mention is sent.
        AppTestSupport.awaitAnswers();
        sendWithMention(thread, "阿杰", "来看");
        // The new review's upperId is top, so it joined the thread and not the post's top level.
        assertTrue(AppTestSupport.awaitState(() -> feed().reviews.values().stream().anyMatch(r -> r.upperId.equals(top) && r.atUserId.equals(friend.id))));
    }

    @Test
    public void followOnTheAuthorsPageShowsOnTheDetail() throws InterruptedException {
        member("13710000211", "小明");
        User poster = other("13710000212", "小红");
        feed().addPost(poster, "回来看看");
        DetailActivity detail = openFromFeed("回来看看");
        // Before any follow, the detail's button reads "关注".
        awaitText(detail, "关注");
        click(detail.findViewById(R.id.dynamic_detail_avatar));
        android.content.Intent asked = nextIntent(NewDetailActivity.class);
        NewDetailActivity page = AppTestSupport.open(NewDetailActivity.class, asked);
        click(awaitText(page, "+ 关注"));
        awaitText(page, "已关注");
        // The page's result goes back to the detail, which should then show "聊天" in place of "关注".
        returnResult(detail, asked, page);
        awaitText(detail, "聊天");
    }

    @Test
    public void followThenUnlockChatWithDiamonds() throws InterruptedException {
        User me = member("13710000061", "小明");
        // Diamonds are kept as a string field, starting at 100 here.
        me.set("diamond", "100");
        User poster = other("13710000062", "小红");
        feed().addPost(poster, "认识一下");
        DetailActivity detail = openFromFeed("认识一下");
        // awaitText returns the view showing "关注"; it is tapped after the avatar check.
        TextView button = awaitText(detail, "关注");
        // The author's avatar is the way into the member's page.
        click(detail.findViewById(R.id.dynamic_detail_avatar));
        // The avatar's intent carries the poster's id as byUserId. It is only checked, not
        // started, so the detail stays in front.
        assertEquals(poster.id, nextIntent(NewDetailActivity.class).getStringExtra("byUserId"));
        click(button);
        awaitText(detail, "聊天");
        click(detail.findViewById(R.id.dynamic_detail_isfriend));
        // After following, tapping the chat button brings up DialogPay; its submit spends the
        // diamonds.
        View pay = dialog(detail, DialogPay.class);
        click(pay.findViewById(R.id.popupwindow_pay_submit));
        // Waits until the balance changes, then expects 100 − 10 = 90.
        assertTrue(AppTestSupport.awaitState(() -> !"100".equals(me.get("diamond"))));
        assertEquals(90, Integer.parseInt(AppTestSupport.field(me, "diamond")));
        // The chat opens with the post's author.
        android.content.Intent chat = nextIntent(P2PMessageActivity.class);
        // The chat opens on the poster's yx_user_id, and Config.buid is left set to the poster's
        // id.
        assertEquals(AppTestSupport.field(poster, "yx_user_id"), chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals(poster.id, com.tortedex.sevendayslovers.Config.buid);
    }
}
