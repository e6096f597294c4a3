package com.tortedex.sevendayslovers.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.standin.NimStandIn;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.result.ResultActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.wait.WaitActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.HomeActions;
import standin.server.State;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up for the home / CP tests: members on the server stand-in, the signed-in member's device reached through the
 * splash (StartMainActivity), server pushes delivered through the IM stand-in, and the screens each step opens.
 */
public final class HomeTestSupport {

    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    private HomeTestSupport() {
    }

    /** Forgets what an earlier test left in static state (IM observers and session, live-screen handles). */
    public static void reset() {
        NimStandIn.reset();
        // Members signed up by earlier tests would be paired first.
        home().signedUp.clear();
        WaitActivity.waitActivity = null;
        WaitActivity.bundle = null;
        ResultActivity.resultActivity = null;
        DiamondTaskActivity.diamondTaskActivity = null;
    }

    /** Destroys the screens this test built and empties the app's activity stack. */
    public static void tearDown() {
        for (int i = CONTROLLERS.size() - 1; i >= 0; i--) {
            try {
                CONTROLLERS.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished itself
            }
        }
        CONTROLLERS.clear();
        HomeActions.home(AppTestSupport.server()).notifier = null;
        AppTestSupport.clearActivityStack();
    }

    public static State server() {
        return AppTestSupport.server();
    }

    public static HomeActions.Home home() {
        return HomeActions.home(server());
    }

    /** Another finished member (step 3) in Shenzhen. gender "1" man, "2" woman. */
    public static User member(String phone, String nick, String gender) {
        User u = server().addUser(phone, "abc123", 3);
        profile(u, nick, gender);
        return u;
    }

    /**
     * The member signed in on this device (step 3); server pushes to their IM account arrive through the IM
     * stand-in's custom notifications.
     */
    public static User device(String phone, String nick, String gender) {
        final User me = AppTestSupport.signedInUser(phone, 3);
        profile(me, nick, gender);
        home().notifier = new HomeActions.Notifier() {
            @Override
            public void send(String toYxUserId, String fromYxUserId, String content) {
                if (toYxUserId.equals(AppTestSupport.field(me, "yx_user_id"))) {
                    NimStandIn.receiveCustomNotification(fromYxUserId, content);
                }
            }
        };
        return me;
    }

    private static void profile(User u, String nick, String gender) {
        u.set("nick_name", nick);
        u.set("gender", gender);
        u.set("birthday", "1996-05-20");
        u.set("province", "广东省");
        u.set("city", "深圳市");
        u.set("avatar_url", "/uploads/avatar_" + u.id + ".jpg");
        u.set("avatar_url_flag", "1");
    }

    /** Sets matching preferences on the server as set_ph would (opposite sex, any city, 18-40). */
    public static void preferences(User u) {
        u.set("cp_type", "1");
        u.set("tendency_area", "3");
        u.set("tendency_age", "18,40");
    }

    /** Runs the splash with the stored session and opens the MainActivity it starts. */
    public static MainActivity startMain() throws InterruptedException {
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        CONTROLLERS.add(splash);
        Intent next = AppTestSupport.waitForStartedActivity(15000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return build(MainActivity.class, next);
    }

    /** The next screen the app starts must be of this class; it is created and shown. */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent next = nextScreen(10000);
        assertNotNull("no screen was started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return build(type, next);
    }

    /**
     * The next screen of this app the app starts within the time (system intents without a component, such as the
     * permission request, are skipped), or null.
     */
    public static Intent nextScreen(long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        do {
            Intent next = AppTestSupport.waitForStartedActivity(Math.max(1, deadline - System.currentTimeMillis()));
            if (next == null || next.getComponent() != null) {
                return next;
            }
        } while (System.currentTimeMillis() < deadline);
        return null;
    }

    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.add(controller);
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the view as a user can (AppTestSupport.click), then lets 50 ms of device time pass. */
    public static void click(View view) {
        AppTestSupport.click(view);
        idle();
    }

    /** Runs the looper, letting network answers arrive, until the condition holds (fails after 10 s). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Waits until the latest toast has this text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Another member's app calling an action on the server (form post with that member's session, as the app
     * sends it); returns the answer envelope.
     */
    public static JSONObject call(User who, String action, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder("action=" + action + "&user_id=" + who.id + "&auth_token="
                + AppTestSupport.token(who));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(com.tortedex.sevendayslovers.Config.IMAGE_PATH + "/api/" + action).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        JSONObject answer = JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        assertEquals(action + ": " + answer.getString("message"), "000000", answer.getString("code"));
        return answer;
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = find(activity, id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        return view;
    }

    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** A view of the screen that is shown. */
    public static Callable<Boolean> visible(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = find(activity, id);
                return v != null && v.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** A TextView of the screen that is shown and has this text. */
    public static Callable<Boolean> texts(final Activity activity, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.widget.TextView v = find(activity, id);
                return v != null && v.getVisibility() == View.VISIBLE && text.contentEquals(v.getText());
            }
        };
    }

    /**
     * The home header's "signed up, waiting for the result" banner (matching_status 1) with its countdown running.
     * The header layout shows every part until the first status answer hides the others, and the header gets its
     * click listener only with that answer, so the status line being visible does not tell that the answer is in.
     */
    public static Callable<Boolean> waitingBanner(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View status = find(activity, R.id.header_home_matching_status);
                TextView countdown = find(activity, R.id.header_home_time_1);
                return status != null && status.getVisibility() == View.VISIBLE && countdown != null
                        && countdown.getVisibility() == View.VISIBLE
                        && countdown.getText().toString().startsWith("距离公布结果还剩");
            }
        };
    }

    /** A view of a dialog fragment the screen shows. */
    public static View dialogView(android.support.v4.app.FragmentActivity activity, int id) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View found = f.getView() != null ? f.getView().findViewById(id) : null;
            if (found == null && f instanceof android.support.v4.app.DialogFragment
                    && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                found = ((android.support.v4.app.DialogFragment) f).getDialog().findViewById(id);
            }
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no dialog shows that view");
    }
}
