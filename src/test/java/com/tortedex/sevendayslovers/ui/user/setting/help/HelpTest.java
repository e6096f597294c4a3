/*
 * Walks help and feedback as a signed-in member: settings opens the help list, an entry opens its
 * detail screen, and the detail's bottom button starts the report screen. The report intent is
 * caught and opened by hand, its type and title are checked, and a text is submitted. The report's
 * result is then handed back to the detail screen, and only after that is the success toast
 * awaited.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.report.ReportActivity;
import com.tortedex.sevendayslovers.ui.user.setting.SettingActivity;
import com.tortedex.sevendayslovers.ui.user.setting.help.detail.HelpDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help and feedback (job 123): the help list from settings, an entry's detail, and a text feedback sent from it. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void helpListOpensAnEntryFromWhichFeedbackIsSent() throws Exception {
        // Only the member's existence is needed here, so the returned user is dropped.
        member("15010000601", "求助");
        startMain();
        SettingActivity setting = start(() -> StartIntentActivity.init().StartSettingActivity(), SettingActivity.class);
        click(setting, R.id.setting_help_layout);
        HelpActivity help = next(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.fragment_list_recycler);
        // The list has to load before an entry can be found in it.
        awaitRows(list, 5);
        // The entry is found by its title text rather than by position, so the check holds if the
        // order of entries changes.
        click(AppTestSupport.scrollToText(list, "如何组成CP？"));

        HelpDetailActivity detail = next(HelpDetailActivity.class);
        assertEquals("如何组成CP？", ((TextView) detail.findViewById(R.id.help_detail_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.help_detail_content)).getText().toString().startsWith("报名参加"));
        click(detail, R.id.help_detail_bottom);

        // Robolectric records a started activity without launching it, so the intent is taken from
        // the queue and opened below with open.
        Intent reportIntent = nextIntent(ReportActivity.class);
        // The detail screen passes type 4, and the report screen opened with that intent carries
        // the feedback title checked next.
        assertEquals(4, reportIntent.getIntExtra("type", 0));
        ReportActivity report = open(ReportActivity.class, reportIntent);
        assertEquals("反馈", report.mActionBar.getTitleView().getText().toString());
        ((EditText) report.findViewById(R.id.report_content)).setText("希望能多一些匹配");
        // Lets work posted by setText run before the submit button in the action bar is clicked.
        idle();
        click(report.mActionBar.getRightTextView());
        // Submitting finishes the report screen; its result is handed back only after that.
        assertTrue(await(report::isFinishing));
        returnResult(detail, reportIntent, report);
        awaitToast("反馈成功");
    }
}
