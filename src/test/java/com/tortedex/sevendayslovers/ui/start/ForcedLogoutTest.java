/*
 * Stores a signed-in session and then has the server issue a new token for that user. Starting the
 * app at the splash must then show the expired-login toast. It must also empty the stored user_id
 * and auth_token and start LoginActivity.
 */
package com.tortedex.sevendayslovers.ui.start;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;

/** A session the server no longer knows (the account logged in elsewhere) ends in a forced logout to the splash. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void invalidTokenClearsTheSessionAndRestartsAtTheSplash() throws InterruptedException {
        User user = AppTestSupport.signedInUser("13510000031", 3);
        // A freshly issued server token leaves the stored session's token unrecognised, which is
        // what makes the session invalid.
        AppTestSupport.server().issueToken(user);
        startApp(StartActivity.class);
        awaitToast("登录已失效，请重新登录");
        // Both stored keys read back as empty strings rather than the old session values.
        assertEquals("", stored("user_id"));
        assertEquals("", stored("auth_token"));
        nextIntent(LoginActivity.class);
    }
}
