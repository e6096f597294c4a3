package com.tortedex.sevendayslovers.ui.main.home.newdetail;

import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.report.ReportActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.main.myself.fangke.FangKeActivity;
import com.tortedex.sevendayslovers.view.LookContractInformationDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.AccountMoneyActions;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 83: another member's page (from my visitors): paid looks, reminder, block and report. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /** The visitor's page, opened from their row in my visitors list. */
    private static NewDetailActivity visitorPage(User me, User visitor) throws InterruptedException {
        // The visitor's user_homepage call on my id is what puts them in my visitors list, so it
        // has to come before the list is opened.
        MeSteps.act(visitor, "user_homepage", "type", "2", "by_user_id", me.id);
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fangke));
        FangKeActivity visitors = MeSteps.next(FangKeActivity.class);
        // Waits for the visitor's nick so that the row tapped next exists and belongs to this
        // visitor.
        AppTestSupport.awaitText(visitors, AppTestSupport.field(visitor, "nick_name"));
        AppTestSupport.click(visitors.findViewById(R.id.item_fangke_root));
        NewDetailActivity page = MeSteps.next(NewDetailActivity.class);
        AppTestSupport.awaitText(page, "UID:" + visitor.id);
        return page;
    }

    /** Taps the view, then pays in the diamond dialog that opens. */
    private static void payFor(NewDetailActivity page, View tap) throws InterruptedException {
        AppTestSupport.click(tap);
        // Submits in the DialogPay fragment that the tap is expected to have opened.
        AppTestSupport.click(AppTestSupport.dialogFragment(page, DialogPay.class).findViewById(R.id.popupwindow_pay_submit));
    }

    @Test
    public void paidLooksChargeDiamonds() throws Exception {
        User me = MeSteps.member("13910000051", "我", 100);
        User other = MeSteps.masked("13910000052", "丁");
        other.set("wechat", "ding_wx");
        // avatarOriginal points at a stored large picture, so that once the jiemian view is paid
        // for, the avatar view can be checked with keepsItsSquare.
        other.avatarOriginal = AppTestSupport.server().storeFile("big.png", "image/png", AppTestSupport.largePicture());
        NewDetailActivity page = visitorPage(me, other);

        payFor(page, page.findViewById(R.id.header_user_detail_weixin));
        AppTestSupport.awaitText(AppTestSupport.dialogFragment(page, LookContractInformationDialog.class), "ding_wx");
        // The balance the test reads back falls after each paid action: 50 here, then 30 after the
        // jiemian view (a cost of 20), 25 after the online view (5) and 15 after the reminder
        // (10).
        assertEquals("50", AppTestSupport.field(me, "diamond"));

        payFor(page, page.findViewById(R.id.activity_myself_detail_jiemian));
        // Polls until the balance reads 30 instead of asserting it once.
        assertTrue(AppTestSupport.awaitState(() -> "30".equals(me.get("diamond"))));
        AppTestSupport.keepsItsSquare(page.findViewById(R.id.header_user_detail_avatar), 64);

        AppTestSupport.awaitText(page, "查看在线情况");
        payFor(page, page.findViewById(R.id.header_user_detail_online));
        AppTestSupport.awaitText(page, "当前在线");
        assertEquals("25", AppTestSupport.field(me, "diamond"));

        payFor(page, AppTestSupport.awaitText(page, "上线提醒"));
        AppTestSupport.awaitText(page, "已开启");
        assertEquals("15", AppTestSupport.field(me, "diamond"));
    }

    @Test
    public void verifiedIdCardShowsItsOwnBadge() throws InterruptedException {
        User me = MeSteps.member("13910000121", "我", 0);
        User other = MeSteps.other("13910000122", "认证");
        AccountMoneyActions.Verification idcard = new AccountMoneyActions.Verification();
        idcard.fields.put("status", "1");
        // The verification record with status "1" goes into the server's idcard map under the
        // other member's id before the page opens, so the page's load finds it.
        AppTestSupport.read(() -> AccountMoneyActions.data(AppTestSupport.server()).idcards.put(other.id, idcard));
        NewDetailActivity page = visitorPage(me, other);
        assertTrue(page.findViewById(R.id.header_user_detail_is_idcard).isShown());
        assertFalse(page.findViewById(R.id.header_user_detail_is_edu).isShown());
    }

    @Test
    public void notEnoughDiamondsBlockAndReport() throws InterruptedException {
        User me = MeSteps.member("13910000053", "我", 0);
        User other = MeSteps.masked("13910000054", "戊");
        NewDetailActivity page = visitorPage(me, other);

        AppTestSupport.click(page.findViewById(R.id.activity_myself_detail_jiemian));
        // The pay dialog still opens, but its submit button is disabled.
        assertFalse(AppTestSupport.dialogFragment(page, DialogPay.class).findViewById(R.id.popupwindow_pay_submit).isEnabled());
        AppTestSupport.click(AppTestSupport.dialogFragment(page, DialogPay.class).findViewById(R.id.popupwindow_pay_root));

        AppTestSupport.click(page.findViewById(R.id.activity_myself_detail_more));
        // Option one of the three-option more menu blocks: a toast confirms it, and the server's
        // homepage answer about the other member then carries is_black "1".
        AppTestSupport.click(AppTestSupport.dialogFragment(page, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_one));
        AppTestSupport.awaitToast("成功加入黑名单");
        assertTrue(MeSteps.act(me, "user_homepage", "type", "2", "by_user_id", other.id).contains("\"is_black\":\"1\""));

        AppTestSupport.click(page.findViewById(R.id.activity_myself_detail_more));
        // Option two leads to ReportActivity, and nextIntent checks that it was started.
        AppTestSupport.click(AppTestSupport.dialogFragment(page, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_two));
        MeSteps.nextIntent(ReportActivity.class);
    }
}
