/*
 * Exercises the login screen that the splash opens on a fresh install. The login helper types the
 * phone and password one character at a time, so the field's formatting runs on each key. The
 * tests cover a successful login and what it saves in preferences, phone spacing, the rules that
 * enable submit, and server refusals shown as toasts. They also cover the notice dialog, the
 * agreement page, login help and the third-party sign-in buttons, some of them driven by answers
 * set on Tencent. tearDown resets those static answers and Config.ONLY_ALIPAY so they do not carry
 * into the next test.
 */
package com.tortedex.sevendayslovers.ui.entry.login;

import android.app.Application;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.entry.login.questions.LoginQuestionsActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.utils.MerchantsInActivity;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogIndexNotice;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen as the splash opens it on a fresh install: phone login, its checks, notice, help and sign-in services. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() {
        Tencent.setAnswersForTests(null, null);
        Config.ONLY_ALIPAY = false;
        AppTestSupport.clearActivityStack();
    }

    private static LoginActivity login(String phone, String password) throws InterruptedException {
        LoginActivity login = startApp(LoginActivity.class);
        type((EditText) login.findViewById(R.id.login_phone), phone);
        type((EditText) login.findViewById(R.id.login_password), password);
        return login;
    }

    @Test
    public void phoneAndPasswordLogInAndRouteByStep() throws InterruptedException {
        User user = AppTestSupport.server().addUser("13510000001", "abc123", 3);
        LoginActivity login = login("13510000001", "abc123");
        // Eleven digits typed one by one come out in 3-4-4 groups.
        assertEquals("135 1000 0001", ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
        click(login.findViewById(R.id.login_submit));
        nextIntent(MainActivity.class);
        // Login saves the user id, the server's current token, and the literal prefix joined to
        // the id (id 7 gives qitian7).
        assertEquals(user.id, Preferences.getUserId());
        assertEquals(AppTestSupport.read(() -> user.token), Preferences.getAuthToken());
        assertEquals("qitian" + user.id, Preferences.getYxUserId());
    }

    @Test
    public void phoneIsSpacedOnlyAfterItsFirstThreeAndSevenDigits() throws InterruptedException {
        LoginActivity login = login("13513500001", "");
        // Spaces go only after the third and seventh digits, so 13513500001 becomes 135 1350 0001
        // even though 135 repeats.
        assertEquals("135 1350 0001", ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
    }

    @Test
    public void submitFollowsPhoneAndPasswordRulesAndServerRefusalsAreShown() throws InterruptedException {
        AppTestSupport.server().addUser("13510000002", "abc123", 3);
        LoginActivity login = login("1351000000", "abc123");
        View submit = login.findViewById(R.id.login_submit);
        // Ten digits are one short of a full number, so submit stays off.
        assertFalse("ten digits", submit.isEnabled());
        EditText password = login.findViewById(R.id.login_password);
        assertTrue("hidden at first", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye button swaps the transformation method so the password shows.
        click(login.findViewById(R.id.login_password_show));
        assertFalse("shown after the eye", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        type((EditText) login.findViewById(R.id.login_phone), "2");
        // The eleventh digit completes the number, and with abc123 as the password submit turns
        // on.
        assertTrue(submit.isEnabled());
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        // A password made only of digits turns submit off again.
        assertFalse("digits only", submit.isEnabled());

        ((EditText) login.findViewById(R.id.login_password)).setText("abc124");
        click(submit);
        // A wrong password for a registered number is refused by the server with this toast.
        awaitToast("密码错误");
        // After a refusal submit is enabled again so the user can retry.
        assertTrue("submit again after a refusal", submit.isEnabled());
        ((EditText) login.findViewById(R.id.login_phone)).setText("135 1000 0099");
        // Already spaced text for an unregistered number is refused, and nothing is saved, so the
        // user id stays empty.
        click(submit);
        awaitToast("该手机号尚未注册");
        assertEquals("", Preferences.getUserId());
    }

    @Test
    public void noticeShowsOnceAndLinksToTheAgreement() throws InterruptedException {
        LoginActivity login = startApp(LoginActivity.class);
        // On first start the notice dialog appears without any tap.
        assertTrue("no notice", await(() -> shown(login, DialogIndexNotice.class) != null));
        View dialog = shown(login, DialogIndexNotice.class).getView();
        assertEquals("用户协议", ((TextView) dialog.findViewById(R.id.dialog_indexnotice_title)).getText().toString());
        click(dialog.findViewById(R.id.dialog_indexnotice_content));
        // Tapping the content opens the web page screen with the agreement title and a URL under
        // Config.IMAGE_PATH.
        Intent page = nextIntent(MerchantsInActivity.class);
        assertEquals("《用户协议》", page.getStringExtra("title"));
        assertEquals(Config.IMAGE_PATH + "/web/register", page.getStringExtra("url"));
        click(dialog.findViewById(R.id.dialog_indexnotice_right));
        // Accepting saves "1" as the notice flag, which keeps it from showing on the next start.
        assertEquals("1", Preferences.getINDEXNOTICE());
        AppTestSupport.clearActivityStack();

        LoginActivity again = startApp(LoginActivity.class);
        // The sleep and idle give the dialog the same chance to appear as before, so null here
        // means it was not shown.
        Thread.sleep(300);
        idle();
        assertNull("shown once", shown(again, DialogIndexNotice.class));
    }

    @Test
    public void agreementLinkOpensTheServedPage() throws InterruptedException {
        LoginActivity login = startApp(LoginActivity.class);
        click(login.findViewById(R.id.login_agree_text));
        MerchantsInActivity page = next(MerchantsInActivity.class);
        withText(page, "7天情侣用户协议");
        // Robolectric's WebView shadow records the last URL the page loaded.
        assertEquals(Config.IMAGE_PATH + "/web/register",
                shadowOf((WebView) page.findViewById(R.id.merchants_in_web)).getLastLoadedUrl());
    }

    @Test
    public void loginHelpShowsServiceNumberAndLeadsToPasswordReset() throws InterruptedException {
        LoginActivity login = login("13510000003", "");
        click(withText(login, "登录遇到问题"));
        Intent started = nextIntent(LoginQuestionsActivity.class);
        LoginQuestionsActivity help = open(LoginQuestionsActivity.class, started);
        assertEquals("000-00000000", ((TextView) help.findViewById(R.id.login_questions_phone)).getText().toString());
        click(help.findViewById(R.id.login_questions_submit));
        returnResult(login, started, help);
        // The reset's phone step gets the typed number, still spaced, as its phone extra.
        Intent reset = nextIntent(com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum.InputPhoneNumActivity.class);
        assertEquals("135 1000 0003", reset.getStringExtra("phone"));
    }

    @Test
    public void qqLoginEndsInTheSdkMessage() throws InterruptedException {
        LoginActivity login = startApp(LoginActivity.class);
        click(login.findViewById(R.id.login_qq));
        // With no test answers set on Tencent, the QQ button ends in this toast.
        awaitToast("QQ登录不可用");
    }

    @Test
    public void qqSignInOfANewMemberLeadsToBindPhone() throws Exception {
        // The test answers are a login result carrying an openid and token, then user info; the
        // openid belongs to no member yet.
        Tencent.setAnswersForTests(new JSONObject().put("openid", "qq-13510000004").put("access_token", "t")
                .put("expires_in", "7776000"), new JSONObject().put("nickname", "Q").put("gender", "男"));
        LoginActivity login = startApp(LoginActivity.class);
        click(login.findViewById(R.id.login_qq));
        // A new member is sent to the bind-phone screen with type 3; the full name is needed
        // because this class shares its simple name with the reset step.
        Intent bind = nextIntent(com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum.InputPhoneNumActivity.class);
        assertEquals(3, bind.getIntExtra("type", 0));
        // The member created on the server for that QQ openid is the one now signed in.
        assertEquals(AppTestSupport.server().userByOpenId("qq_id", "qq-13510000004").id, Preferences.getUserId());
    }

    @Test
    public void weChatLoginEndsInTheCodesMessage() throws InterruptedException {
        LoginActivity login = startApp(LoginActivity.class);
        click(login.findViewById(R.id.login_wx));
        // With no WeChat client installed, the button stops at this toast.
        awaitToast("您还未安装微信客户端");
    }

    @Test
    public void huaweiLoginOnTheHuaweiChannelEndsInTheCodesMessage() throws Exception {
        assertEquals(View.GONE, startApp(LoginActivity.class).findViewById(R.id.login_huawei).getVisibility());
        AppTestSupport.clearActivityStack();
        Application app = RuntimeEnvironment.getApplication();
        // Writing the channel into the package meta-data before the next start makes the button
        // visible.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "HUAWEI");
        LoginActivity login = startApp(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_huawei).getVisibility());
        click(login.findViewById(R.id.login_huawei));
        // The sign-in ends in a cancel toast, and the loading layout is hidden again.
        awaitToast("取消登录");
        assertEquals(View.GONE, login.findViewById(R.id.avi_layout).getVisibility());
    }
}
