/*
 * Tests paying a CP commitment through the pay dialog on the manifesto pay screen, once by the
 * alipay_recharge route and once from the account balance. Each test forms a CP on the server
 * state and opens the pay screen with request code 3 and the CP id. It waits for the amount and
 * the saved commitment to load, then drives the dialog. Afterwards it checks the server's orders,
 * the user's balance and the commitment recorded on the CP. PayManager's test outcome is cleared
 * after each test, so a paid outcome set in one test does not carry into another.
 */
package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.pay.ManifestoPayActivity;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AccountMoneyActions;
import standin.server.HomeActions;
import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.await;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitToast;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.dialog;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 137-138: paying the commitment money through PayDialog (from ManifestoPayActivity): Alipay (alipay_recharge,
 * then PayManager, which answers unpaid unless a test sets the outcome) and the account balance (pay_commit).
 */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    @After
    public void tearDown() {
        PayManager.setResultForTests(null);
        AppTestSupport.clearActivityStack();
    }

    /** The pay screen for my CP as StartManifestoPayActivity(3, cp_id) opens it, with the preset amount chosen. */
    private static ManifestoPayActivity payScreen(User me, String partnerPhone) throws InterruptedException {
        State state = AppTestSupport.server();
        // Adds the partner as a new server user and forms a CP with them, giving the screen a
        // cp_id to pay for.
        HomeActions.Cp cp = HomeActions.home(state).formCp(me, state.addUser(partnerPhone, "abc123", 3), 1);
        ManifestoPayActivity pay = open(ManifestoPayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ManifestoPayActivity.class).putExtra("requestCode", 3).putExtra("cp_id", cp.id));
        TextView chosen = pay.findViewById(R.id.manifesto_pay_choose_money);
        // Both the chosen amount and the saved commitment must be present before the pay button is
        // used, since the checks below rely on the loaded amount.
        assertTrue("amounts and the CP's commitment loaded", await(() -> chosen.getText().length() > 0
                && !TextUtil.isNull(Preferences.getGetCommitmentCp())));
        return pay;
    }

    @Test
    public void alipayIsUnpaidUnlessATestSetsThePaymentPaid() throws Exception {
        User me = startAs("13920000051", "支付宝");
        ManifestoPayActivity pay = payScreen(me, "13920000052");
        click(pay.findViewById(R.id.manifesto_pay_btn));
        click(dialog(pay, PayDialog.class).findViewById(R.id.dialog_pay_btn));
        State state = AppTestSupport.server();
        // Waits until the list holds an order and its final entry belongs to this user; last reads
        // that final entry.
        assertTrue("order made", AppTestSupport.awaitState(() -> !AccountMoneyActions.data(state).orders.isEmpty()
                && me.id.equals(last(state).userId)));
        AccountMoneyActions.Order order = AppTestSupport.read(() -> last(state));
        assertEquals("1", order.type);
        // The order carries the preset amount, 52.00, the same amount the balance test takes:
        // 100.00 − 52.00 = 48.00.
        assertEquals("52.00", order.money);
        assertFalse(order.paid);
        // With no paid outcome set, the saved commitment is written back with cp_money 0, the
        // screen stays open and the CP records no commitment for this user.
        assertTrue("unpaid: the saved commitment is reset", await(() ->
                Preferences.getGetCommitmentCp().contains("\"cp_money\":\"0\"")));
        assertFalse(pay.isFinishing());
        assertNull(AppTestSupport.read(() -> HomeActions.home(state).cpOf(me.id).commitment.get(me.id)));

        // Setting a paid outcome makes the next click on the same dialog succeed, so the screen
        // finishes with RESULT_OK.
        PayManager.setResultForTests(true);
        click(dialog(pay, PayDialog.class).findViewById(R.id.dialog_pay_btn));
        assertTrue(await(pay::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    private static AccountMoneyActions.Order last(State state) {
        // Reads the final order; on an empty list get(-1) throws, so callers wait for a non-empty
        // list first.
        return AccountMoneyActions.data(state).orders.get(AccountMoneyActions.data(state).orders.size() - 1);
    }

    @Test
    public void balancePaymentNeedsEnoughBalance() throws Exception {
        User me = startAs("13920000053", "余额");
        // 30.00 is below the 52.00 price, so the first attempt is refused with the
        // insufficient-balance toast and the screen stays open.
        me.set("amount_balance", "30.00");
        ManifestoPayActivity pay = payScreen(me, "13920000054");
        click(pay.findViewById(R.id.manifesto_pay_btn));
        View balance = dialog(pay, PayDialog.class).findViewById(R.id.dialog_pay_zhye);
        click(balance);
        awaitToast("余额不足，请选择其他支付方式");
        assertFalse(pay.isFinishing());

        // The balance is raised on the server and the same dialog option is clicked again.
        me.set("amount_balance", "100.00");
        click(balance);
        assertTrue(await(pay::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // 52 is taken: 100.00 − 52.00 leaves 48.00, and the CP now records 52 as this user's
        // commitment.
        assertEquals("48.00", AppTestSupport.field(me, "amount_balance"));
        assertEquals(Double.valueOf(52), AppTestSupport.read(() -> HomeActions.home(AppTestSupport.server()).cpOf(me.id).commitment.get(me.id)));
    }
}
