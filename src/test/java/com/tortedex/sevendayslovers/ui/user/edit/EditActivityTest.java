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
        MeSteps.click(main.findViewById(R.id.fragment_myself_setting));
        MeSteps.click(MeSteps.dialog(main, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_one));
        EditActivity edit = MeSteps.next(EditActivity.class);
        MeSteps.idle();
        return edit;
    }

    @Test
    public void nicknameAndPreferenceReachTheServer() throws InterruptedException {
        User me = MeSteps.member("13910000011", "旧名字", 0);
        EditActivity edit = openEdit();
        MeSteps.awaitText(edit, "基本资料");

        MeSteps.click(edit.findViewById(R.id.basice_nick_layout));
        Intent started = MeSteps.nextIntent(SingleEditorActivity.class);
        SingleEditorActivity single = MeSteps.open(SingleEditorActivity.class, started);
        ((EditText) single.findViewById(R.id.single_editor)).setText("新名字");
        MeSteps.click(MeSteps.find(single.getWindow().getDecorView(), "保存"));
        MeSteps.returnResult(edit, started, single);
        assertTrue(MeSteps.await(() -> "新名字".equals(me.get("nick_name"))));
        MeSteps.awaitText(edit, "新名字");

        // Partner preference tab: the choice is sent with new_customized and shown after the answer.
        MeSteps.click(edit.findViewById(R.id.basice_tendency_area_layout));
        MeSteps.click(MeSteps.dialog(edit, DialogPreference.class).findViewById(R.id.popupwindow_preference_tow));
        assertTrue(MeSteps.await(() -> "2".equals(me.get("tendency_area"))));
        MeSteps.awaitText(edit, "异地");
    }

    @Test
    public void singleEditorRefusesUnchangedAndEmpty() throws InterruptedException {
        User me = MeSteps.member("13910000012", "小红", 0);
        me.set("wechat", "wx_old");
        EditActivity edit = openEdit();
        MeSteps.click(edit.findViewById(R.id.fragment_contact_information_edit_wx));
        Intent started = MeSteps.nextIntent(SingleEditorActivity.class);
        SingleEditorActivity single = MeSteps.open(SingleEditorActivity.class, started);
        EditText field = single.findViewById(R.id.single_editor_edit);
        TextView save = MeSteps.find(single.getWindow().getDecorView(), "保存");
        assertEquals("wx_old", field.getText().toString());
        assertFalse("unchanged value can't be saved", save.isEnabled());
        field.setText("");
        assertFalse("empty value can't be saved", save.isEnabled());
        save.performClick();
        MeSteps.awaitToast("内容不能为空");
        assertFalse(single.isFinishing());

        field.setText("wx_new");
        MeSteps.click(save);
        MeSteps.returnResult(edit, started, single);
        assertTrue(MeSteps.await(() -> "wx_new".equals(me.get("wechat"))));
        assertEquals("the other contacts stay", "", me.get("qq"));
    }

    @Test
    public void multiEditorSavesSelfIntroAndRefusesBlank() throws InterruptedException {
        User me = MeSteps.member("13910000013", "小刚", 0);
        EditActivity edit = openEdit();
        MeSteps.click(edit.findViewById(R.id.basice_self_info_layout));
        Intent started = MeSteps.nextIntent(MultiEditorActivity.class);
        MultiEditorActivity multi = MeSteps.open(MultiEditorActivity.class, started);
        EditText field = multi.findViewById(R.id.multi_editor);
        View save = MeSteps.find(multi.getWindow().getDecorView(), "保存");
        field.setText("   ");
        save.performClick();
        MeSteps.awaitToast("内容不能为空");
        assertFalse(multi.isFinishing());

        field.setText("喜欢旅行");
        MeSteps.click(save);
        MeSteps.returnResult(edit, started, multi);
        assertTrue(MeSteps.await(() -> "喜欢旅行".equals(me.get("a_self_info"))));

        // The advanced tab's texts go through new_personal_info_edit; the other texts stay as they are.
        me.set("like_music", "民谣");
        MeSteps.click(edit.findViewById(R.id.basice_growth_experience_layout));
        started = MeSteps.nextIntent(MultiEditorActivity.class);
        multi = MeSteps.open(MultiEditorActivity.class, started);
        ((EditText) multi.findViewById(R.id.multi_editor)).setText("在海边长大");
        MeSteps.click(MeSteps.find(multi.getWindow().getDecorView(), "保存"));
        MeSteps.returnResult(edit, started, multi);
        assertTrue(MeSteps.await(() -> "在海边长大".equals(me.get("growth_experience"))));
        assertEquals("民谣", me.get("like_music"));
    }
}
