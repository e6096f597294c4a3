package com.tortedex.sevendayslovers.ui.main.message.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps;
import com.tortedex.sevendayslovers.ui.main.dynamic.clock.ClockListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The CP task page (nothing in the app opens it): clock-in needs a photo and is done once a day, renaming needs a name,
 * 打卡墙 opens the member's own wall; a clock-in sent with 同步到打卡墙 off stays off the public wall.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void clockInNeedsAPhotoAndRenameNeedsAName() throws Exception {
        User[] me = new User[1];
        signIn("13810000901", "阿甲", me);
        User partner = member("13810000902", "阿乙");
        // Formed yesterday: today is the CP's second day.
        HomeActions.home(AppTestSupport.server()).formCp(me[0], partner, 1);
        TaskActivity task = open(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        waitFor("task info", () -> findText(task, "改名") != null);

        click(task.findViewById(R.id.task_sign_in));
        assertEquals("请选择签到的图片", ShadowToast.getTextOfLatestToast());

        click(findText(task, "改名"));
        Dialog rename = ShadowDialog.getLatestDialog();
        click(rename.findViewById(R.id.view_dialog_helper_confirm));
        assertEquals("请输入CP名称", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.view_dialog_helper_edit)).setText("甜蜜组合");
        click(rename.findViewById(R.id.view_dialog_helper_confirm));
        waitFor("renamed", () -> findText(task, "甜蜜组合") != null);
        assertNotNull(findText(task, "甜蜜组合"));

        // Each task's tab shows (the day has three), and only those; the toggle sent with the clock-in has its word.
        for (int tab : new int[]{R.id.task_content_title_a, R.id.task_content_title_b, R.id.task_content_title_c, R.id.task_content_title_d}) {
            if (task.findViewById(tab).isShown()) {
                click(task.findViewById(tab));
            }
        }
        // The toggle starts on, as the clock-in's flag does: a tap shows it off, a second tap its start picture again.
        View toggle = (View) AppTestSupport.awaitText(task, "同步到打卡墙").getParent();
        ImageView box = task.findViewById(R.id.task_choose_iamge);
        int on = shadowOf(box.getDrawable()).getCreatedFromResId();
        assertEquals("starts as flag 1 shows", R.mipmap.icon_gouxuan_press, on);
        click(toggle);
        assertNotEquals("a tap leaves the picture", on, shadowOf(box.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertEquals("on again, not as it started", on, shadowOf(box.getDrawable()).getCreatedFromResId());
        // The clock-in is sent with the toggle off.
        click(toggle);
        // The clock-in with a photo larger than the screen (the picker's answer, as PictureSelector hands it back); 打卡 is then done for the day.
        File photo = new File(task.getCacheDir(), "task.png");
        Files.write(photo.toPath(), AppTestSupport.largePicture());
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        task.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The photo's cell keeps its 80dp height, inside the screen, with the picture loaded.
        AppTestSupport.idle();
        RecyclerView grid = task.findViewById(R.id.task_content_image);
        ImageView cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image);
        waitFor("photo", () -> cell.getDrawable() != null);
        assertEquals(Math.round(80 * task.getResources().getDisplayMetrics().density), cell.getHeight());
        AppTestSupport.onScreen(cell);
        click(task.findViewById(R.id.task_sign_in));
        AppTestSupport.awaitToast("打卡成功");
        AppTestSupport.awaitAnswers();
        assertFalse(task.findViewById(R.id.task_sign_in).isEnabled());
        ImageView dayOne = task.findViewById(R.id.task_one_day);
        ImageView dayTwo = task.findViewById(R.id.task_two_day);
        assertEquals("today clocked in", R.mipmap.icon_renwu_success, shadowOf(dayTwo.getDrawable()).getCreatedFromResId());
        // 第1天 shows that day's task, its status (missed) and no photo: the one sent today is not held over.
        click(dayOne);
        AppTestSupport.awaitText(task, "第1天任务");
        assertEquals("day one missed", R.mipmap.icon_renwu_fai, shadowOf(dayOne.getDrawable()).getCreatedFromResId());
        assertTrue("day one's task", ((TextView) task.findViewById(R.id.task_content_text)).getText().toString().startsWith("第1天任务："));
        assertEquals("day one's photos", 0, grid.getAdapter().getItemCount());
        // 打卡墙, below the photo grid, opens the member's own wall, which holds the clock-in; the public wall doesn't.
        click(task.findViewById(R.id.task_to_clock));
        ClockListActivity own = open(ClockListActivity.class, nextStarted());
        waitFor("own wall", () -> FeedSteps.rows(own.fragmentListRecycler).size() == 1);
        MainActivity main = FeedSteps.dynamicTab();
        FeedSteps.feed().addClockIn(partner, "对方的打卡", "");
        FeedSteps.clickText(main.getWindow().getDecorView(), "打卡");
        AppTestSupport.awaitText(main.findViewById(R.id.fragment_dynamic_recycler), "对方的打卡");
        for (Object row : FeedSteps.rows(main.findViewById(R.id.fragment_dynamic_recycler))) {
            assertNotEquals(me[0].id, ((Dynamic) row).getUser_id());
        }
    }
}
