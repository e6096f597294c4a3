package com.tortedex.sevendayslovers.ui.main.message.task;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.dynamic.clock.ClockListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The CP task page (nothing in the app opens it): clock-in needs a photo, renaming needs a name, 打卡墙 opens the wall. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void clockInNeedsAPhotoAndRenameNeedsAName() throws InterruptedException {
        User[] me = new User[1];
        signIn("13810000901", "阿甲", me);
        HomeActions.home(AppTestSupport.server()).formCp(me[0], member("13810000902", "阿乙"), 0);
        TaskActivity task = open(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class));
        waitFor("task info", () -> findText(task, "改名") != null);

        click(task.findViewById(R.id.task_sign_in));
        assertEquals("请选择签到的图片", ShadowToast.getTextOfLatestToast());
        // 打卡墙, below the photo grid, opens the clock-in wall.
        click(task.findViewById(R.id.task_to_clock));
        assertEquals(ClockListActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(findText(task, "改名"));
        Dialog rename = ShadowDialog.getLatestDialog();
        click(rename.findViewById(R.id.view_dialog_helper_confirm));
        assertEquals("请输入CP名称", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.view_dialog_helper_edit)).setText("甜蜜组合");
        click(rename.findViewById(R.id.view_dialog_helper_confirm));
        waitFor("renamed", () -> findText(task, "甜蜜组合") != null);
        assertNotNull(findText(task, "甜蜜组合"));
    }
}
