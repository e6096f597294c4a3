/*
 * Walks the password reset that starts from the login screen. phoneStep types a number, opens the
 * login help and returns its result to login, then opens the phone step; it keeps login and the
 * phone step's Intent in fields. The main test goes on with the SMS code read back from the server
 * state and a new password. It then hands each finished screen's result back in reverse order
 * until login shows the success toast. The second test checks that an unregistered number stops at
 * the first step.
 */
package com.tortedex.sevendayslovers.ui.entry.forget;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.ui.entry.forget.inputpassword.InputPasswordActivity;
import com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum.InputPhoneNumActivity;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.entry.login.questions.LoginQuestionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password: login help, phone, SMS code, new password, back on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    private LoginActivity login;
    private Intent phoneIntent;

    private InputPhoneNumActivity phoneStep(String phone) throws InterruptedException {
        // A fresh install lands on the login screen.
        login = startApp(LoginActivity.class);
        type((EditText) login.findViewById(R.id.login_phone), phone);
        click(withText(login, "登录遇到问题"));
        Intent started = nextIntent(LoginQuestionsActivity.class);
        LoginQuestionsActivity help = open(LoginQuestionsActivity.class, started);
        click(help.findViewById(R.id.login_questions_submit));
        // Passing the help screen's result back to login is what makes login start the phone step.
        returnResult(login, started, help);
        phoneIntent = nextIntent(InputPhoneNumActivity.class);
        return open(InputPhoneNumActivity.class, phoneIntent);
    }

    @Test
    public void threeStepsSetTheNewPasswordAndReturnToLogin() throws InterruptedException {
        State state = AppTestSupport.server();
        User user = state.addUser("13510000021", "abc123", 3);
        InputPhoneNumActivity step1 = phoneStep("13510000021");
        // The number typed on login is carried over and spaced after the third and seventh digits:
        // 13510000021 becomes 135 1000 0021.
        assertEquals("135 1000 0021", ((EditText) step1.findViewById(R.id.forget_inputphonenum)).getText().toString());
        click(step1.findViewById(R.id.forget_inputphonenum_submit));

        Intent codeIntent = nextIntent(InputAuthCodeActivity.class);
        InputAuthCodeActivity step2 = open(InputAuthCodeActivity.class, codeIntent);
        // The code exists only once the server has sent it, so awaitState polls the state.
        assertTrue(AppTestSupport.awaitState(() -> state.phoneCode("13510000021") != null));
        type((EditText) step2.findViewById(R.id.forget_inputauthcode), state.phoneCode("13510000021"));
        click(step2.findViewById(R.id.forget_inputauthcode_submit));

        Intent passwordIntent = nextIntent(InputPasswordActivity.class);
        InputPasswordActivity step3 = open(InputPasswordActivity.class, passwordIntent);
        EditText password = step3.findViewById(R.id.forget_inputpassword);
        // The new password starts hidden, and submit stays off until something is typed.
        assertTrue("hidden at first", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse("nothing typed yet", step3.findViewById(R.id.forget_inputpassword_submit).isEnabled());
        type(password, "new456");
        click(step3.findViewById(R.id.forget_inputpassword_submit));
        // The password screen finishes itself once the change succeeds.
        assertTrue(await(step3::isFinishing));
        // The server keeps the MD5 of the new password, not the text.
        assertEquals(State.md5("new456"), AppTestSupport.read(() -> user.password));

        // Results go back from the innermost screen outward (password, code, phone), and the toast
        // is awaited once the last one reaches login.
        returnResult(step2, passwordIntent, step3);
        returnResult(step1, codeIntent, step2);
        returnResult(login, phoneIntent, step1);
        awaitToast("密码修改成功");
    }

    @Test
    public void unknownNumberIsRefused() throws InterruptedException {
        InputPhoneNumActivity step1 = phoneStep("13510000022");
        click(step1.findViewById(R.id.forget_inputphonenum_submit));
        awaitToast("该手机号未注册，请返回注册");
        // After the refusal no screen starts within 300 ms.
        assertNull(AppTestSupport.waitForStartedActivity(300));
    }
}
