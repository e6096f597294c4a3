/*
 * Covers ID-card verification, reached both through the diamond task list and by opening the form
 * directly. A complete submission with name, number and both photos is stored as a pending record,
 * and the form reopens locked while it is under review. An approved review credits 20 diamonds and
 * makes the task row lead to the result screen. A second test shows that a short number, and then
 * a missing back photo, are each refused with a toast and leave no record on the server.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard;

import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;
import com.tortedex.sevendayslovers.ui.main.myself.idcard.result.IDCardResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.AccountMoneyActions;
import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.await;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 95-96: ID-card verification (get_idcard, upload_img, add_idcard) and its result after the review. */
@RunWith(RobolectricTestRunner.class)
public class IDCardActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Writes both fields directly into the EditTexts; call it only after the form's loaded data
     * has appeared, as the second test does.
     */
    private static void fill(IDCardActivity form, String name, String number) {
        ((EditText) form.findViewById(R.id.activity_idcard_name)).setText(name);
        ((EditText) form.findViewById(R.id.activity_idcard_number)).setText(number);
    }

    @Test
    public void submitsBothPhotosForReviewAndShowsTheResult() throws Exception {
        State state = AppTestSupport.server();
        User me = startAs("13920000021", "实名");
        DiamondTaskActivity tasks = open(DiamondTaskActivity.class);
        click(row(awaitText(tasks, "实名认证")));
        IDCardActivity form = next(IDCardActivity.class);
        awaitText(form, "认证通过可获得20钻石");
        assertFalse("no photo yet", form.findViewById(R.id.activity_idcard_submit).isEnabled());

        fill(form, "张三", "11010119900307123X");
        // Slots 1 and 2 are the two sides of the card, and the server record checks them below as
        // img1 and img2.
        pickPhoto(form, form.findViewById(R.id.activity_idcard_one_choose), 1, "idcard-front");
        pickPhoto(form, form.findViewById(R.id.activity_idcard_two_choose), 2, "idcard-back");
        click(form.findViewById(R.id.activity_idcard_submit));
        awaitToast("提交成功，请等待审核");
        assertTrue(form.isFinishing());
        // The record is stored under the member's id; status "0" marks it as awaiting review.
        AccountMoneyActions.Verification record = AppTestSupport.read(() -> AccountMoneyActions.data(state).idcards.get(me.id));
        assertEquals("0", record.status());
        assertNotNull(state.file(record.fields.get("img1")));
        assertNotNull(state.file(record.fields.get("img2")));
        // The task list opened earlier stays under the form and now shows the pending status.
        awaitText(tasks, "审核中");

        // Under review the form is locked.
        IDCardActivity again = open(IDCardActivity.class);
        // The reopened form loads the pending record, so the submitted name reappears while submit
        // stays off.
        assertTrue(await(() -> "张三".equals(((EditText) again.findViewById(R.id.activity_idcard_name)).getText().toString())));
        assertFalse(again.findViewById(R.id.activity_idcard_submit).isEnabled());

        AccountMoneyActions.review(state, me, "idcard", true);
        // The approval alone brings the member's balance to 20.
        assertEquals("20", AppTestSupport.field(me, "diamond"));
        DiamondTaskActivity reviewed = open(DiamondTaskActivity.class);
        click(row(awaitText(reviewed, "已认证")));
        IDCardResultActivity result = next(IDCardResultActivity.class);
        // The result screen shows the full submitted number and name along with the verified
        // status.
        awaitText(result, "11010119900307123X");
        awaitText(result, "张三");
        awaitText(result, "已认证");
    }

    @Test
    public void malformedNumberOrMissingPhotoIsRefused() throws Exception {
        User me = startAs("13920000022", "错号");
        IDCardActivity form = open(IDCardActivity.class);
        awaitText(form, "认证通过可获得20钻石"); // get_idcard has answered: its (empty) name and number no longer overwrite ours
        // A 10-digit number fails the number check even though a photo is picked.
        fill(form, "李四", "1101011990");
        pickPhoto(form, form.findViewById(R.id.activity_idcard_one_choose), 1, "idcard-short");
        click(form.findViewById(R.id.activity_idcard_submit));
        awaitToast("身份证号码输入有误");

        // An 18-digit number passes, so the refusal now comes from having only the front photo.
        fill(form, "李四", "110101199003071234");
        click(form.findViewById(R.id.activity_idcard_submit));
        awaitToast("请上传身份证正反面照片");
        assertFalse(form.isFinishing());
        // Neither refusal reached the server, so no record exists for the member.
        assertNull(AppTestSupport.read(() -> AccountMoneyActions.data(AppTestSupport.server()).idcards.get(me.id)));
    }
}
