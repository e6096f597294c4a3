/*
 * Checks under Robolectric that a signed-in member's first start of the main screen shows the
 * DialogIndexNotice titled 用户协议. It then checks that tapping the dialog's right button stores "1"
 * under the key "indexnotice". A second start, after the activity stack is cleared, must show no
 * notice. The stored value is the only thing the two starts share.
 */
package com.tortedex.sevendayslovers.ui.main;

import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.DialogIndexNotice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The server notice on the main screen of a signed-in member: shown until its right button is pressed, then never again. */
@RunWith(RobolectricTestRunner.class)
public class MainNoticeTest {

    /**
     * Clears the activity stack after every test, including one that failed midway, so no screen
     * started here stays open for the next test.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void noticeShowsUntilAcceptedThenNeverAgain() throws InterruptedException {
        AppTestSupport.signedInUser("13510000061", 3);
        MainActivity main = startApp(MainActivity.class);
        // The notice arrives after the main screen has started, so the test polls for it instead
        // of checking once.
        assertTrue("no notice", await(() -> shown(main, DialogIndexNotice.class) != null));
        View dialog = shown(main, DialogIndexNotice.class).getView();
        assertEquals("用户协议", ((TextView) dialog.findViewById(R.id.dialog_indexnotice_title)).getText().toString());
        click(dialog.findViewById(R.id.dialog_indexnotice_right));
        // The acceptance has to be stored before the stack is cleared, because the second start is
        // expected to skip the notice.
        assertEquals("1", stored("indexnotice"));
        AppTestSupport.clearActivityStack();

        MainActivity again = startApp(MainActivity.class);
        // A fixed pause plus idle is used instead of a polling wait, since a wait for "not shown"
        // would pass at once, before the notice had any chance to appear.
        Thread.sleep(300);
        idle();
        assertNull("shown once", shown(again, DialogIndexNotice.class));
    }
}
