/*
 * Drives the cash account screens under Robolectric. The first test starts from a member with a
 * balance and no bound account, binds one through the SMS code step, withdraws, and then reads the
 * balances and the statement entry. The second test seeds a bound account and checks how it is
 * masked on the account, rules and binding screens. Each child screen is caught as the Intent the
 * app starts (nextIntent), built with open, and finished back into its parent with returnResult,
 * so the steps follow the order in which the app starts screens. Balances and bound accounts are
 * set and read directly on the server's User and AccountMoneyActions data.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.myself.account.bind.BindAlipayActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.code.InputBindAlipayCodeActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.rule.RuleActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.statement.StatementActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.statement.details.StatementDetailsActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.withdrawdeposit.WithdrawDepositActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.AccountMoneyActions;
import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.await;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitText;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitToast;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.nextIntent;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 99-103: the cash account (get_user_money, get_withdraw), binding Alipay with the SMS step (send_phone_code,
 * verify_phone_code, bind_withdraw), withdrawing (withdraw), the rules and the statement (member_money_log).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * JUnit runs this after every test, including one that failed, so screens left open by a test
     * do not carry into the next one.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Appends one character at a time and idles after each, so the field's input handling sees
     * every keystroke as typing would; that is how "1.234" ends as "1.23" below, while setText
     * would deliver the whole string at once.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
            idle();
        }
    }

    /**
     * Unlike type, this sets the whole text in one go, which is enough for the binding form's
     * fields.
     */
    private static void set(BindAlipayActivity bind, int id, String text) {
        ((EditText) bind.findViewById(id)).setText(text);
    }

    /** The amount on the line of this name, shown on screen. */
    private static String amount(AccountActivity account, String name, int id) throws InterruptedException {
        // Looks up the amount id inside the parent of the label's view, so the assertion fails if
        // the amount sits on another line even when the same id exists elsewhere on screen.
        TextView amount = ((View) awaitText(account, name).getParent()).findViewById(id);
        assertNotNull(name + " names no amount", amount);
        AppTestSupport.onScreen(amount);
        return amount.getText().toString();
    }

    @Test
    public void bindAlipayWithCodeThenWithdrawAndReadTheStatement() throws Exception {
        // Kept so the test can read the SMS code the server issued for the phone.
        State state = AppTestSupport.server();
        User me = startAs("13920000041", "提现的人");
        // Seeded before the account screen opens, so its first load already shows 100.00.
        me.set("amount_balance", "100.00");
        AccountActivity account = open(AccountActivity.class);
        awaitText(account, "100.00");

        // No account bound yet: withdrawing opens the binding form first.
        click(account.findViewById(R.id.account_money_withdraw_deposit));
        // With no account bound, the withdraw button starts the binding form; nextIntent fails
        // unless that is the next screen started.
        Intent bindIntent = nextIntent(BindAlipayActivity.class);
        BindAlipayActivity bind = open(BindAlipayActivity.class, bindIntent);
        View submit = bind.findViewById(R.id.bindalipay_submit);
        set(bind, R.id.bindalipay_name, "张三");
        set(bind, R.id.bindalipay_idcard, "1101011990");
        set(bind, R.id.bindalipay_alipay, "zs@mail.cn");
        set(bind, R.id.bindalipay_phone, "12345");
        // All three of the ID card, Alipay and phone fields start out wrong. Each submit fixes
        // only the field named by the previous toast, in the order ID card, Alipay, phone, so
        // every submit reports just the first field it rejects.
        click(submit);
        awaitToast("身份证号码输入有误");
        set(bind, R.id.bindalipay_idcard, "11010119900307123X");
        click(submit);
        awaitToast("请输入正确的支付宝帐号");
        set(bind, R.id.bindalipay_alipay, "zhangsan@mail.cn");
        click(submit);
        awaitToast("手机号码输入有误");
        set(bind, R.id.bindalipay_phone, "13920000041");
        click(submit);

        // The first fully valid submit starts the code screen rather than binding directly.
        Intent codeIntent = nextIntent(InputBindAlipayCodeActivity.class);
        InputBindAlipayCodeActivity code = open(InputBindAlipayCodeActivity.class, codeIntent);
        // The code is created on the server side, so the test polls the server state until one
        // exists for this phone.
        assertTrue("code sent", AppTestSupport.awaitState(() -> state.phoneCode("13920000041") != null));
        String sent = state.phoneCode("13920000041");
        EditText codeField = code.findViewById(R.id.bindalipay_inputauthcode_code);
        // Picks a wrong code that can never equal the sent one: "4321" if "1234" was sent,
        // otherwise "1234".
        codeField.setText(sent.equals("1234") ? "4321" : "1234");
        click(code.findViewById(R.id.bindalipay_inputauthcode_submit));
        awaitToast("验证码输入有误");
        codeField.setText(sent);
        click(code.findViewById(R.id.bindalipay_inputauthcode_submit));
        // Results are handed back from the innermost screen outward, following the start chain:
        // code to binding form, then binding form to account.
        assertTrue(await(code::isFinishing));
        returnResult(bind, codeIntent, code);
        assertTrue(await(bind::isFinishing));
        returnResult(account, bindIntent, bind);
        // The bound account now shows masked: its first character, four stars, then everything
        // from the @ onward.
        awaitText(account, "z****@mail.cn");

        // Now that an account is bound, the same button opens the withdraw screen directly.
        click(account.findViewById(R.id.account_money_withdraw_deposit));
        Intent withdrawIntent = nextIntent(WithdrawDepositActivity.class);
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, withdrawIntent);
        awaitText(withdraw, "支付宝z****@mail.cn");
        EditText amount = withdraw.findViewById(R.id.withdrawdeposit_money_input);
        TextView go = withdraw.findViewById(R.id.withdrawdeposit_submit);
        type(amount, "1.234");
        assertEquals("at most two decimals", "1.23", amount.getText().toString());
        amount.setText("");
        // After a leading 0 only a dot is accepted, so the 5 is dropped and "0" is left.
        type(amount, "05");
        assertEquals("a leading 0 is followed by a dot only", "0", amount.getText().toString());
        // "0" can be submitted but is rejected with a toast.
        click(go);
        awaitToast("请输入正确的提现金额");
        amount.setText("");
        // 150 is above the 100.00 balance, so the submit button is disabled.
        type(amount, "150");
        assertFalse("above the balance", go.isEnabled());
        amount.setText("");
        // Accepted: the server moves 12.50 from the balance to frozen, so 100.00 - 12.50 = 87.50
        // stays available.
        type(amount, "12.5");
        click(go);
        awaitToast("提现申请已提交");
        assertEquals("87.50", AppTestSupport.field(me, "amount_balance"));
        assertEquals("12.50", AppTestSupport.field(me, "amount_frozen"));
        returnResult(account, withdrawIntent, withdraw);
        awaitText(account, "87.50");
        // Each amount stands on the line of its name.
        assertEquals("87.50", amount(account, "可提现金额", R.id.account_money_ktxje));
        assertEquals("12.50", amount(account, "冻结金额", R.id.account_money_djje));
        assertEquals("100.00", amount(account, "账户总额", R.id.account_money_zhze));

        click(account.findViewById(R.id.account_money_dzd));
        StatementActivity statement = open(StatementActivity.class, nextIntent(StatementActivity.class));
        // The statement line shows the withdrawal as a negative amount.
        View entry = awaitText(statement, "提现申请 -12.50元");
        // Climbs from the matched text to the row's root view, so the click lands on the view that
        // handles taps for the row.
        while (entry.getId() != R.id.item_statement_root) {
            entry = (View) entry.getParent();
        }
        click(entry);
        StatementDetailsActivity details = open(StatementDetailsActivity.class, nextIntent(StatementDetailsActivity.class));
        // The details show the unmasked account, unlike the account screen.
        awaitText(details, "您申请提现12.50元到支付宝帐号zhangsan@mail.cn，审核通过后1-3个工作日到账。");
    }

    @Test
    public void rulesAndRebindingShowTheBoundAccountMasked() throws Exception {
        User me = startAs("13920000042", "换绑的人");
        // Seeded into the server's account data under this member's id, so the account screen
        // opens already bound; here the Alipay account is a phone number.
        Map<String, String> bound = new LinkedHashMap<>();
        bound.put("alipay_account", "13920000042");
        bound.put("real_name", "李四");
        bound.put("id_card", "110101199003071234");
        bound.put("phone", "13920000042");
        AccountMoneyActions.data(AppTestSupport.server()).accounts.put(me.id, bound);
        AccountActivity account = open(AccountActivity.class);
        // A phone-shaped account is masked as its first three digits, four stars and its last four
        // digits.
        awaitText(account, "139****0042");

        click(account.findViewById(R.id.account_money_withdraw_deposit_rule));
        RuleActivity rules = open(RuleActivity.class, nextIntent(RuleActivity.class));
        RecyclerView list = rules.findViewById(R.id.fragment_list_recycler);
        // The rules load after the screen opens, so the test waits until the adapter holds at
        // least one item.
        assertTrue("withdraw rules listed", await(() -> list.getAdapter().getItemCount() > 0));

        // The bound-account line opens the binding form prefilled with the bound account's values.
        click(account.findViewById(R.id.account_money_txzh));
        BindAlipayActivity bind = open(BindAlipayActivity.class, nextIntent(BindAlipayActivity.class));
        // The name keeps only its last character, and the ID card keeps its first six and last
        // four characters with eight stars between.
        awaitText(bind, "*四");
        awaitText(bind, "110101********1234");
        awaitText(bind, "139****0042");
        // A prefilled form keeps submit disabled until a field differs from the bound account;
        // editing the Alipay field enables it.
        assertFalse("nothing changed yet", bind.findViewById(R.id.bindalipay_submit).isEnabled());
        ((EditText) bind.findViewById(R.id.bindalipay_alipay)).setText("lisi@mail.cn");
        assertTrue(bind.findViewById(R.id.bindalipay_submit).isEnabled());
    }
}
