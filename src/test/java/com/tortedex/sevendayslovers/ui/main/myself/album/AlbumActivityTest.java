/*
 * Tests the album screen in three ways. Uploading an own photo runs through the gallery result and
 * the mask chooser, and the photo is then deleted with a long press. Another member's album is
 * reached through the visitor list and the profile page, and the full photos are unveiled for
 * diamonds. Twenty-one own photos must be merged into one month group as pages load. Each step
 * drives the app's screens, and the outcome is checked against the server, mostly by calling
 * album_list as a member and looking for ids or image paths in the reply.
 */
package com.tortedex.sevendayslovers.ui.main.myself.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.AlbumList;
import com.tortedex.sevendayslovers.popupwindow.DialogAlbumChoose;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.home.newdetail.NewDetailActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.main.myself.album.choose.ChooseActivity;
import com.tortedex.sevendayslovers.ui.main.myself.fangke.FangKeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 85: my album (upload with a mask, delete) and another member's album unveiled for diamonds. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Writes a 120×160 JPEG into the cache with a nanoTime file name, so each call makes a new
     * file, and returns its path.
     */
    private static String photo(android.app.Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "album-" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 160, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void uploadWithMaskThenDelete() throws InterruptedException, IOException {
        User me = MeSteps.member("13910000101", "相册", 0);
        // Registers one mask with the server so the chooser has something to list.
        AppTestSupport.server().addMask(AppTestSupport.server().storeFile("m.png", "image/png", new byte[]{1}));
        MainActivity main = MeSteps.meTab();
        AppTestSupport.awaitText(main, "UID:" + me.id);
        // The settings button opens a three-option dialog; its second option opens the album.
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_setting));
        AppTestSupport.click(AppTestSupport.dialogFragment(main, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_two));
        AlbumActivity album = MeSteps.next(AlbumActivity.class);

        // "添加照片" opens the gallery (PictureSelectorUtil.openDynamicGallery, request 1), a device screen that can't open in this build:
        // the test stands for it and answers one picked photo under the picker's key.
        AppTestSupport.click((android.view.View) AppTestSupport.awaitText(album, "添加照片").getParent());
        // Waits up to 2 s for the started picker and checks it is the picture selector before
        // answering it.
        Intent picker = AppTestSupport.waitForStartedActivity(2000);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(photo(album));
        // -1 is Activity.RESULT_OK; the picked media list goes under the "extra_result_media" key.
        shadowOf(album).receiveResult(picker, -1,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media))));
        // A picked photo leads to the mask chooser, started for a result.
        Intent chooseIntent = MeSteps.nextIntent(ChooseActivity.class);
        ChooseActivity choose = AppTestSupport.open(ChooseActivity.class, chooseIntent);
        RecyclerView masks = choose.findViewById(R.id.activity_custommade_three_choose_recycler);
        // Masks load after the screen opens, so the test waits for rows, then picks the first and
        // submits.
        assertTrue("masks listed", AppTestSupport.await(() -> masks.getChildCount() > 0));
        AppTestSupport.click(masks.getChildAt(0).findViewById(R.id.item_custooomde_three_root));
        AppTestSupport.click(choose.findViewById(R.id.activity_custommade_three_choose_submit));
        assertTrue("uploaded", AppTestSupport.await(choose::isFinishing));
        // Only after the chooser's result reaches the album does the album show the uploaded
        // photo's item.
        MeSteps.returnResult(album, chooseIntent, choose);
        assertTrue(AppTestSupport.await(() -> album.findViewById(R.id.item_album_image) != null));
        // Lists the member's own album on the server; an entry with "ma_id" shows the upload is
        // stored, and it must be gone after deletion.
        String listed = MeSteps.act(me, "album_list", "type", "2", "buid", me.id, "page_num", "1");
        assertTrue(listed, listed.contains("\"ma_id\""));

        AppTestSupport.onScreen(album.findViewById(R.id.item_album_image));
        // A long press on the photo opens the menu with the delete option.
        album.findViewById(R.id.item_album_image).performLongClick();
        AppTestSupport.click(AppTestSupport.dialogFragment(album, DialogAlbumChoose.class).findViewById(R.id.dialog_album_choose_del));
        AppTestSupport.awaitToast("删除成功");
        assertFalse(MeSteps.act(me, "album_list", "type", "2", "buid", me.id, "page_num", "1").contains("\"ma_id\""));
    }

    @Test
    public void othersAlbumUnveiledForDiamonds() throws InterruptedException {
        // The test expects this viewer's diamond field to read 5 once the unveiling is paid.
        User me = MeSteps.member("13910000102", "看客", 25);
        User other = MeSteps.masked("13910000103", "辛");
        // The other member's phone uploads a photo with its masked copy (upload_album, multipart).
        String paths = MeSteps.upload(other, "upload_album", new String[]{"type", "2"},
                "image1", new byte[]{1, 2, 3}, "image2", new byte[]{4, 5, 6});
        // The upload reply lists two paths under avatarrealpath; the first group is kept as the
        // original and the second as the masked copy, so ["a","b"] gives a and b.
        String original = paths.replaceAll(".*\"avatarrealpath\":\\[\"([^\"]*)\",\"([^\"]*)\"\\].*", "$1");
        String masked = paths.replaceAll(".*\"avatarrealpath\":\\[\"([^\"]*)\",\"([^\"]*)\"\\].*", "$2");
        // The other member visits the viewer's homepage, which puts them in the viewer's visitor
        // list.
        MeSteps.act(other, "user_homepage", "type", "2", "by_user_id", me.id);

        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_fangke));
        FangKeActivity visitors = MeSteps.next(FangKeActivity.class);
        AppTestSupport.awaitText(visitors, "辛");
        AppTestSupport.click(visitors.findViewById(R.id.item_fangke_root));
        NewDetailActivity page = MeSteps.next(NewDetailActivity.class);
        AppTestSupport.awaitText(page, "查看全部1张");
        AppTestSupport.click(page.findViewById(R.id.header_user_detail_album_layout));
        AlbumActivity album = MeSteps.next(AlbumActivity.class);
        AppTestSupport.awaitText(album, "共1张");
        // Before paying, the server lists the photo under its masked path.
        assertTrue(MeSteps.act(me, "album_list", "type", "2", "buid", other.id, "page_num", "1").contains("\"img\":\"" + masked));

        AppTestSupport.click(album.findViewById(R.id.header_album_other_jiemian));
        AppTestSupport.click(AppTestSupport.dialogFragment(album, DialogPay.class).findViewById(R.id.popupwindow_pay_submit));
        // awaitState polls the server until the charge is recorded; after that the same listing
        // shows the original path.
        assertTrue(AppTestSupport.awaitState(() -> "5".equals(me.get("diamond"))));
        assertTrue(MeSteps.act(me, "album_list", "type", "2", "buid", other.id, "page_num", "1").contains("\"img\":\"" + original));
        assertEquals("5", AppTestSupport.field(me, "diamond"));
    }

    @Test
    public void secondPageJoinsTheMonthGroup() throws InterruptedException {
        User me = MeSteps.member("13910000104", "满册", 0);
        // Twenty-one uploads; the wait below holds only once all 21 sit in the first AlbumList, so
        // rows loaded from a later page have to join that group instead of adding another.
        for (int i = 0; i < 21; i++) {
            MeSteps.upload(me, "upload_album", new String[]{"type", "2"}, "image1", new byte[]{1}, "image2", new byte[]{2});
        }
        MainActivity main = MeSteps.meTab();
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_setting));
        AppTestSupport.click(AppTestSupport.dialogFragment(main, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_two));
        AlbumActivity album = MeSteps.next(AlbumActivity.class);
        RecyclerView list = album.findViewById(R.id.fragment_list_recycler);
        // The variant is switched before page 2 binds the month row again.
        assertTrue(AppTestSupport.await(() -> album.findViewById(R.id.item_album_recycler) != null));
        // Switches the grid variant before more pages load; the reflected "type" of "1" at the end
        // shows the month row was bound again with the new variant.
        AppTestSupport.click(album.findViewById(R.id.header_album_choose));
        assertTrue(AppTestSupport.await(() -> {
            // Scrolling to the last item on each poll makes the list load its next page.
            list.scrollToPosition(album.baseQuickAdapter.getItemCount() - 1);
            return !album.baseQuickAdapter.getData().isEmpty()
                    && ((AlbumList) album.baseQuickAdapter.getData().get(0)).getAlbumListResultList().size() == 21;
        }));
        // Waits for all outstanding server answers, so no late page can still add a second group
        // before the count is checked.
        AppTestSupport.awaitAnswers();
        assertEquals(1, album.baseQuickAdapter.getData().size());
        RecyclerView grid = list.findViewById(R.id.item_album_recycler);
        assertEquals("1", ReflectionHelpers.getField(grid.getAdapter(), "type"));
    }
}
