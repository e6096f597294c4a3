/*
 * Tests the visitor list reached from the me tab. Visits are seeded by having other members call
 * the server's user_homepage action with type 2 against the member. Unveiling a masked visitor and
 * greeting a visitor both go through the DialogPay fragment, whose submit button depends on the
 * balance, and balances are read back from the server User after each payment. Other tests cover
 * loading the next page by scrolling and a VIP member who sees masked visitors already unveiled.
 */
package com.tortedex.sevendayslovers.ui.main.myself.fangke;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 86: visitors from the me tab; unveiling a masked visitor costs diamonds and needs enough of them; greeting a
 * visitor costs diamonds and opens the chat with them.
 */
@RunWith(RobolectricTestRunner.class)
public class FangKeActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void visitorIsListedAndUnveiledOnlyWithEnoughDiamonds() throws InterruptedException {
        User me = MeSteps.member("13910000041", "主人", 10);
        User visitor = MeSteps.masked("13910000042", "访客丙");
        MeSteps.act(visitor, "user_homepage", "type", "2", "by_user_id", me.id);

        MainActivity main = MeSteps.meTab();
        // The me tab shows a +1 badge for the single new visit before the list is opened.
        AppTestSupport.awaitText(main, "+1");
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fangke));
        FangKeActivity visitors = MeSteps.next(FangKeActivity.class);
        AppTestSupport.awaitText(visitors, "访客丙");
        // The visit time must match the AppTestSupport.TIME pattern.
        assertTrue(((TextView) visitors.findViewById(R.id.item_fangke_time)).getText().toString().matches(AppTestSupport.TIME));

        // 10 diamonds don't cover the 20 an unveil costs: the pay dialog keeps its button off.
        AppTestSupport.click(visitors.findViewById(R.id.item_fangke_jiemian));
        // dialogFragment finds the DialogPay the activity shows and returns its view for lookups.
        View pay = AppTestSupport.dialogFragment(visitors, DialogPay.class);
        AppTestSupport.awaitText(pay, "20钻石");
        assertFalse(pay.findViewById(R.id.popupwindow_pay_submit).isEnabled());
        // The dialog is left through its root before the balance is raised, so the next tap opens
        // a new dialog that reads the new balance.
        AppTestSupport.click(pay.findViewById(R.id.popupwindow_pay_root));

        // The balance is changed on the server; the second dialog must show 50.
        me.set("diamond", "50");
        AppTestSupport.click(visitors.findViewById(R.id.item_fangke_jiemian));
        pay = AppTestSupport.dialogFragment(visitors, DialogPay.class);
        AppTestSupport.awaitText(pay, "50钻石");
        AppTestSupport.click(pay.findViewById(R.id.popupwindow_pay_submit));
        // 50 minus the 20-diamond unveil leaves 30; awaitState polls the server value until it
        // matches.
        assertTrue(AppTestSupport.awaitState(() -> "30".equals(me.get("diamond"))));
        // The reloaded row shows the visitor unveiled: its unveil button is off.
        assertTrue(AppTestSupport.await(() -> !visitors.findViewById(R.id.item_fangke_jiemian).isEnabled()));
        // The list the server now sends the member carries the visitor's original avatar. The
        // greedy regex keeps the last avatar_url in the reply, which with one visitor is theirs.
        assertEquals(visitor.avatarOriginal, MeSteps.act(me, "new_visit_list", "page_num", "1")
                .replaceAll(".*\"avatar_url\":\"([^\"]*)\".*", "$1"));
    }

    @Test
    public void payingToGreetOpensTheVisitorsChat() throws InterruptedException {
        User me = MeSteps.member("13910000045", "主人", 50);
        User visitor = MeSteps.other("13910000046", "访客乙");
        MeSteps.act(visitor, "user_homepage", "type", "2", "by_user_id", me.id);
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fangke));
        FangKeActivity visitors = MeSteps.next(FangKeActivity.class);
        AppTestSupport.awaitText(visitors, "访客乙");

        AppTestSupport.click(visitors.findViewById(R.id.item_fangke_chat));
        View pay = AppTestSupport.dialogFragment(visitors, DialogPay.class);
        AppTestSupport.awaitText(pay, "将消耗10钻石打招呼");
        AppTestSupport.click(pay.findViewById(R.id.popupwindow_pay_submit));
        // nextIntent takes the next started activity, and it must be the chat screen.
        Intent chat = MeSteps.nextIntent(P2PMessageActivity.class);
        // The chat is opened with the visitor's yx_user_id, and Config.buid is left holding the
        // visitor's id.
        assertEquals(AppTestSupport.field(visitor, "yx_user_id"), chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals(visitor.id, com.tortedex.sevendayslovers.Config.buid);
        // 50 minus the 10-diamond greeting leaves 40.
        assertEquals("40", AppTestSupport.field(me, "diamond"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfVisitors() throws InterruptedException {
        User me = MeSteps.member("13910000047", "主人", 0);
        // Seeds 21 visitors with phone suffixes 11 to 31. 访客21 is awaited first, and 访客1 is
        // reached only by scrolling.
        for (int i = 1; i <= 21; i++) {
            MeSteps.act(MeSteps.other("139300000" + (10 + i), "访客" + i), "user_homepage", "type", "2", "by_user_id", me.id);
        }
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fangke));
        FangKeActivity visitors = MeSteps.next(FangKeActivity.class);
        AppTestSupport.awaitText(visitors, "访客21");
        AppTestSupport.scrollToText(visitors.fragmentListRecycler, "访客1");
        // All 21 visitors are in the adapter once the scroll has loaded the later page.
        assertEquals(21, visitors.baseQuickAdapter.getData().size());
    }

    @Test
    public void vipSeesVisitorsUnveiled() throws InterruptedException {
        User me = MeSteps.member("13910000043", "会员主人", 0);
        // The VIP flag is set on the server before the me tab opens, so the list loads with it.
        me.set("is_vip", "1");
        User visitor = MeSteps.masked("13910000044", "访客癸");
        MeSteps.act(visitor, "user_homepage", "type", "2", "by_user_id", me.id);
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fangke));
        FangKeActivity visitors = MeSteps.next(FangKeActivity.class);
        AppTestSupport.awaitText(visitors, "访客癸");
        // For a VIP the masked visitor's unveil button is already off, and the zero balance stays
        // untouched.
        assertFalse(visitors.findViewById(R.id.item_fangke_jiemian).isEnabled());
        assertEquals("0", AppTestSupport.field(me, "diamond"));
    }
}
