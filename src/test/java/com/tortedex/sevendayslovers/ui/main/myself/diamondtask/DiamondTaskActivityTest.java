/*
 * Runs the diamond task list as a member who has already checked in today. The check-in is written
 * into the server's checkIns map before the screen opens, so the daily check-in row shows as done
 * and tapping it only brings up a toast. Tapping the real-name verification row launches
 * IDCardActivity. The static row helper is also imported by the education and ID-card tests, which
 * use it to turn a label into its tappable list row.
 */
package com.tortedex.sevendayslovers.ui.main.myself.diamondtask;

import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.myself.idcard.IDCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.server.AccountMoneyActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitText;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitToast;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.nextIntent;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;

/** Job 94: the diamond task list (diamond_task): done tasks are refused, verification tasks open their forms. */
@RunWith(RobolectricTestRunner.class)
public class DiamondTaskActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /** The tappable row that shows this text. */
    public static View row(View text) {
        View v = text;
        // The loop climbs the parents until it reaches the row root id and has no other exit, so
        // the text must sit inside a task row.
        while (v.getId() != R.id.item_myself_renwu_root) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void doneTaskIsRefusedAndVerificationOpensItsForm() throws Exception {
        User me = startAs("13920000011", "任务达人");
        // Stores today's date as yyyy-MM-dd under the member's id, formatted with Locale.ROOT;
        // this record is what makes the check-in row read as done.
        AccountMoneyActions.data(AppTestSupport.server()).checkIns.put(me.id,
                new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));

        DiamondTaskActivity tasks = open(DiamondTaskActivity.class);
        awaitText(tasks, "每日任务");
        awaitText(tasks, "已签到");
        awaitText(tasks, "学历认证");
        // The row is the tap target, not the label, because row() climbs from the label to the row
        // root.
        click(row(awaitText(tasks, "每日签到")));
        awaitToast("该任务已完成");

        click(row(awaitText(tasks, "实名认证")));
        nextIntent(IDCardActivity.class);
    }
}
