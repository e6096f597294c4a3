package com.tortedex.sevendayslovers.ui.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivityTest;
import com.tortedex.sevendayslovers.ui.start.StartActivity;
import com.tortedex.sevendayslovers.util.Preferences;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.awaitText;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.drainStarted;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the me-tab tests: open screens from the app's own Intents, tap, and wait for the server's answers. */
public final class MeSteps {

    private MeSteps() {
    }

    /** A signed-in member who finished onboarding, with a nick name and the given diamonds. */
    public static User member(String phone, String nick, int diamonds) {
        User user = AppTestSupport.signedInUser(phone, 3);
        user.set("nick_name", nick);
        user.set("diamond", String.valueOf(diamonds));
        return user;
    }

    /** Another member (not signed in on this device), with an avatar as onboarding leaves it (set_header). */
    public static User other(String phone, String nick) {
        User user = AppTestSupport.server().addUser(phone, "abc123", 3);
        user.set("nick_name", nick);
        String photo = AppTestSupport.server().storeFile("photo.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        user.set("avatar_url", photo);
        user.avatarOriginal = photo;
        return user;
    }

    /** Another member whose avatar is a mask over the photo. */
    public static User masked(String phone, String nick) {
        User user = other(phone, nick);
        user.set("avatar_url", AppTestSupport.server().storeFile("mask.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8}));
        return user;
    }

    /**
     * What another member does on their own phone: posts the action to the server stand-in with their session and
     * the given fields (key, value, ...), and returns the answer's body.
     */
    public static String act(User as, String action, String... fields) {
        try {
            StringBuilder body = new StringBuilder("user_id=" + as.id + "&auth_token=" + AppTestSupport.token(as) + "&action=" + action);
            for (int i = 0; i + 1 < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(com.tortedex.sevendayslovers.Config.IMAGE_PATH + "/api/" + action).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                String text = answer.toString("UTF-8");
                assertTrue(action + ": " + text, text.contains("\"code\":\"000000\""));
                return text;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What another member's phone sends as multipart: text fields (key, value, ...) and two named files. */
    public static String upload(User as, String action, String[] fields, String file1, byte[] data1, String file2,
                                byte[] data2) {
        try {
            String boundary = "----i9a" + System.nanoTime();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            String[] all = new String[fields.length + 6];
            System.arraycopy(new String[]{"user_id", as.id, "auth_token", AppTestSupport.token(as), "action", action}, 0, all, 0, 6);
            System.arraycopy(fields, 0, all, 6, fields.length);
            for (int i = 0; i + 1 < all.length; i += 2) {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + all[i] + "\"\r\n\r\n"
                        + all[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            String[] names = {file1, file2};
            byte[][] datas = {data1, data2};
            for (int i = 0; i < 2; i++) {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + names[i]
                        + "\"; filename=\"" + names[i] + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                body.write(datas[i]);
                body.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection) new URL(com.tortedex.sevendayslovers.Config.IMAGE_PATH + "/api/" + action).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = c.getOutputStream()) {
                body.writeTo(out);
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                String text = answer.toString("UTF-8");
                assertTrue(action + ": " + text, text.contains("\"code\":\"000000\""));
                return text;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the program at the splash, which opens the main screen for the signed-in member (after personal_info). */
    public static MainActivity startMain() throws InterruptedException {
        drainStarted();
        Robolectric.buildActivity(StartActivity.class).setup();
        return next(MainActivity.class);
    }

    /** The program's start, then the me tab (tab 3), once mine_info has filled it (its taps are set then). */
    public static MainActivity meTab() throws InterruptedException {
        MainActivity main = startMain();
        click(main.findViewById(R.id.bottom_bar_myself));
        awaitText(main, "UID:" + Preferences.getUserId());
        return main;
    }

    /** The me tab's daily sign-in: the task rows follow the header, the user scrolls down to 立即签到 and taps it. */
    public static RecyclerView checkIn(MainActivity main) throws InterruptedException {
        RecyclerView tasks = main.findViewById(R.id.fragment_myself_meiri_recycler);
        assertTrue(AppTestSupport.await(() -> tasks.getAdapter().getItemCount() == 4));
        tasks.scrollToPosition(1);
        click(DiamondTaskActivityTest.row(awaitText(tasks, "立即签到")));
        awaitText(tasks, "已签到");
        return tasks;
    }

    /** Waits for the next screen the app starts, checks its class and opens it from the app's Intent. */
    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return open(expected, nextIntent(expected));
    }

    public static Intent nextIntent(Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = AppTestSupport.waitForStartedActivity(10000);
        while (intent != null && intent.getComponent() == null) {
            // system screens (the permission request of the main screen) are not the app's
            intent = AppTestSupport.waitForStartedActivity(10000);
        }
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent() == null ? String.valueOf(intent)
                : intent.getComponent().getClassName());
        return intent;
    }

    /** The tapped picture of this id under root, once its word is shown lying on it (a tap on the word lands on it). */
    public static View labelled(View root, int id, String word) throws InterruptedException {
        Rect onWord = new Rect();
        Rect onPicture = new Rect();
        awaitText(root, word).getGlobalVisibleRect(onWord);
        View picture = root.findViewById(id);
        picture.getGlobalVisibleRect(onPicture);
        assertTrue(word + " is not on its picture", !onWord.isEmpty() && onPicture.contains(onWord));
        return picture;
    }

    /** Hands the result of a finished screen to the screen that started it. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
