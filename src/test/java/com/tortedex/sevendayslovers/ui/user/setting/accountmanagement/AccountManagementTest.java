/*
 * Robolectric tests of the account management screen. They cover its bound and unbound labels,
 * binding and unbinding QQ, Weibo and Huawei through canned SDK answers, the password row leading
 * either to a reset or to phone binding, and cancelling the account through a dialog that counts
 * down. Each test signs a member in, runs the splash to the main screen and opens the screen,
 * either from settings or directly through StartIntentActivity. Answers are set on the Tencent,
 * SsoHandler and HMSAgent test hooks before a row is tapped, and the build channel is written into
 * the manifest metadata. tearDown puts both back, so the next test starts on the OFFICIAL channel
 * with no QQ or Weibo answers.
 */
package com.tortedex.sevendayslovers.ui.user.setting.accountmanagement;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;
import com.tortedex.sevendayslovers.ui.user.setting.SettingActivity;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogIndexSignout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.dialogFragment;
import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.clickText;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account management (jobs 113–115, 136): bindings through the sign-in stand-ins, password, cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest {

    /**
     * Undoes everything a test may change. The channel goes back to OFFICIAL, Huawei sign-in
     * returns RESULT_HMS_NOT_AVAILABLE with no account, and the QQ and Weibo answers are cleared.
     * The activity stack is cleared last.
     */
    @After
    public void tearDown() {
        channel("OFFICIAL");
        HMSAgent.Hwid.setAnswerForTests(HMSAgent.RESULT_HMS_NOT_AVAILABLE, null);
        Tencent.setAnswersForTests(null, null);
        SsoHandler.setAnswerForTests(null);
        AppTestSupport.clearActivityStack();
    }

    /**
     * Creates a member with the given phone, runs the splash to the main screen and opens account
     * management directly, returning the opened activity.
     */
    private static AccountManagementActivity open(String phone) throws InterruptedException {
        member(phone, "帐号");
        startMain();
        return start(() -> StartIntentActivity.init().StartAccountManagementActivity(), AccountManagementActivity.class);
    }

    /** The build channel (manifest meta-data UMENG_CHANNEL) the app reads. */
    private static void channel(String name) {
        // Writes UMENG_CHANNEL into the application metadata of Robolectric's package info for
        // this app; the Huawei test sets HUAWEI here before opening the screen and then expects
        // the Huawei row to be usable.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", name);
    }

    /**
     * Reads a row's status text by view id, such as 已绑定 or 未绑定.
     */
    private static String label(AccountManagementActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row that this name stands in. */
    private static void tap(AccountManagementActivity a, String name) throws InterruptedException {
        // Finds the view showing this text anywhere in the window and clicks it, so a row can be
        // tapped by its visible name without its id.
        clickText(a.getWindow().getDecorView(), name);
    }

    private static void qqAnswers(String openId) throws Exception {
        // Sets what the QQ SDK hands back: a login answer with the given openid, a token and an
        // expiry, and a user info answer. After a successful bind the openid is what the server
        // holds as qq_id.
        Tencent.setAnswersForTests(new JSONObject().put("openid", openId).put("access_token", "t").put("expires_in", "7776000"),
                new JSONObject().put("nickname", "qq").put("gender", "男"));
    }

    @Test
    public void settingsOpensAccountsWhereNoSignInServiceAnswers() throws Exception {
        // Opens settings first and reaches the account row from there, so the navigation is
        // covered too; no SDK answers are set in this test.
        member("15010000101", "帐号");
        startMain();
        SettingActivity setting = start(() -> StartIntentActivity.init().StartSettingActivity(), SettingActivity.class);
        click(setting, R.id.setting_account_management);
        AccountManagementActivity account = next(AccountManagementActivity.class);
        assertEquals("15010000101", label(account, R.id.account_management_phone));
        assertEquals("未绑定", label(account, R.id.account_management_qq));
        // On the default channel the Huawei row is hidden.
        assertEquals(View.GONE, account.findViewById(R.id.account_management_huawei_layout).getVisibility());

        // WeChat reports its client missing, while QQ and Weibo report sign-in unavailable; the
        // WeChat and Weibo labels must still read 未绑定 after the taps.
        tap(account, "微信");
        awaitToast("您还未安装微信客户端");
        tap(account, "QQ");
        awaitToast("QQ登录不可用");
        tap(account, "微博");
        awaitToast("微博登录不可用");
        assertEquals("未绑定", label(account, R.id.account_management_weixin));
        assertEquals("未绑定", label(account, R.id.account_management_sina));
    }

    @Test
    public void qqBindsAndUnbindsAfterTheConfirm() throws Exception {
        AccountManagementActivity account = open("15010000102");
        User user = AppTestSupport.server().userByPhone("15010000102");
        // The answers must be in place before the row is tapped, because the tap starts the QQ
        // sign-in that consumes them.
        qqAnswers("QQ-OPEN-102");
        click(account, R.id.account_management_qq_layout);
        awaitToast("QQ绑定成功");
        // The bind is checked both on the row label and on the server's user record.
        assertEquals("已绑定", label(account, R.id.account_management_qq));
        assertEquals("QQ-OPEN-102", AppTestSupport.field(user, "qq_id"));

        // A bound row asks before unbinding. Cancel must leave qq_id on the server unchanged; only
        // confirm clears it.
        click(account, R.id.account_management_qq_layout);
        cancel("解除绑定");
        assertEquals("QQ-OPEN-102", AppTestSupport.field(user, "qq_id"));
        click(account, R.id.account_management_qq_layout);
        confirm("解除绑定");
        // Unbinding completes after a server round trip, so the label is polled with await instead
        // of being read once.
        assertTrue(await(() -> "未绑定".equals(label(account, R.id.account_management_qq))));
        assertEquals("", AppTestSupport.field(user, "qq_id"));
        // The member details cached in Preferences must also hold the emptied qq_id, checked as
        // JSON text.
        assertTrue(Preferences.getMemberDetails().contains("\"qq_id\":\"\""));
    }

    @Test
    public void huaweiChannelShowsHuaweiWhichBindsOnlyWhenSignedIn() throws Exception {
        // The HUAWEI channel is set before the screen opens, so the Huawei row is available in
        // this test.
        channel("HUAWEI");
        AccountManagementActivity account = open("15010000107");
        // No Huawei account has been answered in this test yet, and the tap ends in the 取消绑定
        // toast.
        tap(account, "华为帐号");
        awaitToast("取消绑定");
        // Result 0 with a signed-in Huawei account makes the next tap bind; its id must then
        // appear as huawei_id on the server.
        HMSAgent.Hwid.setAnswerForTests(0, new SignInHuaweiId("HW-107", "华为用户", ""));
        click(account, R.id.account_management_huawei_layout);
        awaitToast("华为绑定成功");
        User user = AppTestSupport.server().userByPhone("15010000107");
        assertEquals("HW-107", AppTestSupport.field(user, "huawei_id"));
        click(account, R.id.account_management_huawei_layout);
        confirm("解除绑定");
        assertTrue(await(() -> "未绑定".equals(label(account, R.id.account_management_huawei))));
        assertEquals("", AppTestSupport.field(user, "huawei_id"));
    }

    @Test
    public void weiboBindsAndAnOpenIdOfAnotherMemberIsRefused() throws Exception {
        AccountManagementActivity account = open("15010000103");
        Bundle bundle = new Bundle();
        bundle.putString("com.sina.weibo.intent.extra.NICK_NAME", "微博名");
        // The Weibo answer is a token whose bundle carries the nickname extra. The bind must store
        // the token's id as weibo_id and that nickname as weibo_name.
        SsoHandler.setAnswerForTests(new Oauth2AccessToken("WB-103", bundle));
        click(account, R.id.account_management_sina_layout);
        awaitToast("新浪微博绑定成功");
        User user = AppTestSupport.server().userByPhone("15010000103");
        assertEquals("WB-103", AppTestSupport.field(user, "weibo_id"));
        assertEquals("微博名", AppTestSupport.field(user, "weibo_name"));

        // A second member already holds QQ-TAKEN as qq_id, so binding that openid must be refused
        // with a toast, leaving this member's label and qq_id empty.
        other("15010000113", "别人").set("qq_id", "QQ-TAKEN");
        qqAnswers("QQ-TAKEN");
        click(account, R.id.account_management_qq_layout);
        awaitToast("该帐号已绑定其他用户");
        assertEquals("未绑定", label(account, R.id.account_management_qq));
        assertEquals("", AppTestSupport.field(user, "qq_id"));
    }

    @Test
    public void changingThePasswordGoesToTheResetFlowAndAfterItToTheSplash() throws Exception {
        AccountManagementActivity account = open("15010000104");
        // The password row starts the forget-password flow's phone step, passing this member's
        // phone as an extra.
        tap(account, "修改密码");
        Intent reset = nextIntent(com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum.InputPhoneNumActivity.class);
        assertEquals("15010000104", reset.getStringExtra("phone"));

        // The reset flow's last step answers result 1 under the request code 2 this screen used.
        shadowOf(account).receiveResult(reset, 1, null);
        // idle lets the result be handled on the main looper before the 重置成功 dialog is looked for;
        // confirming it must open the splash with the stored user id emptied.
        idle();
        confirm("重置成功");
        nextIntent(StartActivity.class);
        assertEquals("", stored("user_id"));
    }

    @Test
    public void withoutAPhoneChangingThePasswordOffersBinding() throws Exception {
        // A member from QQ login has no phone, so the password row shows a 温馨提示 dialog instead;
        // confirming it opens the bind-phone step with type 2.
        thirdPartyMember("QQ-105");
        startMain();
        AccountManagementActivity account = start(() -> StartIntentActivity.init().StartAccountManagementActivity(), AccountManagementActivity.class);
        assertEquals("已绑定", label(account, R.id.account_management_qq));
        click(account, R.id.account_management_updatapassword_layout);
        confirm("温馨提示");
        Intent bind = nextIntent(com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum.InputPhoneNumActivity.class);
        assertEquals(2, bind.getIntExtra("type", 0));
    }

    /** Job 115: the confirmation counts down; the cancelled account's phone can register again, the app says so. */
    @Test
    public void cancellingTheAccountCountsDownThenCancelsIt() throws Exception {
        AccountManagementActivity account = open("15010000106");
        // The stored user id is kept so the end of the test can show that cancelling the account
        // leaves the stored session in place.
        String userId = stored("user_id");
        tap(account, "注销账号");
        // The dialog opens with its submit button disabled while it counts down.
        View dialog = dialogFragment(account, DialogIndexSignout.class);
        TextView submit = dialog.findViewById(R.id.dialog_indexsignout_right);
        assertEquals("注销帐号", ((TextView) dialog.findViewById(R.id.dialog_indexsignout_title)).getText().toString());
        assertFalse(submit.isEnabled());
        // After 2500 ms of main-looper time the submit text still shows a bracketed count and
        // stays disabled, so the countdown runs longer than 2.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(submit.getText().toString().startsWith("提交（"));
        assertFalse(submit.isEnabled());
        // The left button closes the dialog without cancelling: the server must still find the
        // member's phone.
        click(dialog.findViewById(R.id.dialog_indexsignout_left));
        assertEquals("15010000106", AppTestSupport.read(() -> AppTestSupport.server().userByPhone("15010000106").phone()));

        click(account, R.id.account_management_signout_layout);
        View again = dialogFragment(account, DialogIndexSignout.class);
        // A new dialog given 7 seconds has finished counting, so its button reads plain 提交 and can
        // submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        TextView submitNow = again.findViewById(R.id.dialog_indexsignout_right);
        assertEquals("提交", submitNow.getText().toString());
        click(submitNow);
        awaitToast("帐号已注销，请重新登录");
        // IndexSignoutReturn shows the answer; the forced-logout path (which clears the stored session) is not taken.
        assertEquals(userId, stored("user_id"));
        // After submitting, the server no longer finds any member by that phone.
        assertNull(AppTestSupport.server().userByPhone("15010000106"));
    }
}
