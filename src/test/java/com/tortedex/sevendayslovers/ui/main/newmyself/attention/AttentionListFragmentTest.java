/*
 * Robolectric tests of the me tab's fans and follows lists. Each test seeds users, makes follows
 * with MeSteps.act calls to the server, opens a list from the me tab, and checks both the rows and
 * the server's attention_list answer. The fans test also opens the fan's page from an intent
 * captured without starting it, then hands that page's result back to the list with
 * MeSteps.returnResult; this is how the row learns of an unfollow made there. The activity stack
 * is cleared after each test.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.attention;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.home.newdetail.NewDetailActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 89: my fans and follows from the me tab; following back from the list and from the user's page. */
@RunWith(RobolectricTestRunner.class)
public class AttentionListFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void fansListFollowsBackAndTakesThePageResult() throws InterruptedException {
        User me = MeSteps.member("13910000031", "我", 0);
        User fan = MeSteps.other("13910000032", "粉丝甲");
        // The fan follows this member with type "1", so the me tab's fans count reads "1" below.
        MeSteps.act(fan, "attention", "by_user_id", me.id, "type", "1");

        MainActivity main = MeSteps.meTab();
        AppTestSupport.awaitText(main, "1");
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fensi));
        BaseFragmentActivity fans = MeSteps.next(BaseFragmentActivity.class);
        AppTestSupport.awaitText(fans, "粉丝甲");

        // Follow back from the row: attention type 1, the row turns to 已关注.
        AppTestSupport.click(AppTestSupport.awaitText(fans, "+关注"));
        AppTestSupport.awaitText(fans, "已关注");
        // attention_list is asked for the member's own follows, so after following back the answer
        // names the fan.
        assertTrue(MeSteps.act(me, "attention_list", "by_user_id", me.id, "page_num", "1").contains(fan.id));

        // Unfollow on the user's page (opened from the avatar); the page's result sets the row back.
        AppTestSupport.click(fans.findViewById(R.id.item_attention_avatar));
        // nextIntent captures the intent the avatar tap started. The test opens the page from that
        // intent itself so it can later return the page's result to the list.
        Intent started = MeSteps.nextIntent(NewDetailActivity.class);
        assertEquals(fan.id, started.getStringExtra("byUserId"));
        NewDetailActivity page = AppTestSupport.open(NewDetailActivity.class, started);
        AppTestSupport.click(AppTestSupport.awaitText(page, "已关注"));
        AppTestSupport.awaitText(page, "+ 关注");
        page.finish();
        // The page is finished first, and its result is then delivered to the list, which is what
        // turns the row back to "+关注".
        MeSteps.returnResult(fans, started, page);
        AppTestSupport.awaitText(fans, "+关注");
        // The regex keeps only the JSON array after "data": for example an answer ending in
        // "data":[]} reduces to "[]". The dot does not cross line breaks, so the answer must be on
        // one line for the match to work.
        assertEquals("[]", MeSteps.act(me, "attention_list", "by_user_id", me.id, "page_num", "1")
                .replaceAll(".*\"data\":(\\[.*?\\]).*", "$1"));
    }

    @Test
    public void followListOfMine() throws InterruptedException {
        User me = MeSteps.member("13910000033", "我", 0);
        User star = MeSteps.other("13910000034", "明星乙");
        // The member follows the other user first, so the follows list shows that user's row
        // already followed.
        MeSteps.act(me, "attention", "by_user_id", star.id, "type", "1");
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_guanzhu));
        BaseFragmentActivity follows = MeSteps.next(BaseFragmentActivity.class);
        AppTestSupport.awaitText(follows, "我的关注");
        AppTestSupport.awaitText(follows, "明星乙");
        AppTestSupport.awaitText(follows, "已关注");
    }
}
