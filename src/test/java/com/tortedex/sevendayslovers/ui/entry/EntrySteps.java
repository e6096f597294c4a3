package com.tortedex.sevendayslovers.ui.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the entry screens: start the program, type, tap, and follow the screens it opens. */
public final class EntrySteps {

    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    private EntrySteps() {
    }

    /** Starts the program at the splash and opens the screen it leads to. */
    public static <T extends Activity> T startApp(Class<T> expected) throws InterruptedException {
        Robolectric.buildActivity(StartActivity.class).setup();
        return next(expected);
    }

    /** Waits for the next screen the app starts, checks its class and creates it from the app's own Intent. */
    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return open(expected, nextIntent(expected));
    }

    public static Intent nextIntent(Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = AppTestSupport.waitForStartedActivity(15000);
        if (intent != null && PERMISSION_REQUEST.equals(intent.getAction())) {
            // a runtime permission prompt (a system screen), not the app's next screen
            intent = AppTestSupport.waitForStartedActivity(15000);
        }
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** A value the app stored in its "config" preferences ("" when none), read without a screen on the stack. */
    public static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view. ButterKnife ignores taps until the main looper runs the re-enabling it posted on the last tap; a
     * test that ended inside a tap leaves that post on a looper later tests no longer run, so it is done here.
     */
    public static void click(View view) {
        assertTrue("not clickable: " + view, view.isEnabled());
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** Types one character after another, as a keyboard does (the phone fields group digits on each key). */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
            idle();
        }
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads); false at 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Waits until the app shows this toast. */
    public static void awaitToast(String text) throws InterruptedException {
        assertTrue("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(),
                await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The shown view whose text is exactly this (for views without an id, like the action bar's texts). */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog fragment of this type the screen shows now, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static TextView withText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        return view;
    }
}
