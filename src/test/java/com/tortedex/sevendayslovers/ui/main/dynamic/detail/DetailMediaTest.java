/*
 * Opens one post's detail from the feed and checks two things: tapping its second picture asks for
 * the gallery at position 1, which shows "2/2", and tapping the voice row starts a media player on
 * the stored clip. Two pictures and one clip are stored on the test server first. The post's img
 * field joins the two picture ids with ";". Each MediaPlayer the app creates is collected through
 * a ShadowMediaPlayer create listener, so the test can read the first player's state and data
 * source.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.gallery.GalleryActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's pictures full screen and its voice clip played (job 60), from the post's detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailMediaTest {

    /**
     * JUnit runs this after every test, also when an assertion stops it early.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
    }

    @Test
    public void picturesOpenInTheGalleryAndVoicePlays() throws InterruptedException {
        member("13710000151", "小明");
        User poster = other("13710000152", "小红");
        // storeFile returns the string the post refers to the file by. The last assertion shows
        // the app prefixes that string with Config.IMAGE_PATH to reach the file.
        String a = AppTestSupport.server().storeFile("a.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        String b = AppTestSupport.server().storeFile("b.jpg", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        String clip = AppTestSupport.server().storeFile("v.aac", "audio/aac", new byte[]{1, 2, 3});
        DynamicActions.Post post = feed().addPost(poster, "看图听歌");
        // Two ids joined by ";" give the detail's image list two cells.
        post.img = a + ";" + b;
        post.voice = clip;
        // The length is a string of seconds, matching the 3000 ms the shadow player reports below.
        post.voiceTime = "3";
        // The platform's player: every source is a 3-second clip that prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The listener appends players as they are created, so index 0 is the first player made
        // after this point.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        MainActivity main = dynamicTab();
        clickText(row(main.findViewById(R.id.fragment_dynamic_recycler), "看图听歌"), "评论");
        DetailActivity detail = next(DetailActivity.class);
        awaitText(detail, "看图听歌");
        RecyclerView images = detail.findViewById(R.id.dynamic_detail_images_layout);
        // Polls until both picture cells are laid out; reading a child before that would find
        // none.
        assertTrue(await(() -> images.getChildCount() == 2));
        // Child 1 is the second picture, so the gallery should get position 1 and show "2/2"
        // (position 1 + 1 over 2 pictures).
        click(images.getChildAt(1).findViewById(R.id.item_topic_image));
        Intent shown = nextIntent(GalleryActivity.class);
        assertEquals(1, shown.getIntExtra("position", -1));
        // Robolectric only records the started intent, so the gallery is built from it here.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shown).setup().get();
        awaitText(gallery, "2/2");

        click(detail.findViewById(R.id.dynamic_detail_voice_layout));
        // Polls because the player reaches STARTED after the app prepares it, not at the tap.
        assertTrue("the clip did not play", await(() -> !players.isEmpty()
                && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED));
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(Config.IMAGE_PATH + clip), shadowOf(players.get(0)).getDataSource());
    }
}
