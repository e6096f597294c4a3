package com.tortedex.sevendayslovers.ui.main.message.manifesto;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.entry.EntrySteps;
import com.tortedex.sevendayslovers.ui.main.HomeTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney.CommitmentMoneyActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.pay.ManifestoPayActivity;
import com.tortedex.sevendayslovers.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.startMain;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.view;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.dialogView;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commitment money: its state, opened from the chat (job 40), and paying it from the balance (39). The Alipay and
 * too-low-balance branches of the pay dialog are view/PayDialogTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitmentMoneyTest {

    /**
     * The device member set by openCommitment; it is null until that runs.
     */
    private User me;
    /**
     * The CP formed on the server; its commitment map is read after paying.
     */
    private HomeActions.Cp cp;

    @Before
    public void setUp() {
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    /** A CP member's commitment screen, opened by the chat's hook, showing nothing paid yet and the rule. */
    private CommitmentMoneyActivity openCommitment(String phone, String balance) throws Exception {
        // For phone "13610000501", substring(9) is "01", so the nick is "阿01".
        me = HomeTestSupport.device(phone, "阿" + phone.substring(9), "1");
        me.set("amount_balance", balance);
        // Long.parseLong is needed because 13610000501 is beyond int's 2147483647. The partner
        // becomes "13610000502" with nick "小01".
        User her = HomeTestSupport.member(String.valueOf(Long.parseLong(phone) + 1), "小" + phone.substring(9), "2");
        cp = HomeTestSupport.home().formCp(me, her, 1);
        startMain();
        // The hook is called only after the device's stored recommendation JSON names this CP's
        // id.
        waitFor("the CP on the device", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Preferences.getRecommended().contains("\"cp_id\":\"" + cp.id + "\"");
            }
        });
        // Calls the session listener directly, as the chat's hook would, instead of tapping inside
        // a chat.
        NimUIKit.getSessionListener().toCommitmentMoneyActivity();
        CommitmentMoneyActivity commitment = open(CommitmentMoneyActivity.class);
        waitFor("the rule", texts(commitment, R.id.commitmentmoney_rule,
                "恋爱承诺金在CP关系满7天后返还给双方；中途解除CP的一方，其承诺金归对方所有。"));
        // A fresh CP shows "0.00" before any payment.
        waitFor("nothing paid yet", texts(commitment, R.id.commitmentmoney_money, "0.00"));
        return commitment;
    }

    /** The pay screen from the commitment screen, with the default amount (52.00) chosen, and its pay dialog. */
    private ManifestoPayActivity openPayDialog(CommitmentMoneyActivity commitment) throws Exception {
        click(view(commitment, R.id.commitmentmoney_btn));
        ManifestoPayActivity pay = open(ManifestoPayActivity.class);
        // The pay screen preselects 52.00.
        waitFor("the default amount", texts(pay, R.id.manifesto_pay_choose_money, "52.00"));
        // The pay button is tapped only after the device has stored the CP's commitment data.
        waitFor("the CP's commitment", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Preferences.getGetCommitmentCp().isEmpty();
            }
        });
        click(view(pay, R.id.manifesto_pay_btn));
        return pay;
    }

    /** Paid from the balance: the server takes 52.00, the pay screen returns OK and the commitment screen shows it. */
    @Test
    public void payingFromTheBalanceShowsTheCommitment() throws Exception {
        CommitmentMoneyActivity commitment = openCommitment("13610000501", "100.00");
        ManifestoPayActivity pay = openPayDialog(commitment);
        // Picks the balance option in the pay dialog.
        click(dialogView(pay, R.id.dialog_pay_zhye));
        waitFor("the pay screen to close", finishing(pay));
        // 100.00 minus 52.00 leaves the member's server balance at "48.00".
        assertEquals("48.00", AppTestSupport.field(me, "amount_balance"));
        // The server keys the commitment by member id; 0.001 absorbs floating-point error.
        assertEquals(52.0, AppTestSupport.read(() -> cp.commitment.get(me.id)), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The pay screen's result is handed back by hand, using the intent the commitment screen
        // started for a result.
        shadowOf(commitment).receiveResult(shadowOf(commitment).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // The commitment screen shows "52.0", a different format from the pay screen's "52.00".
        assertEquals("52.0", ((TextView) view(commitment, R.id.commitmentmoney_money)).getText().toString());
    }

    /** A custom amount typed with a leading zero keeps only the zero, and there is nothing to pay. */
    @Test
    public void aCustomAmountStopsAtALeadingZero() throws Exception {
        CommitmentMoneyActivity commitment = openCommitment("13610000503", "100.00");
        click(view(commitment, R.id.commitmentmoney_btn));
        ManifestoPayActivity pay = open(ManifestoPayActivity.class);
        waitFor("the default amount", texts(pay, R.id.manifesto_pay_choose_money, "52.00"));
        RecyclerView amounts = view(pay, R.id.manifesto_pay_choose_money_value);
        // Taps the fourth amount cell, after which the input field takes the typed amount.
        click(amounts.getChildAt(3).findViewById(R.id.item_manifestopaychoosemoney_value));
        EditText money = view(pay, R.id.manifesto_pay_input_money);
        // Typing "05" keeps the currency sign and the zero, and drops the digit after the leading
        // zero.
        EntrySteps.type(money, "05");
        assertEquals("￥0", money.getText().toString());
        // With an amount of zero the pay button stays disabled.
        assertFalse(view(pay, R.id.manifesto_pay_btn).isEnabled());
    }

    /**
     * A condition for waitFor that turns true once the activity has called finish.
     */
    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
