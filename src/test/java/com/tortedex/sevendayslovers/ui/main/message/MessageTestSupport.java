package com.tortedex.sevendayslovers.ui.main.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.standin.NimStandIn;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.MessageActions;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the message-tab tests: signed-in start, polling, finding views by text. */
public final class MessageTestSupport {

    private MessageTestSupport() {
    }

    public static MessageActions data() {
        return MessageActions.of(AppTestSupport.server());
    }

    /** Another member with a finished profile. */
    public static User member(String phone, String nick) {
        User u = AppTestSupport.server().addUser(phone, "abc123", 3);
        u.set("nick_name", nick);
        return u;
    }

    /** A stored session started from the splash: personal_info, IM login with the server's ids, then MainActivity. */
    public static MainActivity startMain(User user) throws InterruptedException {
        NimStandIn.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent next = AppTestSupport.waitForStartedActivity(15000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        while (nextStartedNow() != null) {
            // MainActivity's permission request.
        }
        return main;
    }

    /** Signs in a new member (step 3) with the phone and nick and starts MainActivity. */
    public static MainActivity signIn(String phone, String nick, User[] out) throws InterruptedException {
        User me = AppTestSupport.signedInUser(phone, 3);
        me.set("nick_name", nick);
        out[0] = me;
        return startMain(me);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out: " + what, condition.getAsBoolean());
    }

    /** The next activity the app started, waiting for network answers. */
    public static Intent nextStarted() throws InterruptedException {
        Intent next;
        do {
            // Intents without a component (the permission request) are not screens of the app.
            next = AppTestSupport.waitForStartedActivity(10000);
            assertNotNull("no screen was started", next);
        } while (next.getComponent() == null);
        return next;
    }

    public static void click(View view) {
        AppTestSupport.click(view);
        idle();
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        return AppTestSupport.find(root, text);
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The fragment of the class among the activity's fragments and their children, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row at this position as the list shows it, swiping the list up (as a user scrolls) until it is on screen. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        idle();
        while (list.findViewHolderForAdapterPosition(position) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
        }
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Opens tab 2 and returns the conversation list's header (invite, notices, unmask, service rows). */
    public static View messageHeader(MainActivity main) throws InterruptedException {
        click(main.findViewById(com.tortedex.sevendayslovers.R.id.bottom_bar_message));
        RecyclerView list = main.findViewById(com.tortedex.sevendayslovers.R.id.message_recycler);
        waitFor("message header", () -> list.getAdapter() != null && row(list, 0) != null);
        return row(list, 0).itemView;
    }

    /** Another device: the member (given a session) posts an action to the server; returns the answer's body. */
    public static String post(User as, String action, String... keyValues) throws java.io.IOException {
        StringBuilder form = new StringBuilder("user_id=" + as.id + "&auth_token=" + AppTestSupport.token(as) + "&action=" + action);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(com.tortedex.sevendayslovers.Config.IMAGE_PATH + "/api/" + action).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** In the gift dialog: giving with nothing chosen is refused, then the named gift is chosen and given. */
    public static void giveGift(FragmentActivity activity, String name) throws InterruptedException {
        waitFor("gift dialog", () -> fragment(activity, com.tortedex.sevendayslovers.view.DialogGiftActivity.class) != null);
        View root = fragment(activity, com.tortedex.sevendayslovers.view.DialogGiftActivity.class).getView();
        View give = root.findViewById(com.tortedex.sevendayslovers.R.id.dialog_gift_give);
        click(give);
        assertEquals("请选择礼物", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor("gifts listed", () -> findText(root, name) != null);
        click(itemRoot(findText(root, name)));
        click(give);
    }

    private static View itemRoot(View v) {
        while (v.getId() != com.tortedex.sevendayslovers.R.id.item_dialoggift_root) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static Intent nextStartedNow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
