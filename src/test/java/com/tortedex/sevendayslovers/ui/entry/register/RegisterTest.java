/*
 * Drives registration under Robolectric, from the login screen's register link through the phone
 * number, SMS code and password screens, and checks both the screens and what the server recorded.
 * phoneStep and codeStep are shared starting points: codeStep builds on phoneStep, then waits
 * until the server holds a code for the number and pending answers have reached the screen, so
 * each test begins on a settled screen. Each test uses its own phone number, so users and codes
 * left by one test can't collide with another's.
 */
package com.tortedex.sevendayslovers.ui.entry.register;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.custommade.one.OneActivity;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.entry.register.inputauthcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.ui.entry.register.inputpassword.InputPasswordActivity;
import com.tortedex.sevendayslovers.ui.entry.register.inputphonenum.InputPhoneNumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registration from the login screen: phone, SMS code, password, then the first onboarding step. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void tearDown() {
        // Runs after every test so the next test's startApp begins with an empty activity stack.
        AppTestSupport.clearActivityStack();
    }

    /**
     * Opens the login screen and taps its register link. It returns the phone-number screen, which
     * next(...) expects to be the next activity started.
     */
    private static InputPhoneNumActivity phoneStep() throws InterruptedException {
        LoginActivity login = startApp(LoginActivity.class);
        click(login.findViewById(R.id.login_register_text));
        return next(InputPhoneNumActivity.class);
    }

    /**
     * Types the number and submits it. The awaitState check fails with "code sent" if the server
     * never records a code for this phone. awaitAnswers then lets the pending responses arrive, so
     * callers can read the countdown right away.
     */
    private static InputAuthCodeActivity codeStep(String phone) throws InterruptedException {
        InputPhoneNumActivity step1 = phoneStep();
        type((EditText) step1.findViewById(R.id.register_inputphonenum), phone);
        click(step1.findViewById(R.id.register_inputphonenum_submit));
        InputAuthCodeActivity step2 = next(InputAuthCodeActivity.class);
        assertTrue("code sent", AppTestSupport.awaitState(() -> AppTestSupport.server().phoneCode(phone) != null));
        AppTestSupport.awaitAnswers();
        return step2;
    }

    @Test
    public void threeStepsRegisterAndOpenStepOne() throws InterruptedException {
        State state = AppTestSupport.server();
        InputAuthCodeActivity step2 = codeStep("13510000011");
        TextView next = step2.findViewById(R.id.register_inputauthcode_submit);
        // Right after sending, the submit button shows the resend countdown, a text ending in the
        // seconds suffix, and is disabled. Typing the code switches it to the plain next-step
        // label.
        assertTrue(await(() -> next.getText().toString().endsWith("s后重新获取")));
        assertFalse(next.isEnabled());
        // The code is read from the server, so the test never depends on which value was
        // generated.
        type((EditText) step2.findViewById(R.id.register_inputauthcode), state.phoneCode("13510000011"));
        assertEquals("下一步", next.getText().toString());
        click(next);

        InputPasswordActivity step3 = next(InputPasswordActivity.class);
        type((EditText) step3.findViewById(R.id.register_inputpassword), "abc123");
        click(step3.findViewById(R.id.register_inputpassword_submit));
        // Finishing the password step starts OneActivity. The user must then exist with the MD5 of
        // the password and step 0, and the device must have stored its id as user_id.
        nextIntent(OneActivity.class);
        User user = state.userByPhone("13510000011");
        assertEquals(State.md5("abc123"), AppTestSupport.read(() -> user.password));
        assertEquals(0, (int) AppTestSupport.read(() -> user.step));
        assertEquals(user.id, stored("user_id"));
        assertNull("the code is used up", state.phoneCode("13510000011"));
    }

    @Test
    public void registeredNumberIsRefusedAndMalformedOnesCannotBeSent() throws InterruptedException {
        // Adds the number beforehand as a finished user (step 3), so the server refuses a second
        // registration of it.
        AppTestSupport.server().addUser("13510000012", "abc123", 3);
        InputPhoneNumActivity step1 = phoneStep();
        EditText phone = step1.findViewById(R.id.register_inputphonenum);
        View submit = step1.findViewById(R.id.register_inputphonenum_submit);
        // Ten digits keep submit disabled. Typing a "2" makes eleven digits starting with 19,
        // which is still refused, so the prefix is checked as well as the length.
        type(phone, "1951000001");
        assertFalse(submit.isEnabled());
        type(phone, "2");
        assertFalse("19x is no mobile number", submit.isEnabled());
        // Cleared so the next number is not appended to the refused one.
        phone.setText("");
        type(phone, "13510000012");
        // The field shows the digits grouped 3-4-4 while they are typed.
        assertEquals("135 1000 0012", phone.getText().toString());
        click(submit);
        awaitToast("该手机号已注册，请返回直接登录");
        // The refusal must start no next screen within 300 ms.
        assertNull(AppTestSupport.waitForStartedActivity(300));
    }

    @Test
    public void wrongCodeIsRefused() throws InterruptedException {
        InputAuthCodeActivity step2 = codeStep("13510000013");
        String sent = AppTestSupport.server().phoneCode("13510000013");
        // Picks a code certain to differ from the sent one: "0000", or "1111" if "0000" was the
        // code sent.
        type((EditText) step2.findViewById(R.id.register_inputauthcode), sent.equals("0000") ? "1111" : "0000");
        click(step2.findViewById(R.id.register_inputauthcode_submit));
        awaitToast("验证码输入有误");
        assertNull(AppTestSupport.waitForStartedActivity(300));
    }

    @Test
    public void passwordHintShowsUntilThePasswordIsValidAndAnUnknownInviteCodeIsRefused() throws InterruptedException {
        State state = AppTestSupport.server();
        InputAuthCodeActivity step2 = codeStep("13510000014");
        type((EditText) step2.findViewById(R.id.register_inputauthcode), state.phoneCode("13510000014"));
        click(step2.findViewById(R.id.register_inputauthcode_submit));
        InputPasswordActivity step3 = next(InputPasswordActivity.class);
        EditText password = step3.findViewById(R.id.register_inputpassword);
        View hint = step3.findViewById(R.id.register_inputpassword_hint);
        assertTrue("hidden at first", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse("nothing typed yet", step3.findViewById(R.id.register_inputpassword_submit).isEnabled());
        // Eight digits alone show the hint and keep submit disabled. Appending a letter gives
        // "12345678x", which hides the hint.
        type(password, "12345678");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertFalse(step3.findViewById(R.id.register_inputpassword_submit).isEnabled());
        type(password, "x");
        assertEquals(View.INVISIBLE, hint.getVisibility());

        // An invite code the server doesn't know stops registration. No user is created, and
        // unlike the successful path, the SMS code is not consumed.
        type((EditText) step3.findViewById(R.id.register_invitecode), "NOSUCH");
        click(step3.findViewById(R.id.register_inputpassword_submit));
        awaitToast("邀请码不存在");
        assertNull(state.userByPhone("13510000014"));
        assertNotNull("the code stays valid for another try", state.phoneCode("13510000014"));
    }
}
