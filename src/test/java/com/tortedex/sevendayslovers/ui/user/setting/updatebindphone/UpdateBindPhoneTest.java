/*
 * Tests changing the phone bound to an account, a chain of three screens: enter the code sent to
 * the current phone, type the new number, enter the code sent to the new number. Each step's
 * intent is caught and opened by hand. When the last screen finishes, the results are passed back
 * innermost first, so each screen sees its child's result and account management is reached last.
 * Codes are read from the server state the app talks to. The second test starts the screens
 * directly to check the refusals for a wrong code and for a number that is already registered.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.user.setting.accountmanagement.AccountManagementActivity;
import com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputauthcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum.InputPhoneNumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the bound phone in three steps (jobs 119–121): old phone's code, new number, new number's code. */
@RunWith(RobolectricTestRunner.class)
public class UpdateBindPhoneTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Creates a member with the given phone, signs in through the main screen and opens account
     * management, where the change begins.
     */
    private static AccountManagementActivity account(String phone) throws InterruptedException {
        member(phone, "换号");
        startMain();
        return start(() -> StartIntentActivity.init().StartAccountManagementActivity(), AccountManagementActivity.class);
    }

    /** Types the code the stand-in sent to the phone (its SMS) and submits it. */
    private static void enterCode(android.app.Activity screen, String phone, boolean right) throws InterruptedException {
        // The code request is asynchronous, so this waits until the server holds a code for the
        // phone; reading it earlier would give null.
        State state = AppTestSupport.server();
        assertTrue(AppTestSupport.awaitState(() -> state.phoneCode(phone) != null));
        String code = state.phoneCode(phone);
        ((EditText) screen.findViewById(R.id.register_inputauthcode)).setText(right ? code : code.equals("0000") ? "1111" : "0000");
        idle();
        click(screen, R.id.register_inputauthcode_submit);
    }

    @Test
    public void boundPhoneChangesInThreeSteps() throws Exception {
        AccountManagementActivity account = account("15010000301");
        click(account, R.id.account_management_phone_layout);
        // Cancelling the confirmation must start nothing, which the empty queue of started
        // activities shows.
        cancel("更换已绑定的手机号码？");
        assertNull(shadowOf(account).getNextStartedActivity());
        click(account, R.id.account_management_phone_layout);
        confirm("更换已绑定的手机号码？");

        // Two classes share the simple name InputAuthCodeActivity, so the old-phone step is
        // written in full; the imported one is the new-number step.
        Intent oldStep = nextIntent(com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity.class);
        com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity old =
                open(com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity.class, oldStep);
        // The prompt of the first step embeds the current bound number.
        assertEquals("输入当前绑定手机15010000301收到的4位验证码",
                ((TextView) old.findViewById(R.id.register_inputauthcode_phone)).getText().toString());
        enterCode(old, "15010000301", true);

        Intent numberStep = nextIntent(InputPhoneNumActivity.class);
        InputPhoneNumActivity number = open(InputPhoneNumActivity.class, numberStep);
        ((EditText) number.findViewById(R.id.register_inputphonenum)).setText("15010000302");
        idle();
        click(number, R.id.register_inputphonenum_submit);

        Intent codeStep = nextIntent(InputAuthCodeActivity.class);
        InputAuthCodeActivity code = open(InputAuthCodeActivity.class, codeStep);
        // The same helper serves the last step, now waiting for the code sent to the new number.
        enterCode(code, "15010000302", true);
        awaitToast("手机号码更换成功");
        // The success toast and the finishing both come from the new-number code screen.
        assertTrue(await(code::isFinishing));

        // Each returnResult hands a finished screen's result to the screen that started it,
        // innermost first; only then does account management show the new number.
        returnResult(number, codeStep, code);
        returnResult(old, numberStep, number);
        returnResult(account, oldStep, old);
        assertEquals("15010000302", ((TextView) account.findViewById(R.id.account_management_phone)).getText().toString());
        // On the server the same user now answers to the new phone and keeps its nickname, and the
        // old phone finds no user.
        User user = AppTestSupport.server().userByPhone("15010000302");
        assertEquals("换号", AppTestSupport.field(user, "nick_name"));
        assertNull(AppTestSupport.server().userByPhone("15010000301"));
    }

    @Test
    public void aWrongOldCodeAndARegisteredNewNumberAreRefused() throws Exception {
        account("15010000311");
        other("15010000312", "占用");
        // Started directly at the first step instead of from account management, since only the
        // refusal is under test here.
        com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity old = start(
                () -> StartIntentActivity.init().StartUpdateBindInputOldInputAuthCodeActivity("15010000311"),
                com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity.class);
        // Passing false types a code that differs from the one sent.
        enterCode(old, "15010000311", false);
        awaitToast("验证码输入有误");
        // A wrong code must not move on to the number step.
        assertNull(shadowOf(old).getNextStartedActivity());

        // The number step gets the real code of the old phone, as the first step would pass it, so
        // a refusal can only come from the new number.
        InputPhoneNumActivity number = start(() -> StartIntentActivity.init()
                .StartUpdateBindInputPhoneNumActivity("15010000311", AppTestSupport.server().phoneCode("15010000311")), InputPhoneNumActivity.class);
        ((EditText) number.findViewById(R.id.register_inputphonenum)).setText("15010000312");
        idle();
        click(number, R.id.register_inputphonenum_submit);
        // The new number belongs to the member created above, so it is refused with the
        // already-registered toast and no code step starts.
        awaitToast("该手机号已注册，请绑定未注册的手机号码");
        assertNull(shadowOf(number).getNextStartedActivity());
    }
}
