/*
 * Opens the profile editor through the me tab's settings popup and checks single- and multi-line
 * edits against the server. Each edit follows the same round trip. The test clicks a row, captures
 * the editor intent with nextIntent, opens the editor from that intent and saves.
 * MeSteps.returnResult then hands the editor's result back to EditActivity, and awaitState polls
 * the server field. The tests cover the avatar picker, the nickname, the partner preference, the
 * rules against saving an unchanged or empty WeChat value, a blank self intro, and the advanced
 * growth text, which leaves other fields alone.
 */
package com.tortedex.sevendayslovers.ui.user.edit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogPreference;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.utils.MultiEditorActivity;
import com.tortedex.sevendayslovers.ui.utils.SingleEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 78-80: editing the profile from the me tab, through the single- and multi-line editors. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /** The me tab's settings popup, "编辑资料". */
    private static EditActivity openEdit() throws InterruptedException {
        MainActivity main = MeSteps.meTab();
        // The settings view is found by its id together with its label 设置, and its popup's first
        // option leads to the editor.
        AppTestSupport.click(MeSteps.labelled(main.getWindow().getDecorView(), R.id.fragment_myself_setting, "设置"));
        AppTestSupport.click(AppTestSupport.dialogFragment(main, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_one));
        EditActivity edit = MeSteps.next(EditActivity.class);
        // Lets the editor's pages load before callers look up rows by their labels.
        AppTestSupport.idle();
        return edit;
    }

    /** The editor's row that this name heads. */
    private static View row(EditActivity edit, String name) throws InterruptedException {
        // A row is taken to be the label's direct parent, so that label must sit directly inside
        // the clickable row.
        return (View) AppTestSupport.awaitText(edit, name).getParent();
    }

    @Test
    public void nicknameAndPreferenceReachTheServer() throws InterruptedException {
        User me = MeSteps.member("13910000011", "旧名字", 0);
        EditActivity edit = openEdit();
        AppTestSupport.awaitText(edit, "基本资料");
        // Each row is named; the avatar keeps its size while its picture loads (none here) and opens the picker.
        AppTestSupport.click(row(edit, "头像"));
        AppTestSupport.onScreen(edit.findViewById(R.id.basice_avatar));
        // Any activity started within 2000 ms counts as the picker.
        assertNotNull("no picker", AppTestSupport.waitForStartedActivity(2000));

        AppTestSupport.click(row(edit, "昵称"));
        // Capturing the intent rather than only the activity lets the same intent go to
        // returnResult as the request being answered.
        Intent started = MeSteps.nextIntent(SingleEditorActivity.class);
        SingleEditorActivity single = AppTestSupport.open(SingleEditorActivity.class, started);
        // The nickname uses the single_editor field, so single_editor_edit must stay hidden; the
        // WeChat test checks the reverse.
        assertFalse("only the field it reads shows", single.findViewById(R.id.single_editor_edit).isShown());
        ((EditText) single.findViewById(R.id.single_editor)).setText("新名字");
        AppTestSupport.click(AppTestSupport.find(single.getWindow().getDecorView(), "保存"));
        // Passes the editor's result back to the editor screen as the answer to the captured
        // intent.
        MeSteps.returnResult(edit, started, single);
        // Polls the server state until nick_name holds the new value.
        assertTrue(AppTestSupport.awaitState(() -> "新名字".equals(me.get("nick_name"))));
        AppTestSupport.awaitText(edit, "新名字");

        // Partner preference tab: the choice is sent with new_customized and shown after the answer.
        AppTestSupport.openPage(edit.getWindow().getDecorView(), "择偶偏好", edit.findViewById(R.id.activity_edit_pager));
        AppTestSupport.click(edit.findViewById(R.id.basice_tendency_area_layout));
        // The second option sets tendency_area to "2", which the screen then shows as 异地.
        AppTestSupport.click(AppTestSupport.dialogFragment(edit, DialogPreference.class).findViewById(R.id.popupwindow_preference_tow));
        assertTrue(AppTestSupport.awaitState(() -> "2".equals(me.get("tendency_area"))));
        AppTestSupport.awaitText(edit, "异地");
    }

    @Test
    public void singleEditorRefusesUnchangedAndEmpty() throws InterruptedException {
        User me = MeSteps.member("13910000012", "小红", 0);
        // Seeding wechat makes the editor open prefilled, so the unchanged case can be tested.
        me.set("wechat", "wx_old");
        EditActivity edit = openEdit();
        AppTestSupport.click(edit.findViewById(R.id.fragment_contact_information_edit_wx));
        Intent started = MeSteps.nextIntent(SingleEditorActivity.class);
        SingleEditorActivity single = AppTestSupport.open(SingleEditorActivity.class, started);
        EditText field = single.findViewById(R.id.single_editor_edit);
        assertFalse("only the field it reads shows", single.findViewById(R.id.single_editor).isShown());
        TextView save = AppTestSupport.find(single.getWindow().getDecorView(), "保存");
        assertEquals("wx_old", field.getText().toString());
        // Save stays disabled while the text equals the stored value.
        assertFalse("unchanged value can't be saved", save.isEnabled());
        field.setText("");
        // Clearing the field also keeps save disabled.
        assertFalse("empty value can't be saved", save.isEnabled());

        field.setText("wx_new");
        AppTestSupport.click(save);
        MeSteps.returnResult(edit, started, single);
        assertTrue(AppTestSupport.awaitState(() -> "wx_new".equals(me.get("wechat"))));
        // qq staying empty shows only the wechat field was changed.
        assertEquals("the other contacts stay", "", AppTestSupport.field(me, "qq"));
    }

    @Test
    public void multiEditorSavesSelfIntroAndRefusesBlank() throws InterruptedException {
        User me = MeSteps.member("13910000013", "小刚", 0);
        EditActivity edit = openEdit();
        AppTestSupport.click(row(edit, "自我介绍"));
        Intent started = MeSteps.nextIntent(MultiEditorActivity.class);
        MultiEditorActivity multi = AppTestSupport.open(MultiEditorActivity.class, started);
        EditText field = multi.findViewById(R.id.multi_editor);
        View save = AppTestSupport.find(multi.getWindow().getDecorView(), "保存");
        // A whitespace-only text counts as blank: the toast shows and the editor stays open.
        field.setText("   ");
        AppTestSupport.click(save);
        AppTestSupport.awaitToast("内容不能为空");
        assertFalse(multi.isFinishing());

        field.setText("喜欢旅行");
        AppTestSupport.click(save);
        MeSteps.returnResult(edit, started, multi);
        // The self intro lands in the a_self_info field.
        assertTrue(AppTestSupport.awaitState(() -> "喜欢旅行".equals(me.get("a_self_info"))));

        // The advanced tab's texts go through new_personal_info_edit; the other texts stay as they are.
        me.set("like_music", "民谣");
        AppTestSupport.openPage(edit.getWindow().getDecorView(), "高级资料", edit.findViewById(R.id.activity_edit_pager));
        AppTestSupport.click(row(edit, "成长经历"));
        started = MeSteps.nextIntent(MultiEditorActivity.class);
        multi = AppTestSupport.open(MultiEditorActivity.class, started);
        ((EditText) multi.findViewById(R.id.multi_editor)).setText("在海边长大");
        AppTestSupport.click(AppTestSupport.find(multi.getWindow().getDecorView(), "保存"));
        MeSteps.returnResult(edit, started, multi);
        // The growth text lands in growth_experience.
        assertTrue(AppTestSupport.awaitState(() -> "在海边长大".equals(me.get("growth_experience"))));
        assertEquals("民谣", AppTestSupport.field(me, "like_music"));
    }
}
