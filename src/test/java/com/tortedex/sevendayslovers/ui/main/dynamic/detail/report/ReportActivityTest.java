/*
 * Walks the report screen's submit checks in order. Submitting with no reason, then with no text,
 * then with no picture each gives its own toast. With all three filled, the report is stored on
 * the server and the screen finishes with RESULT_OK. The screen is started through
 * StartIntentActivity as the user page starts it. The reason is whatever the type dialog holds
 * when "确定" is tapped, and the picture comes in through onActivityResult in PictureSelector's
 * result format.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail.report;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a member with a reason, text and pictures (job 59), and the screen's checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
    }

    @Test
    public void checksThenReportStoredWithReasonTextAndPictures() throws InterruptedException, IOException {
        member("13710000161", "小明");
        User bad = other("13710000162", "骗子");
        // The main screen is put up first, so the report screen starts on top of it.
        dynamicTab();
        // As the user page starts it (StartIntentActivity.StartReportActivity(1, byUserId, 2)).
        StartIntentActivity.init().StartReportActivity(1, bad.id, 2);
        ReportActivity report = next(ReportActivity.class);
        // First submit with nothing filled in.
        clickText(report.getWindow().getDecorView(), "提交");
        awaitToast("请选择举报类型");
        click(report.findViewById(R.id.report_type));
        // Confirms the type dialog without changing it, so its preselected reason is taken; the
        // next line reads it back.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String reason = ((TextView) report.findViewById(R.id.report_type_value)).getText().toString();
        assertFalse(reason.isEmpty());
        clickText(report.getWindow().getDecorView(), "提交");
        // With a reason set, the next missing piece is the text.
        awaitToast("请输入内容描叙");
        ((EditText) report.findViewById(R.id.report_content)).setText("冒充他人要钱");
        idle();
        clickText(report.getWindow().getDecorView(), "提交");
        // With reason and text set, the picture is still missing.
        awaitToast("请添加图片");
        // The picker's answer, as PictureSelector hands it back.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        // A real 20x20 PNG is written, so the picked path names a file that exists and decodes.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The one-item list is passed as request code 1 with RESULT_OK.
        report.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
        // Counts the reports first, so the new one is found by the count growing rather than by a
        // fixed number.
        int before = AppTestSupport.read(() -> feed().reports.size());
        clickText(report.getWindow().getDecorView(), "提交");
        assertTrue(AppTestSupport.awaitState(() -> feed().reports.size() > before));
        // The newest report is the last entry.
        Map<String, String> stored = AppTestSupport.read(() -> feed().reports.get(feed().reports.size() - 1));
        assertEquals(bad.id, stored.get("by_user_id"));
        // The stored type is the reason text the screen showed.
        assertEquals(reason, stored.get("type"));
        assertEquals("冒充他人要钱", stored.get("msg"));
        // img must name a file the server holds, so the picture was uploaded.
        assertTrue(AppTestSupport.server().file(stored.get("img")) != null);
        assertTrue(await(report::isFinishing));
        // The screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
    }
}
