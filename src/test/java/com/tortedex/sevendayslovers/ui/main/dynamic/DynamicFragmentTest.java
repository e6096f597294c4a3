/*
 * Drives the feed tab of the main screen under Robolectric against the test server. Each test
 * seeds members, posts, topics or banners through FeedSteps, opens the tab with dynamicTab, taps
 * rows, menus and dialogs, then checks the fragment's adapter data, the visible list and what the
 * server recorded. Server state is read through AppTestSupport.read or awaitState, and UI changes
 * are polled with await. tearDown clears the activity stack and calls FeedSteps.reset, so neither
 * screens nor a device position carry over to the next test.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.utils.MerchantsInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.find;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Tab 1 of the main screen, the feed: browse, like, report, hide, delete (jobs 41, 42, 44, 45, 46). */
@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
    }

    /**
     * Returns the first DynamicFragment the main screen's support fragment manager holds. It
     * throws an AssertionError instead of returning null, so a missing tab fails with a clear
     * message rather than a NullPointerException on baseQuickAdapter.
     */
    static DynamicFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                return (DynamicFragment) f;
            }
        }
        throw new AssertionError("no DynamicFragment");
    }

    @Test
    public void feedShowsPostsWithTopicsAndPagesOnLoadMore() throws InterruptedException {
        member("13710000001", "小明");
        User poster = other("13710000002", "小红");
        DynamicActions.Topic topic = feed().addTopic("周末去哪儿");
        // Seeds eleven posts from one poster; only the eleventh carries the topic, and the others
        // get "x" as topic id. With a first page of 10 rows, at least one post, checked below to
        // be 第1条, can arrive only through load-more.
        for (int i = 1; i <= 11; i++) {
            feed().addPost(poster, "第" + i + "条", i == 11 ? topic.id : "x");
        }
        MainActivity main = dynamicTab();
        RecyclerView list = main.findViewById(R.id.fragment_dynamic_recycler);
        awaitText(list, "第11条");
        awaitText(list, "#周末去哪儿#");
        DynamicFragment fragment = fragment(main);
        assertEquals(10, fragment.baseQuickAdapter.getData().size());
        // Scrolling to the end binds the load-more row, which asks for the next page until an empty one ends paging.
        int all = 0;
        // Counts the posts whose dataType is "1" across the whole server feed; after paging ends,
        // the adapter should hold exactly that many.
        for (DynamicActions.Post p : feed().posts.values()) {
            all += "1".equals(p.dataType) ? 1 : 0;
        }
        // all changes inside the loop, so its final value is copied into expected for the lambda
        // below to capture.
        int expected = all;
        assertTrue(await(() -> {
            // Each poll scrolls to the last item again, so every newly appended page brings the
            // load-more row back into view until the sizes match.
            list.scrollToPosition(fragment.baseQuickAdapter.getItemCount() - 1);
            return fragment.baseQuickAdapter.getData().size() == expected;
        }));
        assertTrue(fragment.baseQuickAdapter.getData().stream().anyMatch(d -> "第1条".equals(d.getMsg())));
    }

    /** Job 41: the feed's header shows the banners get_banner answers; a banner opens its page. */
    @Test
    public void bannerOfTheServerOpensItsPage() throws InterruptedException {
        member("13710000195", "小明");
        // A stored file with a tiny body is enough to serve as the banner picture.
        String picture = AppTestSupport.server().storeFile("banner.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        // The link is built from Config.IMAGE_PATH so that it can be compared verbatim with the
        // url extra of the page that opens.
        String link = com.tortedex.sevendayslovers.Config.IMAGE_PATH + "/web/download";
        AppTestSupport.server().addBanner("2", picture, "下载APP", link);
        MainActivity main = dynamicTab();
        assertTrue(await(() -> {
            RecyclerView banners = main.findViewById(R.id.header_fragment_dynamic_recycler);
            // banners can be null until the header is inflated. The wait needs both one row of
            // data and one laid-out child, because the click below needs a bound child view.
            return banners != null && rows(banners).size() == 1 && banners.getChildCount() == 1;
        }));
        RecyclerView banners = main.findViewById(R.id.header_fragment_dynamic_recycler);
        click(banners.getChildAt(0).findViewById(R.id.dynamic_recycler_image));
        // nextIntent only checks and returns the Intent the app fired; the page itself is never
        // started, because its extras are all the test needs.
        Intent page = nextIntent(MerchantsInActivity.class);
        assertEquals("下载APP", page.getStringExtra("title"));
        assertEquals(link, page.getStringExtra("url"));
    }

    @Test
    public void likeThenUndoChangesTheCount() throws InterruptedException {
        User me = member("13710000011", "小明");
        User poster = other("13710000012", "小红");
        DynamicActions.Post post = feed().addPost(poster, "点赞我吧");
        MainActivity main = dynamicTab();
        View row = row(main.findViewById(R.id.fragment_dynamic_recycler), "点赞我吧");
        clickText(row, "点赞");
        awaitToast("点赞成功");
        // The server's count is read through AppTestSupport.read. The adapter's row is checked
        // separately to show the fragment updated its own copy to the string "1".
        assertEquals(1, (int) AppTestSupport.read(() -> feed().likeCount("1", post.id)));
        assertEquals("1", fragment(main).baseQuickAdapter.getData().get(0).getZan_num());
        // The row is looked up afresh for the second tap instead of reusing the first view,
        // because the list may have rebound its rows after the like.
        clickText(row(main.findViewById(R.id.fragment_dynamic_recycler), "点赞我吧"), "点赞");
        awaitToast("取消点赞成功");
        assertEquals(0, (int) AppTestSupport.read(() -> feed().likeCount("1", post.id)));
        assertEquals("0", fragment(main).baseQuickAdapter.getData().get(0).getZan_num());
        // A like is kept under the key "1:" plus the post id, then ">" plus the liker's id;
        // undoing the like must remove this member's key.
        assertFalse(AppTestSupport.read(() -> feed().likes.contains("1:" + post.id + ">" + me.id)));
    }

    @Test
    public void reportStoresTheChosenReason() throws InterruptedException {
        member("13710000021", "小明");
        User poster = other("13710000022", "小红");
        DynamicActions.Post post = feed().addPost(poster, "可疑内容");
        MainActivity main = dynamicTab();
        clickText(row(main.findViewById(R.id.fragment_dynamic_recycler), "可疑内容"), "更多");
        // For another member's post, the second option of the three-option menu reads 举报. For
        // one's own post, the same slot reads 删除, as deletingOwnPostRemovesIt checks.
        View menu = dialog(main, DialogThreeOption.class);
        assertEquals("举报", ((android.widget.TextView) menu.findViewById(R.id.popupwindow_myself_more_two)).getText().toString());
        click(menu.findViewById(R.id.popupwindow_myself_more_two));
        // The report dialog is a plain Dialog, not a fragment, so it is taken from ShadowDialog
        // rather than found with dialog().
        Dialog report = ShadowDialog.getLatestDialog();
        // The size is taken before the tap, so the wait notices the new report even when reports
        // already holds earlier ones.
        int before = AppTestSupport.read(() -> feed().reports.size());
        click(report.findViewById(R.id.dialog_report_8));
        assertTrue(AppTestSupport.awaitState(() -> feed().reports.size() > before));
        // The newest report is taken to be the last one in the list.
        Map<String, String> stored = AppTestSupport.read(() -> feed().reports.get(feed().reports.size() - 1));
        assertEquals(post.id, stored.get("d_id"));
        assertEquals("the reason's words", "广告骚扰", stored.get("msg"));
    }

    @Test
    public void hidingAUserDropsTheirPosts() throws InterruptedException {
        member("13710000031", "小明");
        User poster = other("13710000032", "小红");
        User friend = other("13710000033", "小蓝");
        feed().addPost(friend, "留下来的");
        feed().addPost(poster, "不想看的");
        MainActivity main = dynamicTab();
        RecyclerView list = main.findViewById(R.id.fragment_dynamic_recycler);
        clickText(row(list, "不想看的"), "更多");
        View menu = dialog(main, DialogThreeOption.class);
        click(menu.findViewById(R.id.popupwindow_myself_more_one));
        // The friend's post must still show afterwards, which shows that only the hidden member's
        // posts were dropped.
        assertTrue(await(() -> find(list, "不想看的") == null));
        awaitText(list, "留下来的");
    }

    @Test
    public void deletingOwnPostRemovesIt() throws InterruptedException {
        User me = member("13710000041", "小明");
        DynamicActions.Post post = feed().addPost(me, "我要删掉");
        MainActivity main = dynamicTab();
        RecyclerView list = main.findViewById(R.id.fragment_dynamic_recycler);
        clickText(row(list, "我要删掉"), "更多");
        View menu = dialog(main, DialogThreeOption.class);
        assertEquals("删除", ((android.widget.TextView) menu.findViewById(R.id.popupwindow_myself_more_two)).getText().toString());
        click(menu.findViewById(R.id.popupwindow_myself_more_two));
        // Waits for the server to drop the post first, then for the list to lose the row.
        assertTrue(AppTestSupport.awaitState(() -> feed().post(post.id) == null));
        assertTrue(await(() -> find(list, "我要删掉") == null));
    }
}
