/*
 * Tests the detail page opened from the avatar on the me tab. The first test seeds a profile text
 * and an avatar on the server and checks the header: UID, profile text, fan count and avatar size;
 * it then checks that the edit button starts the editor with request code 4. The second test pins
 * and unpins a post through the post's menu and expects the list order to follow. Posts are added
 * straight to the server feed, so one can appear after the page has loaded.
 */
package com.tortedex.sevendayslovers.ui.main.myself.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.user.edit.EditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.DynamicActions;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 81: my detail page, opened from the avatar on the me tab: my profile from user_homepage, my posts to pin. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void avatarOpensMyProfile() throws Exception {
        User me = MeSteps.member("13910000021", "阿杰", 0);
        // Seeded on the server before the page loads, so the header shows this text.
        me.set("self_info", "爱笑");
        // Changed on the newer me page (update_avatar_url): an avatar without a mask.
        MeSteps.act(me, "update_avatar_url", "avatar_url",
                AppTestSupport.server().storeFile("big.png", "image/png", AppTestSupport.largePicture()));
        MainActivity main = MeSteps.meTab();
        AppTestSupport.awaitText(main, "UID:" + me.id);
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_avatar));
        DetailActivity detail = MeSteps.next(DetailActivity.class);
        AppTestSupport.awaitText(detail, "UID:" + me.id);
        AppTestSupport.awaitText(detail, "爱笑");
        AppTestSupport.awaitText(detail, "粉丝：0");
        // The avatar was stored from a large picture; keepsItsSquare checks the header avatar view
        // with it.
        AppTestSupport.keepsItsSquare(detail.findViewById(R.id.header_myself_detail_avatar), 64);
        AppTestSupport.click(MeSteps.labelled(detail.getWindow().getDecorView(), R.id.header_myself_detail_edit, "编辑资料"));
        // The extra's default is 0, so a start without the request code fails this check.
        assertEquals(4, MeSteps.nextIntent(EditActivity.class).getIntExtra("requestCode", 0));
    }

    /** Pinning (user_top) a post lists it first, above a newer one, with the pin mark; unpinning lists the newest first. */
    @Test
    public void pinnedPostIsListedFirst() throws InterruptedException {
        User me = MeSteps.member("13910000129", "阿置", 0);
        // One post exists before the page opens, so the list shows it first.
        DynamicActions.feed(AppTestSupport.server()).addPost(me, "要置顶的");
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_avatar));
        DetailActivity detail = MeSteps.next(DetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.activity_myself_detail_recycler);
        AppTestSupport.scrollToText(list, "要置顶的");
        // Posted meanwhile from another phone: the newest.
        DynamicActions.feed(AppTestSupport.server()).addPost(me, "后发的");
        // Pins the post that is still first in the list; the newer post added just before must end
        // up below it.
        pin(detail, list, "置顶");
        // Waits for both rows, the second one having been loaded after the first, with the pinned
        // post on top and showing the pin mark.
        assertTrue(AppTestSupport.await(() -> FeedSteps.rows(list).size() == 2 && "要置顶的".equals(first(list).getMsg())));
        assertEquals(View.VISIBLE, FeedSteps.row(list, "要置顶的").findViewById(R.id.item_topic_dtzd).getVisibility());
        // The same menu now offers unpinning, and afterwards the newest post leads again.
        pin(detail, list, "取消置顶");
        assertTrue(AppTestSupport.await(() -> FeedSteps.rows(list).size() == 2 && "后发的".equals(first(list).getMsg())));
    }

    /** Taps the first post's menu, which offers this pin option, and takes it. */
    private static void pin(DetailActivity detail, RecyclerView list, String option) throws InterruptedException {
        // Always acts on the current first row; checking the option's text shows whether that row
        // is pinned.
        FeedSteps.clickText(FeedSteps.row(list, first(list).getMsg()), "更多");
        TextView one = AppTestSupport.dialogFragment(detail, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_one);
        assertEquals(option, one.getText().toString());
        AppTestSupport.click(one);
    }

    /**
     * The rows hold Dynamic items, and the first one is the top of the list.
     */
    private static Dynamic first(RecyclerView list) {
        return (Dynamic) FeedSteps.rows(list).get(0);
    }
}
