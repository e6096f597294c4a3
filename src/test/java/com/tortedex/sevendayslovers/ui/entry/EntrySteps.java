package com.tortedex.sevendayslovers.ui.entry;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;

import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

    /** Types one character after another, as a keyboard does (the phone fields group digits on each key). */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
            idle();
        }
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

    public static TextView withText(View root, String text) {
        return AppTestSupport.withText(root, text);
    }

    public static TextView withText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        return view;
    }
}
