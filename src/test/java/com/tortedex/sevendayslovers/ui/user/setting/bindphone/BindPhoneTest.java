/*
 * Robolectric tests of the three bind-phone screens, in order phone number, SMS code and password,
 * reached after a QQ login or from account management. The full test runs the whole chain: the
 * splash opens login, and a canned QQ answer makes login start step one with type 3. Each step
 * then starts the next, and the finished steps' results are handed back in reverse order with
 * returnResult until login receives its result, shows the success toast and opens OneActivity. The
 * other tests open single steps through StartIntentActivity to check their input rules, the skip
 * offered for type 1, and logout on back. The SMS code is read from the server state once it has
 * been issued.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.tencent.tauth.Tencent;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.custommade.one.OneActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;
import com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode.InputAuthCodeActivity;
import com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputpassword.InputPasswordActivity;
import com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum.InputPhoneNumActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.drainStarted;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a phone after a third-party login, in three steps (jobs 116–118), and the rules of each step. A member new
 * by QQ login then starts onboarding (step 0).
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * Clears the QQ answers and the screens this test opened.
     */
    @After
    public void tearDown() {
        Tencent.setAnswersForTests(null, null);
        AppTestSupport.clearActivityStack();
    }

    /**
     * Sets the text and then idles, so the screen's reaction to the new text, such as enabling
     * submit, has run before it is checked.
     */
    private static void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    /** Step 1 for a member who logged in with QQ, opened from account management (type 2). */
    private static InputPhoneNumActivity stepOne(String qqId) throws InterruptedException {
        // Signs in a QQ member without a phone, runs the splash to the main screen and opens step
        // one directly with type 2.
        thirdPartyMember(qqId);
        startMain();
        return start(() -> StartIntentActivity.init().StartBindInputPhoneNumActivity(2), InputPhoneNumActivity.class);
    }

    @Test
    public void qqLoginWithoutPhoneBindsOneInThreeStepsAndEntersTheApp() throws Exception {
        // No member is signed in first, and the splash is expected to open the login screen.
        drainStarted();
        Robolectric.buildActivity(StartActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        // The QQ answer carries an openid that no member holds yet; the login must then start step
        // one with type 3.
        Tencent.setAnswersForTests(new JSONObject().put("openid", "QQ-201").put("access_token", "t").put("expires_in", "1"),
                new JSONObject().put("nickname", "qq").put("gender", "女"));
        click(login, R.id.login_qq);

        Intent stepOne = nextIntent(InputPhoneNumActivity.class);
        assertEquals(3, stepOne.getIntExtra("type", 0));
        InputPhoneNumActivity phone = open(InputPhoneNumActivity.class, stepOne);
        type(phone.findViewById(R.id.register_inputphonenum), "15010000201");
        click(phone, R.id.register_inputphonenum_submit);

        Intent stepTwo = nextIntent(InputAuthCodeActivity.class);
        InputAuthCodeActivity code = open(InputAuthCodeActivity.class, stepTwo);
        State state = AppTestSupport.server();
        // Step two has the server issue a code, so the test waits until the server state holds one
        // for this phone before typing it.
        assertTrue(AppTestSupport.awaitState(() -> state.phoneCode("15010000201") != null));
        type(code.findViewById(R.id.register_inputauthcode), state.phoneCode("15010000201"));
        click(code, R.id.register_inputauthcode_submit);

        Intent stepThree = nextIntent(InputPasswordActivity.class);
        InputPasswordActivity password = open(InputPasswordActivity.class, stepThree);
        type(password.findViewById(R.id.register_inputpassword), "abc1234");
        click(password, R.id.register_inputpassword_submit);
        // Step three finishes itself once the password is accepted; this is awaited because the
        // submit goes through the server.
        assertTrue(await(password::isFinishing));

        // Each finished screen's result is passed back by hand, from the deepest step outwards:
        // password to code, code to phone, then phone to login.
        returnResult(code, stepThree, password);
        returnResult(phone, stepTwo, code);
        returnResult(login, stepOne, phone);
        awaitToast("手机号码绑定成功");
        // After the bind, login shows the success toast and opens OneActivity.
        nextIntent(OneActivity.class);
        User user = state.userByPhone("15010000201");
        assertEquals("QQ-201", AppTestSupport.field(user, "qq_id"));
        // The server keeps the password as an MD5 hex digest; it is lowercased before being
        // compared with State.md5 of the typed password.
        assertEquals(State.md5("abc1234"), AppTestSupport.read(() -> user.password).toLowerCase());
    }

    /** A member signed in by WeChat (type 1) may skip binding: 跳过 in the bar hands the login result 4. */
    @Test
    public void weChatMemberMaySkipBinding() throws Exception {
        thirdPartyMember("QQ-231");
        startMain();
        // The signed-in member came from QQ, but the step is opened with type 1, and the skip
        // action in the bar depends on that type.
        InputPhoneNumActivity phone = start(() -> StartIntentActivity.init().StartBindInputPhoneNumActivity(1), InputPhoneNumActivity.class);
        click(AppTestSupport.find(phone.getWindow().getDecorView(), "跳过"));
        assertTrue(phone.isFinishing());
        // Skipping finishes the step at once, with result code 4 for the screen that started it.
        assertEquals(4, shadowOf(phone).getResultCode());
    }

    @Test
    public void stepOneRefusesARegisteredPhoneAndAcceptsOnlyPhoneNumbers() throws Exception {
        // Registers the phone that the test later tries to bind.
        other("15010000212", "已注册");
        InputPhoneNumActivity phone = stepOne("QQ-211");
        EditText field = phone.findViewById(R.id.register_inputphonenum);
        // Submit stays disabled both for a number beginning 12 and for a ten-digit number.
        type(field, "12010000211");
        assertFalse(phone.findViewById(R.id.register_inputphonenum_submit).isEnabled());
        type(field, "1501000021");
        assertFalse(phone.findViewById(R.id.register_inputphonenum_submit).isEnabled());

        // An eleven-digit number that is already registered is refused by the server with a toast,
        // and no next step is started.
        type(field, "15010000212");
        click(phone, R.id.register_inputphonenum_submit);
        awaitToast("该手机号已注册，请绑定未注册的手机号码");
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void stepTwoRefusesAWrongCodeAndStepThreeAWeakPassword() throws Exception {
        // Step one opens here but is not used; steps two and three are then opened directly for
        // another phone.
        stepOne("QQ-221");
        InputAuthCodeActivity code = start(() -> StartIntentActivity.init().StartBindInputAuthCodeActivity("15010000221"), InputAuthCodeActivity.class);
        State state = AppTestSupport.server();
        assertTrue(AppTestSupport.awaitState(() -> state.phoneCode("15010000221") != null));
        // Picks a wrong code that cannot equal the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        String wrong = state.phoneCode("15010000221").equals("0000") ? "1111" : "0000";
        type(code.findViewById(R.id.register_inputauthcode), wrong);
        click(code, R.id.register_inputauthcode_submit);
        awaitToast("验证码输入有误");
        assertNull(shadowOf(code).getNextStartedActivity());

        // Step three is opened with the correctly issued code, so only its own password rules are
        // exercised.
        InputPasswordActivity password = start(() -> StartIntentActivity.init()
                .StartBindInputPasswordActivity("15010000221", state.phoneCode("15010000221")), InputPasswordActivity.class);
        EditText field = password.findViewById(R.id.register_inputpassword);
        assertTrue("hidden at first", field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse("nothing typed yet", password.findViewById(R.id.register_inputpassword_submit).isEnabled());
        // Digits alone keep submit disabled and show the hint; the five-character abc12 is refused
        // too, while abc1234 passes in the full test.
        type(field, "123456");
        assertFalse(password.findViewById(R.id.register_inputpassword_submit).isEnabled());
        assertEquals(View.VISIBLE, password.findViewById(R.id.register_inputpassword_hint).getVisibility());
        type(field, "abc12");
        assertFalse(password.findViewById(R.id.register_inputpassword_submit).isEnabled());
    }

    @Test
    public void backFromStepOneAfterAThirdPartyLoginLogsOut() throws Exception {
        thirdPartyMember("QQ-231");
        startMain();
        InputPhoneNumActivity phone = start(() -> StartIntentActivity.init().StartBindInputPhoneNumActivity(3), InputPhoneNumActivity.class);
        // Type 3 is the after-login case; the click goes to the parent of the bar's left icon
        // view.
        click((View) phone.mActionBar.getLeftIconView().getParent());
        // Going back here logs the member out: login opens, the stored user id is emptied and step
        // one finishes.
        nextIntent(LoginActivity.class);
        assertEquals("", stored("user_id"));
        assertTrue(phone.isFinishing());
        // Clears the toasts recorded during this test.
        ShadowToast.reset();
    }
}
