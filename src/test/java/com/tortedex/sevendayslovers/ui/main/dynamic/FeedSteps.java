package com.tortedex.sevendayslovers.ui.main.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.drainStarted;
import static com.tortedex.sevendayslovers.AppTestSupport.find;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the feed tests: start the program, open screens from the app's own Intents, tap, wait for answers. */
public final class FeedSteps {

    private FeedSteps() {
    }

    /** Forgets the device position of an earlier test. */
    public static void reset() {
        position = null;
    }

    public static DynamicActions.Feed feed() {
        return DynamicActions.feed(AppTestSupport.server());
    }

    /** A signed-in member who finished onboarding. */
    public static User member(String phone, String nick) {
        User user = AppTestSupport.signedInUser(phone, 3);
        user.set("nick_name", nick);
        return user;
    }

    /** Another member (not on this device), with the avatar onboarding leaves (set_header). */
    public static User other(String phone, String nick) {
        User user = AppTestSupport.server().addUser(phone, "abc123", 3);
        user.set("nick_name", nick);
        user.set("avatar_url", AppTestSupport.server().storeFile("avatar.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8}));
        AppTestSupport.server().issueToken(user);
        return user;
    }

    /** The program's start (splash, then the main screen), then the 动态 tab of the bottom bar (tab 1). */
    public static MainActivity dynamicTab() throws InterruptedException {
        drainStarted();
        Robolectric.buildActivity(StartActivity.class).setup();
        MainActivity main = next(MainActivity.class);
        clickText(main.findViewById(R.id.main_bottom_bar), "动态");
        return main;
    }

    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
    }

    public static Intent nextIntent(Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = AppTestSupport.waitForStartedActivity(10000);
        // The main screen's permission request is the platform's dialog, not a screen of the app.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = AppTestSupport.waitForStartedActivity(10000);
        }
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName());
        return intent;
    }

    public static void click(View view) {
        AppTestSupport.click(view);
    }

    /** Hands the result of a finished screen to the screen that started it. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            reportPosition();
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    public static void awaitToast(String text) throws InterruptedException {
        assertTrue("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(),
                await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits until a shown view under root has exactly this text, and returns it. */
    public static TextView awaitText(View root, String text) throws InterruptedException {
        if (!await(() -> find(root, text) != null)) {
            StringBuilder texts = new StringBuilder();
            texts(root, texts);
            throw new AssertionError("no view shows \"" + text + "\"; texts: " + texts);
        }
        return find(root, text);
    }

    public static TextView awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    /**
     * What another member does on their own phone: posts the action to the server stand-in with their session and
     * the fields (key, value, ...); returns the answer's data.
     */
    public static Object act(User as, String action, String... fields) {
        try {
            StringBuilder body = new StringBuilder("user_id=" + as.id + "&auth_token=" + AppTestSupport.token(as) + "&action=" + action);
            for (int i = 0; i + 1 < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(com.tortedex.sevendayslovers.Config.IMAGE_PATH + "/api/" + action).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                com.alibaba.fastjson.JSONObject answer = com.alibaba.fastjson.JSON.parseObject(in.next());
                assertEquals(action + ": " + answer, "000000", answer.getString("code"));
                return answer.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The rows a list screen's adapter holds (the app's lists are BaseQuickAdapters). */
    public static java.util.List<?> rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps the view that shows this text, or the nearest of its parents that takes clicks. */
    public static void clickText(View root, String text) throws InterruptedException {
        View v = awaitText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static double[] position;

    /**
     * The device's position: from now on the platform's location service reports this GPS fix to whoever asks it for
     * GPS updates (the served AMap SDK does), at once when asked ({@link DeviceGps}) and again while the tests wait, as
     * a phone's running GPS does; and device time passes (AMap falls back to network location, which fails here, when
     * no fix comes in time).
     */
    public static void deviceAt(double lat, double lng) {
        position = new double[]{lat, lng};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        reportPosition();
    }

    /** The platform's location service of a phone whose GPS has a fix: a new GPS request gets that fix right away. */
    @org.robolectric.annotation.Implements(android.location.LocationManager.class)
    public static class DeviceGps extends org.robolectric.shadows.ShadowLocationManager {
        @Override
        @org.robolectric.annotation.Implementation
        protected void requestLocationUpdates(String provider, long minTime, float minDistance,
                android.location.LocationListener listener, Looper looper) {
            super.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
            if (position != null && android.location.LocationManager.GPS_PROVIDER.equals(provider)) {
                android.location.Location fix = fix();
                new android.os.Handler(looper).postAtFrontOfQueue(() -> listener.onLocationChanged(fix));
            }
        }
    }

    /** A GPS fix as a receiver gives it, with its altitude and satellite count (AMap drops fixes without them as mock). */
    private static android.location.Location fix() {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(position[0]);
        fix.setLongitude(position[1]);
        fix.setAccuracy(5);
        fix.setAltitude(4);
        android.os.Bundle satellites = new android.os.Bundle();
        satellites.putInt("satellites", 8);
        fix.setExtras(satellites);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    private static void reportPosition() {
        if (position == null) {
            return;
        }
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        if (!shadowOf(lm).getLocationRequests(android.location.LocationManager.GPS_PROVIDER).isEmpty()) {
            shadowOf(lm).simulateLocation(fix());
        }
        // Device time runs at about the real pace: AMap's own thread does real work (its network attempt) while its
        // GPS timeout counts device time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The view of the shown dialog fragment of this class (the app's popups are DialogFragments). */
    public static View dialog(android.support.v4.app.FragmentActivity activity, Class<?> cls) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("no " + cls.getSimpleName() + " shown", await(() -> {
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null && f.isAdded()) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /**
     * The row of the list whose subtree shows this text (the rows of the app's lists are items of a RecyclerView),
     * scrolled into view.
     */
    public static View row(RecyclerView list, String text) throws InterruptedException {
        TextView shown = AppTestSupport.scrollToText(list, text);
        View v = shown;
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }
}
