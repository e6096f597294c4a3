/*
 * Walks education verification end to end from the diamond task list. A first submit that has only
 * a photo is refused because the school name is empty. A full submit stores a pending record on
 * the server. After a refusal the form comes back prefilled with a banner and is sent again, and
 * after an approval the task row leads to the result screen. Review decisions are made directly on
 * the server State between screens, and each phase reopens DiamondTaskActivity so the list shows
 * the current status.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education;

import android.view.View;
import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;
import com.tortedex.sevendayslovers.ui.main.myself.education.result.EducationResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.AccountMoneyActions;
import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitText;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitToast;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.next;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.pickPhoto;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;
import static com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 97-98: education verification (get_edu, upload_img, add_edu) and its result after the review. */
@RunWith(RobolectricTestRunner.class)
public class EducationActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /** Confirms the picker (date or options) just opened with its preset choice. */
    private static void confirmPicker() throws InterruptedException {
        // Searches the window of the most recently shown dialog, so it must run right after the
        // click that opens a picker; it accepts whatever the picker has preselected.
        click(awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void submitsDegreeSchoolYearAndPhotoThenShowsTheResult() throws Exception {
        State state = AppTestSupport.server();
        User me = startAs("13920000031", "学霸");
        DiamondTaskActivity tasks = open(DiamondTaskActivity.class);
        // The education row can lie below the visible part of the recycler, so scrollToText brings
        // it on screen before row() climbs to it.
        click(row(AppTestSupport.scrollToText(tasks.findViewById(R.id.activity_diamondask_recycler), "学历认证")));
        EducationActivity form = next(EducationActivity.class);
        awaitText(form, "认证通过可获得20钻石");

        // The photo is picked before any name is typed, so the next submit can fail only on the
        // missing school name.
        pickPhoto(form, form.findViewById(R.id.activity_education_one_choose), 1, "diploma");
        click(form.findViewById(R.id.activity_education_submit));
        awaitToast("请输入学校名称");
        // A refused submit keeps the form open.
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.activity_education_name)).setText("北京大学");
        click(form.findViewById(R.id.activity_education_time));
        confirmPicker();
        click(form.findViewById(R.id.activity_education_xueli));
        confirmPicker();
        click(form.findViewById(R.id.activity_education_submit));
        awaitToast("提交成功，请等待审核");
        assertTrue(form.isFinishing());
        // The record is stored under the member's id; status "0" is what a fresh, unreviewed
        // submission holds.
        AccountMoneyActions.Verification record = AppTestSupport.read(() -> AccountMoneyActions.data(state).edus.get(me.id));
        assertEquals("0", record.status());
        // Both asserted values are the pickers' presets, because confirmPicker accepts without
        // changing the selection.
        assertEquals("2018-09-01", record.fields.get("school_time"));
        assertEquals("高中及以下", record.fields.get("edu"));
        // img1 holds the key of the uploaded file, and state.file resolves it, which shows the
        // photo reached the server.
        assertNotNull(state.file(record.fields.get("img1")));
        // The task list opened at the start stays under the finished form and now shows the
        // pending status.
        awaitText(tasks, "审核中");

        // Refused: the form comes back with its banner saying so, which a tap hides; the same form goes in again.
        AccountMoneyActions.review(state, me, "edu", false);
        DiamondTaskActivity refused = open(DiamondTaskActivity.class);
        click(row(AppTestSupport.scrollToText(refused.findViewById(R.id.activity_diamondask_recycler), "学历认证")));
        EducationActivity again = next(EducationActivity.class);
        // The banner is the parent of its text, so tapping the parent must hide the whole banner.
        View banner = (View) awaitText(again, "审核未通过，请重新提交").getParent();
        click(banner);
        assertFalse(banner.isShown());
        awaitText(again, "北京大学");
        // Nothing is entered again: the prefilled school and the kept choices are enough for the
        // resubmit to finish the form.
        click(again.findViewById(R.id.activity_education_submit));
        assertTrue(AppTestSupport.await(again::isFinishing));

        AccountMoneyActions.review(state, me, "edu", true);
        DiamondTaskActivity reviewed = open(DiamondTaskActivity.class);
        // After approval the row is found by its status text rather than by the task name.
        click(row(AppTestSupport.scrollToText(reviewed.findViewById(R.id.activity_diamondask_recycler), "已认证")));
        EducationResultActivity result = next(EducationResultActivity.class);
        awaitText(result, "北京大学");
        awaitText(result, "学历证书");
        awaitText(result, "已认证");
    }
}
