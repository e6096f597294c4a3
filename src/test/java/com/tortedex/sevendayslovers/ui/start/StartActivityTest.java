/*
 * Starts StartActivity under Robolectric and waits up to 15 s for the activity it starts next. On
 * a fresh install, app_start must run, the server's sFlag must be stored and login must open. With
 * a stored session, steps 0 to 3 route to One, Two, Three or Main. A newer central version raises
 * an update dialog: declining goes on to Main when versionStatus is 1, but finishes the splash
 * with nothing started when it is 2. The server State is shared, so the update test restores
 * centralVersion 9 and versionStatus 2 in finally.
 */
package com.tortedex.sevendayslovers.ui.start;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.custommade.one.OneActivity;
import com.tortedex.sevendayslovers.ui.custommade.three.ThreeActivity;
import com.tortedex.sevendayslovers.ui.custommade.two.TwoActivity;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start path: splash, app_start, then the login screen or the screen of the user's step. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    private static String startAndWait() throws InterruptedException {
        // setup runs the splash through its create and resume steps so its start logic begins.
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent next = AppTestSupport.waitForStartedActivity(15000);
        // A null intent fails with a message here instead of throwing on getComponent.
        assertNotNull("the splash opened no screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallCallsAppStartAndOpensLogin() throws InterruptedException {
        // The server's flag is read before the start so the stored value can be compared with it.
        String sFlag = AppTestSupport.server().sFlag;
        assertEquals(LoginActivity.class.getName(), startAndWait());
        // The stored sFlag matching the server's shows app_start ran and its answer was saved.
        assertEquals(sFlag, Preferences.getSFlag());
    }

    @Test
    public void storedSessionRoutesByStep() throws InterruptedException {
        Class<?>[] byStep = {OneActivity.class, TwoActivity.class, ThreeActivity.class, MainActivity.class};
        // The array index is the stored step, so step 0 expects OneActivity and step 3 expects
        // MainActivity. Each step gets its own phone number by appending the digit.
        for (int step = 0; step < byStep.length; step++) {
            AppTestSupport.signedInUser("1380000000" + step, step);
            assertEquals("step " + step, byStep[step].getName(), startAndWait());
            // Clearing between runs means the next wait sees only the new splash's start.
            AppTestSupport.clearActivityStack();
        }
    }

    /** Job 2: a newer central_version asks to update; declining goes on unless app_start's version_status forces it. */
    @Test
    public void updatePromptIsOptionalOrForcedAsAppStartSays() throws InterruptedException {
        State state = AppTestSupport.server();
        AppTestSupport.signedInUser("13800000011", 3);
        // 10 is above the restored value of 9, so the app sees a newer version.
        state.centralVersion = 10;
        try {
            state.versionStatus = 1;
            Robolectric.buildActivity(StartActivity.class).setup();
            // With null as the earlier dialog, any showing dialog counts.
            declineUpdate(null);
            Intent next = AppTestSupport.waitForStartedActivity(15000);
            assertNotNull("declining an optional update opened no screen", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            AppTestSupport.clearActivityStack();

            // The status changes before the second splash starts, so its app_start answer forces
            // the update.
            state.versionStatus = 2;
            // Remembers the first dialog so the next wait looks for a newer one rather than
            // matching this one again.
            Dialog optional = ShadowDialog.getLatestDialog();
            StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            declineUpdate(optional);
            assertTrue(splash.isFinishing());
            // After declining a forced update no screen may start, and 3000 ms is the window
            // allowed for that check.
            assertNull(AppTestSupport.waitForStartedActivity(3000));
        } finally {
            // Restores the values the other tests depend on.
            state.centralVersion = 9;
            state.versionStatus = 2;
        }
    }

    /** Waits for the splash's "版本更新" dialog (a newer one than the given) and declines it. */
    private static void declineUpdate(Dialog earlier) throws InterruptedException {
        // The wait needs a dialog other than the earlier one that exists and is showing, since a
        // closed dialog can remain the latest.
        assertTrue("no update dialog", AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != earlier
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title check ensures the dialog being declined is the update prompt.
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.view_dialog_helper_title)).getText().toString());
        AppTestSupport.click(dialog.findViewById(R.id.view_dialog_helper_cancel));
    }
}
