package com.tortedex.sevendayslovers.ui.main.dynamic.publish;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogLuZhiYuYin;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.chooseaddress.ChooseAddressActivty;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.choosetopic.ChooseTopicActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing from the feed's post button: text, picked images, a recorded voice clip, topics, place (jobs 51, 52, 53). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGps.class)
public class DynamicPublishTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
        AudioRecorder.setRecordingForTests(null, 0);
    }

    private static DynamicPublishActivty openFromFeed(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.fragment_dynamic_top_post));
        return next(DynamicPublishActivty.class);
    }

    /** The picker's answer, as PictureSelector hands it back: a new list on each pick. */
    private static void pick(DynamicPublishActivty publish, LocalMedia media) {
        publish.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
    }

    private static String picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void postWithImageVoiceTopicsAndPlaceShowsInFeedAndTopic() throws Exception {
        User me = member("13710000071", "小明");
        DynamicActions.Topic walk = feed().addTopic("散步");
        DynamicActions.Topic food = feed().addTopic("美食");
        deviceAt(31.2304, 121.4737);
        MainActivity main = dynamicTab();
        DynamicPublishActivty publish = openFromFeed(main);
        ((EditText) publish.findViewById(R.id.dynamic_publish_content)).setText("周末去吃饭");
        // A picture picked in the gallery.
        LocalMedia media = new LocalMedia();
        media.setPath(picture());
        pick(publish, media);
        // The picture's tile (after the voice tile) shows only its picture and 删除, without the add tiles' icon.
        RecyclerView images = publish.findViewById(R.id.dynamic_publish_images);
        assertFalse("add icon on the picture", images.getChildAt(1).findViewById(R.id.item_dynamicpublishimage_img).isShown());
        // After 删除 the add tile takes the picture's cell: its icon and word cover the old picture whole.
        click(images.getChildAt(1).findViewById(R.id.item_dynamicpublishimage_delete));
        View addTile = images.getChildAt(1);
        View cover = addTile.findViewById(R.id.item_dynamicpublishimage_linear);
        View under = addTile.findViewById(R.id.item_dynamicpublishimage_image);
        assertTrue(cover.isShown() && cover.getWidth() == under.getWidth() && cover.getHeight() == under.getHeight());
        assertTrue("old picture shows through", cover.getBackground() != null
                && cover.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // Picked again.
        pick(publish, media);
        // Voice: the voice tile records (the microphone gives the test's clip), the recording dialog's submit keeps it.
        byte[] sound = {'#', '!', 'A', 'M', 'R', '\n', 0x3C, 0x48, 0x77, 0x44};
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.amr");
        java.nio.file.Files.write(clip.toPath(), sound);
        AudioRecorder.setRecordingForTests(clip, 3000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        clickText(publish.findViewById(R.id.dynamic_publish_images), "录制语音");
        click(dialog(publish, DialogLuZhiYuYin.class).findViewById(R.id.dialog_luzhiyuyin_submit));
        // Topics: the "+添加标签" label opens the topic screen; two found by search and picked, then "选好了".
        clickText(publish.findViewById(R.id.dynamic_publish_label_topic), "+添加标签");
        ChooseTopicActivty choose = next(ChooseTopicActivty.class);
        RecyclerView found = choose.findViewById(R.id.activity_dynamic_chooseatopic_search_recycler);
        for (String title : new String[]{"散步", "美食"}) {
            ((EditText) choose.findViewById(R.id.activity_dynamic_choosetopic_edit)).setText(title);
            click(choose.findViewById(R.id.activity_dynamic_choosetopic_search));
            clickText(found, "#" + title + "#");
        }
        clickText(choose.getWindow().getDecorView(), "选好了");
        // Place: the address screen locates the device and lists get_address's places for the fix.
        clickText(publish.findViewById(R.id.dynamic_publish_label_address), "+ 添加位置");
        ChooseAddressActivty address = next(ChooseAddressActivty.class);
        RecyclerView places = address.findViewById(R.id.activity_dynamic_chooseaddress_recycler);
        // Until locating answers, the screen offers no 开启定位 (it comes only when locating fails).
        assertNull("开启定位 before locating answered", AppTestSupport.find(places, "开启定位"));
        assertTrue("no places found", await(() -> rows(places).size() > 0));
        // get_address names the places around the AMap fix (GCJ-02: a little east of the GPS position).
        clickText(places, "上海市城东区");
        awaitText(publish, "上海市城东区");
        clickText(publish.getWindow().getDecorView(), "发布");
        assertTrue("no post stored", AppTestSupport.awaitState(() -> !feed().postsOf(me.id).isEmpty()));
        DynamicActions.Post post = AppTestSupport.read(() -> feed().postsOf(me.id).get(0));
        assertEquals("周末去吃饭", post.msg);
        assertEquals("上海市城东区", post.area);
        // Sent with the screen's own fix (AMap's GCJ-02 lies a few hundred metres from the GPS position).
        assertEquals(31.2304, Double.parseDouble(post.lat), 0.01);
        assertEquals(121.4737, Double.parseDouble(post.lng), 0.01);
        assertEquals(2, post.topicIds.size());
        assertTrue(post.topicIds.contains(walk.id) && post.topicIds.contains(food.id));
        assertEquals(1, post.img.split(";").length);
        assertTrue(AppTestSupport.server().file(post.img) != null);
        assertArrayEquals(sound, AppTestSupport.server().file(post.voice).data);
        assertTrue(await(publish::isFinishing));
        // It is in the feed, on its topic's page and in its detail.
        String feedPage = String.valueOf(act(me, "new_dynamic_list", "type", "1", "page_num", "1"));
        String topicPage = String.valueOf(act(me, "dynamic_list", "type", "4", "t_id", walk.id, "t_order", "2", "page_num", "1"));
        com.alibaba.fastjson.JSONObject detail = (com.alibaba.fastjson.JSONObject) act(me, "dynamic_details", "d_id", post.id);
        assertTrue(feedPage.contains("周末去吃饭") && feedPage.contains(post.voice) && topicPage.contains("周末去吃饭"));
        assertEquals("上海市城东区", detail.getString("area"));
        assertEquals(2, detail.getJSONArray("topic_list").size());
    }

    @Test
    public void placeScreenOffersToTurnOnLocationWhenLocatingFails() throws InterruptedException {
        member("13710000082", "小明");
        DynamicPublishActivty publish = openFromFeed(dynamicTab());
        clickText(publish.findViewById(R.id.dynamic_publish_label_address), "+ 添加位置");
        ChooseAddressActivty address = next(ChooseAddressActivty.class);
        // Locating fails (location is off). AMap's own answer here is a fix an earlier test left or a failure at no set
        // time, so the test stops it and gives the failure in its place.
        address.mlocationClient.onDestroy();
        AppTestSupport.awaitAnswers();
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        address.onLocationChanged(failed);
        // Its one row, the word 开启定位, offers the location settings.
        click((View) awaitText(address, "开启定位").getParent());
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(address).getNextStartedActivity().getAction());
    }

    @Test
    public void emptyPostIsRefused() throws InterruptedException {
        member("13710000081", "小明");
        DynamicPublishActivty publish = openFromFeed(dynamicTab());
        clickText(publish.getWindow().getDecorView(), "发布");
        awaitToast("内容、图片、语音不能同时为空");
        assertFalse(publish.isFinishing());
    }
}
