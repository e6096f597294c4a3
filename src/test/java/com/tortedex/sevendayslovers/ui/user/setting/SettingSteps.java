package com.tortedex.sevendayslovers.ui.user.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.drainStarted;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps of the settings, account and invite tests: start the program, open screens from the app's Intents, tap, wait. */
public final class SettingSteps {

    private SettingSteps() {
    }

    /** A signed-in member who finished onboarding (phone bound, password "abc123"). */
    public static User member(String phone, String nick) {
        User user = AppTestSupport.signedInUser(phone, 3);
        user.set("nick_name", nick);
        user.set("birthday", "1995-05-05");
        return user;
    }

    /** A member signed in here after a QQ login, without a phone (as wechat_qq_login creates one). */
    public static User thirdPartyMember(String qqId) {
        State state = AppTestSupport.server();
        User user = state.createUser();
        user.set("qq_id", qqId);
        user.set("nick_name", "QQ用户");
        user.step = 3;
        user.show = 4;
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("user_id", user.id).putString("auth_token", state.issueToken(user))
                .putString("yx_user_id", AppTestSupport.field(user, "yx_user_id")).commit();
        return user;
    }

    /** Another member, not signed in here. */
    public static User other(String phone, String nick) {
        User user = AppTestSupport.server().addUser(phone, "abc123", 3);
        user.set("nick_name", nick);
        user.set("birthday", "1996-06-06");
        return user;
    }

    /**
     * Sends an action to the server stand-in as a member (what another screen or another member's phone sends);
     * fails unless the answer is a success.
     */
    public static void call(User as, String action, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder("action=" + action + "&user_id=" + as.id + "&auth_token="
                + AppTestSupport.token(as));
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Config.IMAGE_PATH + "/api/" + action).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(action + ": " + answer, answer.contains("\"000000\""));
        }
    }

    /** The program's start: the splash (app_start, personal_info) opens the main screen of the signed-in member. */
    public static MainActivity startMain() throws InterruptedException {
        drainStarted();
        Robolectric.buildActivity(StartActivity.class).setup();
        return next(MainActivity.class);
    }

    /** Runs a StartIntentActivity call from the screen on top and opens the screen it starts. */
    public static <T extends Activity> T start(Runnable startCall, Class<T> expected) throws InterruptedException {
        drainStarted();
        startCall.run();
        return next(expected);
    }

    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return open(expected, nextIntent(expected));
    }

    public static Intent nextIntent(Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = AppTestSupport.waitForStartedActivity(10000);
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void click(View view) {
        AppTestSupport.click(view);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The last DialogHelper dialog, once it shows with this title. */
    public static Dialog dialog(String title) throws InterruptedException {
        assertTrue("no dialog \"" + title + "\"", await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing()
                    && title.equals(((TextView) d.findViewById(R.id.view_dialog_helper_title)).getText().toString());
        }));
        return ShadowDialog.getLatestDialog();
    }

    public static void confirm(String title) throws InterruptedException {
        click(dialog(title).findViewById(R.id.view_dialog_helper_confirm));
    }

    public static void cancel(String title) throws InterruptedException {
        click(dialog(title).findViewById(R.id.view_dialog_helper_cancel));
    }

    /** Waits until the list's adapter holds n data items. */
    public static void awaitRows(RecyclerView list, int n) throws InterruptedException {
        assertTrue("list never had " + n + " rows (has " + dataCount(list) + ")", await(() -> dataCount(list) == n));
    }

    public static int dataCount(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Swipes the list up to its end, as a user scrolls (binds the load-more row). */
    public static void scrollToEnd(RecyclerView list) {
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
        }
    }
}
