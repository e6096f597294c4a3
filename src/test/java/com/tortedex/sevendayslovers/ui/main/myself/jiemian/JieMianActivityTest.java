/*
 * Tests the unveil records screen opened from the me tab. Each test gives the member a real avatar
 * and a different masked avatar, both stored on the server, and then has other members call
 * unveil_mask against them. The first test checks the red dot, the received tab, paying to unveil
 * back and the sent tab. The second checks that scrolling loads a later page of unveilers.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian;

import android.support.v7.widget.RecyclerView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 88: unveil records from the me tab: who unveiled me, unveiling them back, and whom I unveiled. */
@RunWith(RobolectricTestRunner.class)
public class JieMianActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void unveiledMeAndUnveilBack() throws InterruptedException {
        User me = MeSteps.member("13910000091", "面具人", 50);
        // avatarOriginal and avatar_url point at different stored files, so an unveil has a
        // distinct real picture to reveal.
        me.avatarOriginal = AppTestSupport.server().storeFile("me.jpg", "image/jpeg", new byte[]{1});
        me.set("avatar_url", AppTestSupport.server().storeFile("mask.jpg", "image/jpeg", new byte[]{2}));
        User other = MeSteps.masked("13910000092", "庚");
        // The unveiler needs diamonds to pay for unveil_mask.
        other.set("diamond", "100");
        MeSteps.act(other, "unveil_mask", "by_user_id", me.id);

        MainActivity main = MeSteps.meTab();
        // The received unveil lights the dot on the me tab before the records are opened.
        assertTrue(AppTestSupport.await(() -> main.findViewById(R.id.fragment_myself_jiemian_dot).isShown()));
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_jiemian));
        JieMianActivity records = MeSteps.next(JieMianActivity.class);
        AppTestSupport.awaitText(records, "揭过我的");
        AppTestSupport.awaitText(records, "庚");
        AppTestSupport.awaitText(records, "揭开了你的面具");

        AppTestSupport.click(records.findViewById(R.id.item_jiemian_jiemian));
        AppTestSupport.click(AppTestSupport.dialogFragment(records, DialogPay.class).findViewById(R.id.popupwindow_pay_submit));
        // 50 minus the 20-diamond unveil back leaves 30.
        assertTrue(AppTestSupport.awaitState(() -> "30".equals(me.get("diamond"))));
        // The reloaded row shows the unveiler already unveiled, so its button is off.
        assertTrue(AppTestSupport.await(() -> !records.findViewById(R.id.item_jiemian_jiemian).isEnabled()));

        // Opened again, the second tab lists the one I unveiled.
        records.finish();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_jiemian));
        JieMianActivity again = MeSteps.next(JieMianActivity.class);
        // openPage switches the pager to the tab with that title.
        AppTestSupport.openPage(again.getWindow().getDecorView(), "我揭过的", again.findViewById(R.id.activity_records_pager));
        AppTestSupport.awaitText(again, "你揭开了TA的面具");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfUnveilers() throws InterruptedException {
        User me = MeSteps.member("13910000093", "面具主", 0);
        me.avatarOriginal = AppTestSupport.server().storeFile("me.jpg", "image/jpeg", new byte[]{1});
        me.set("avatar_url", AppTestSupport.server().storeFile("mask.jpg", "image/jpeg", new byte[]{2}));
        for (int i = 1; i <= 21; i++) {
            User other = MeSteps.other("139500000" + (10 + i), "揭面" + i);
            // Each unveiler gets exactly the 20 diamonds one unveil costs.
            other.set("diamond", "20");
            MeSteps.act(other, "unveil_mask", "by_user_id", me.id);
        }
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_jiemian));
        JieMianActivity records = MeSteps.next(JieMianActivity.class);
        AppTestSupport.awaitText(records, "揭面21");
        RecyclerView list = records.findViewById(R.id.single_list_recycler);
        AppTestSupport.scrollToText(list, "揭面1");
        // All 21 unveilers are in the adapter after the scroll has loaded the later page.
        assertEquals(21, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
