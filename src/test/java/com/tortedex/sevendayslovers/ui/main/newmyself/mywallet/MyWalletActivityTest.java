/*
 * Drives the wallet screen from the me tab and checks that the balance and price rows come from
 * the server. It then checks two recharge paths. In the first, the pay dialog's payment fails and
 * the member's diamond field stays "0". In the second, PayManager is forced to answer paid, and
 * only the success toast follows. The recharge button is found by matching its screen band to the
 * ￥30 price. tearDown empties the activity stack so no screen leaks into the next test.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet;

import android.graphics.Rect;
import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.view.PayDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.server.User;

import static org.junit.Assert.assertEquals;

/** Job 91: the wallet from the me tab: balance and prices from diamond_list; a recharge stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @After
    public void tearDown() {
        // Finishes every activity the test left open so the next test starts from an empty stack.
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void rechargeThroughAlipayStaysUnpaid() throws InterruptedException {
        User me = MeSteps.member("13910000061", "钱包", 0);
        MainActivity main = MeSteps.meTab();
        // Waiting for the me tab's recharge label makes sure the tab has loaded before its wallet
        // entry is clicked.
        AppTestSupport.awaitText(main, "立即充值");
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_qianbao));
        MyWalletActivity wallet = MeSteps.next(MyWalletActivity.class);
        // A "60钻石" row shows the price list has arrived, and "0" is the balance shown.
        AppTestSupport.awaitText(wallet, "60钻石");
        AppTestSupport.awaitText(wallet, "0");

        // The 充值 on the line of the price ￥30 (their heights overlap) pays 30.
        Rect price = new Rect();
        // awaitText returns the view showing "￥30", and its visible screen rect gives the vertical
        // band of that price row.
        AppTestSupport.awaitText(wallet, "￥30").getGlobalVisibleRect(price);
        ArrayList<View> recharges = new ArrayList<>();
        // Collects every view in the window whose text contains 充值, which can include views beyond
        // the row buttons.
        wallet.getWindow().getDecorView().findViewsWithText(recharges, "充值", View.FIND_VIEWS_WITH_TEXT);
        recharges.removeIf(v -> {
            Rect r = new Rect();
            // Keeps only visible views whose band overlaps the price's band. For example, a button
            // at 400..460 overlaps a price at 420..470, but one starting at 470 is dropped because
            // r.top >= price.bottom.
            return !v.getGlobalVisibleRect(r) || r.bottom <= price.top || r.top >= price.bottom;
        });
        // Exactly one match means each price row has a single recharge button.
        assertEquals(1, recharges.size());
        AppTestSupport.click(recharges.get(0));
        View pay = AppTestSupport.dialogFragment(wallet, PayDialog.class);
        // The dialog showing 30 confirms the clicked button belongs to the ￥30 row.
        AppTestSupport.awaitText(pay, "30");
        AppTestSupport.click(pay.findViewById(R.id.dialog_pay_btn));
        AppTestSupport.awaitToast(wallet.getString(R.string.pay_failure, "支付宝支付不可用"));
        // The failed payment must leave the member's diamonds untouched.
        assertEquals("0", AppTestSupport.field(me, "diamond"));

        // Only a test's own call makes the billing stand-in answer paid; the wallet then reports success.
        PayManager.setResultForTests(true);
        try {
            // findViewById returns the first item_mywallet_topay in the hierarchy, so any row's
            // button serves here.
            AppTestSupport.click(wallet.findViewById(R.id.item_mywallet_topay));
            AppTestSupport.click(AppTestSupport.dialogFragment(wallet, PayDialog.class).findViewById(R.id.dialog_pay_btn));
            AppTestSupport.awaitToast(wallet.getString(R.string.pay_success, (Object) null));
        } finally {
            PayManager.setResultForTests(null);
        }
    }
}
