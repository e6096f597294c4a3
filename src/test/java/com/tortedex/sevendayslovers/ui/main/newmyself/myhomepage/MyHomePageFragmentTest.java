/*
 * Tests the newer own home page, hosted in BaseFragmentActivity. The WeChat contact row opens
 * SingleEditorActivity, whose saved result is handed back to the page and must end in the user's
 * wechat field on the server. The avatar takes a cropped picture from a faked gallery result, and
 * that must end as a new avatar_url pointing at a file on the server.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.myhomepage;

import android.content.Intent;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.utils.SingleEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.User;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 82: the newer home page: contact edits (contact_info) and a new avatar (upload_img, update_avatar_url). */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void editsContactAndAvatar() throws InterruptedException, IOException {
        User me = MeSteps.member("13910000022", "小美", 0);
        MeSteps.startMain();
        StartIntentActivity.init().StartBaseFragmentActivity("MyHomePageFragment");
        BaseFragmentActivity page = MeSteps.next(BaseFragmentActivity.class);
        // The page has loaded once the member's nick name shows.
        AppTestSupport.awaitText(page, "小美");

        AppTestSupport.click(page.findViewById(R.id.header_myself_wechat_layout));
        // The editor's intent is captured and opened by hand, so its result can be returned to
        // this page with MeSteps.returnResult.
        Intent started = MeSteps.nextIntent(SingleEditorActivity.class);
        SingleEditorActivity single = AppTestSupport.open(SingleEditorActivity.class, started);
        ((EditText) single.findViewById(R.id.single_editor_edit)).setText("mei_wx");
        AppTestSupport.click(AppTestSupport.find(single.getWindow().getDecorView(), "保存"));
        MeSteps.returnResult(page, started, single);
        assertTrue(AppTestSupport.awaitState(() -> "mei_wx".equals(me.get("wechat"))));

        // The avatar opens the gallery (PictureSelectorUtil.openGalleryWithCrop, request 188), a device screen that can't open in
        // this build (the picker library's resources are not in it): the test stands for it and answers one
        // cropped picture under the picker's key.
        Intent picker = new Intent("gallery");
        // Starting an intent for request 188 gives Robolectric a pending request that
        // receiveResult below can answer.
        page.startActivityForResult(picker, 188);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        // The test only checks that a file reaches the server, not what the file holds, so a few
        // bytes are enough.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(photo.getPath());
        // The avatar_url is read before the answer so the wait below can detect that it changed.
        String before = AppTestSupport.field(me, "avatar_url");
        Intent answer = new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media)));
        // -1 is Activity.RESULT_OK. The answer carries one LocalMedia whose cut path is the file
        // written above.
        shadowOf(page).receiveResult(picker, -1, answer);
        assertTrue(AppTestSupport.awaitState(() -> !before.equals(me.get("avatar_url"))));
        // The new avatar_url must name a file the server actually holds.
        assertNotNull(AppTestSupport.server().file(AppTestSupport.field(me, "avatar_url")));
    }
}
