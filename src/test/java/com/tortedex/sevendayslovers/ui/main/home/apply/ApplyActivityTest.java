/*
 * Drives the friend application screen under Robolectric while signed in as one member, sending to
 * two others. Each screen is opened with the target's details, the message field is filled and the
 * send label is tapped. The test then waits for the activity to finish before reading the server's
 * stored applications. A typed message is stored as it is; a whitespace-only one is replaced by a
 * greeting with the sender's nick, and the receiver also gets a notice.
 */
package com.tortedex.sevendayslovers.ui.main.home.apply;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.MemberDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friend application screen (nothing in the app opens it): the typed message, or the greeting when blank. */
@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    private static ApplyActivity apply(User to) {
        // The server's member JSON is parsed again into the app's MemberDetails bean, because the
        // screen reads it from the memberDetails extra; requestCode 1 is passed along with it.
        MemberDetails details = JSON.parseObject(to.memberDetails().toJSONString(), MemberDetails.class);
        return open(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class)
                .putExtra("memberDetails", details).putExtra("requestCode", 1));
    }

    @Test
    public void applicationIsSentWithTheMessageOrTheGreeting() throws InterruptedException {
        User[] me = new User[1];
        signIn("13810000501", "小李", me);
        User first = member("13810000502", "小王");
        User second = member("13810000503", "小张");
        first.set("birthday", "1998-05-01");
        second.set("birthday", "1999-06-01");

        ApplyActivity typed = apply(first);
        ((EditText) typed.findViewById(R.id.apply_msg)).setText("一起去看电影吧");
        click(findText(typed, "发送"));
        waitFor("sent", typed::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(typed).getResultCode());
        // Stored applications read as "senderId: message", so the expected entry is built from the
        // signed-in member's id.
        assertEquals(Arrays.asList(me[0].id + ": 一起去看电影吧"), data().friendApplications(first.id));

        ApplyActivity blank = apply(second);
        ((EditText) blank.findViewById(R.id.apply_msg)).setText("  ");
        click(findText(blank, "发送"));
        waitFor("sent", blank::isFinishing);
        assertEquals(Arrays.asList(me[0].id + ": 我是小李，很高兴认识你。"), data().friendApplications(second.id));
        assertTrue(data().notices(second.id).get(0).contains("小李"));
    }
}
