package com.tortedex.sevendayslovers.ui.start;

import android.content.Intent;

import com.tortedex.sevendayslovers.AppTestSupport;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The start path: splash, app_start, then the login screen or the screen of the user's step. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    private static String startAndWait() throws InterruptedException {
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent next = AppTestSupport.waitForStartedActivity(15000);
        assertNotNull("the splash opened no screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallCallsAppStartAndOpensLogin() throws InterruptedException {
        String sFlag = AppTestSupport.server().sFlag;
        assertEquals(LoginActivity.class.getName(), startAndWait());
        assertEquals(sFlag, Preferences.getSFlag());
    }

    @Test
    public void storedSessionRoutesByStep() throws InterruptedException {
        Class<?>[] byStep = {OneActivity.class, TwoActivity.class, ThreeActivity.class, MainActivity.class};
        for (int step = 0; step < byStep.length; step++) {
            AppTestSupport.signedInUser("1380000000" + step, step);
            assertEquals("step " + step, byStep[step].getName(), startAndWait());
            AppTestSupport.clearActivityStack();
        }
    }
}
