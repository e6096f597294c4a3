/*
 * Tests the share posters: the invite poster from the VIP screen, a post's poster from the feed
 * and from the post's detail, and the clock-in card on the calendar. Posters are read back as
 * bitmaps and their QR codes decoded with ZXing, and the decoded text is compared with
 * Config.IMAGE_PATH plus the user's or post's id. Share targets are clicked to check the
 * not-installed toasts and that the dialog is removed. Saving is checked by counting files in the
 * external cache image folder whose names start with SevenDaysLover_ and the owner's id. Each flow
 * advances 600 ms of looper time after opening a dialog before reading its views.
 */
package com.tortedex.sevendayslovers.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.getvip.GetVipActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity;
import com.tortedex.sevendayslovers.ui.main.home.calendar.CalendarActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import standin.server.DynamicActions;
import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.dialogFragment;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing (jobs 134–135): the invite poster and a post's poster with their QR codes in ShareDialog, the clock-in
 * card in ShareDakaDialog, handed to the share kit (the target apps are not installed here) or saved to the gallery
 * from ShareLookImageDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    private static void waitMillis(long millis) {
        // Advances the main looper's clock and runs whatever is posted or due within that time,
        // without sleeping the thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the QR code as a scanner does, turning the image a quarter at a time until it reads: ZXing misses
     * a few of the app's codes in one orientation (of the post links, id 63 is one).
     */
    private static String decodeQr(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Fills a row-major ARGB array whose row stride equals the width, the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Tries at most four times: the original image and then three quarter turns.
        for (int turn = 0; ; turn++) {
            try {
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (com.google.zxing.ReaderException notRead) {
                // At turn 3 the original and all three turns have failed, so the last reader error
                // is rethrown.
                if (turn == 3) {
                    throw notRead;
                }
            }
            int[] turned = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates 90° clockwise: pixel (x, y) moves to row x, column height−1−y of an
                    // image that is height pixels wide. For a 3×2 image, (0, 0) goes to index 0·2
                    // + 1 = 1, the top right of the 2×3 result.
                    turned[x * height + (height - 1 - y)] = pixels[y * width + x];
                }
            }
            pixels = turned;
            // Width and height swap, since the turned image is as wide as the old one was high.
            int w = width;
            width = height;
            height = w;
        }
    }

    private static File[] savedImages(android.app.Activity activity, String prefix) {
        File[] files = new File(activity.getExternalCacheDir(), "image").listFiles((dir, name) -> name.startsWith(prefix));
        // listFiles gives null when the folder does not exist, so having no saved image reads as
        // an empty array.
        return files == null ? new File[0] : files;
    }

    @Test
    public void invitePosterCarriesTheQrCodeAndIsSharedOrSaved() throws Exception {
        User me = member("15010000901", "海报");
        me.set("avatar_url", "/uploads/avatar.jpg");
        startMain();
        GetVipActivity vip = start(() -> StartIntentActivity.init().StartGetVipActivity(), GetVipActivity.class);
        click(vip, R.id.getvip_getinvite);
        waitMillis(600);
        Bitmap qr = ((BitmapDrawable) ((ImageView) vip.findViewById(R.id.shape_invite_code_2)).getDrawable()).getBitmap();
        // The invite code links to the share page ending in this user's id.
        assertEquals(Config.IMAGE_PATH + "/web/share/id/" + me.id, decodeQr(qr));

        click(dialogFragment(vip, ShareDialog.class).findViewById(R.id.ll_wechat));
        awaitToast("分享失败，未安装微信");
        // After the failed share, no ShareDialog is still added to the fragment manager.
        assertFalse(vip.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog && f.isAdded()));

        // The dialog closed after the share attempt, so it is opened again for the save path.
        click(vip, R.id.getvip_getinvite);
        waitMillis(600);
        click(dialogFragment(vip, ShareDialog.class).findViewById(R.id.dialog_share_bitmap));
        click(MeSteps.labelled(dialogFragment(vip, ShareLookImageDialog.class), R.id.share_look_image_down, "保存图片"));
        awaitToast("图片保存成功");
        // Names start with SevenDaysLover_, the user's id and an underscore, so only this user's
        // poster counts; exactly one must exist and it must not be empty.
        File[] saved = savedImages(vip, "SevenDaysLover_" + me.id + "_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void postPosterCarriesTheQrCodeOfThePost() throws Exception {
        member("15010000921", "看帖");
        User author = other("15010000922", "发帖");
        author.set("avatar_url", "/uploads/avatar.jpg");
        DynamicActions.Post post = DynamicActions.feed(AppTestSupport.server()).addPost(author, "分享我吧");
        MainActivity main = startMain();
        click(main.findViewById(R.id.bottom_bar_dynamic));
        // The share icon on the post's row opens the share dialog over the main screen, which
        // posterQr then reads.
        click(FeedSteps.row(main.findViewById(R.id.fragment_dynamic_recycler), "分享我吧").findViewById(R.id.item_topic_share));
        assertEquals(Config.IMAGE_PATH + "/web/dynamicview/id/" + post.id, posterQr(main));
    }

    @Test
    public void postDetailPosterCarriesTheQrCodeOfThePost() throws Exception {
        member("15010000931", "细看");
        User author = other("15010000932", "发帖");
        author.set("avatar_url", "/uploads/avatar.jpg");
        DynamicActions.Post post = DynamicActions.feed(AppTestSupport.server()).addPost(author, "详情分享");
        MainActivity main = startMain();
        click(main.findViewById(R.id.bottom_bar_dynamic));
        // The 评论 text on the post's row opens the post's detail screen.
        FeedSteps.clickText(FeedSteps.row(main.findViewById(R.id.fragment_dynamic_recycler), "详情分享"), "评论");
        DetailActivity detail = FeedSteps.next(DetailActivity.class);
        FeedSteps.awaitText(detail, "详情分享");
        // Clicking fl_icon_2 on the detail screen opens the share dialog that posterQr reads.
        click(detail.findViewById(R.id.fl_icon_2));
        assertEquals(Config.IMAGE_PATH + "/web/dynamicview/id/" + post.id, posterQr(detail));
    }

    /** The QR code on the poster the share dialog, once shown, previews. */
    private static String posterQr(android.support.v4.app.FragmentActivity screen) throws Exception {
        // Runs the dialog's pending work before looking it up; clicking the poster in ShareDialog
        // shows it full size in ShareLookImageDialog.
        waitMillis(600);
        click(dialogFragment(screen, ShareDialog.class).findViewById(R.id.dialog_share_bitmap));
        ImageView poster = dialogFragment(screen, ShareLookImageDialog.class).findViewById(R.id.share_look_image);
        return decodeQr(((BitmapDrawable) poster.getDrawable()).getBitmap());
    }

    @Test
    public void clockInCardIsSharedOrSaved() throws Exception {
        User me = member("15010000911", "打卡");
        // The card belongs to a CP, so one is formed and the calendar opened for its id; saved
        // names then carry the CP's id, not the user's.
        HomeActions.Cp cp = HomeActions.home(AppTestSupport.server()).formCp(me, other("15010000912", "搭档"), 1);
        startMain();
        CalendarActivity calendar = start(() -> StartIntentActivity.init().StartCalendaActivity(cp.id), CalendarActivity.class);
        click(calendar, R.id.fragment_list_savepic);
        waitMillis(600);
        click(dialogFragment(calendar, ShareDakaDialog.class).findViewById(R.id.ll_qq));
        // The share target is not installed here, so sharing ends in the failure toast.
        awaitToast("分享失败，未安装QQ");

        click(calendar, R.id.fragment_list_savepic);
        waitMillis(600);
        click(dialogFragment(calendar, ShareDakaDialog.class).findViewById(R.id.ll_savepic));
        awaitToast("图片保存成功");
        // Exactly one saved card with this CP's prefix must exist.
        assertEquals(1, savedImages(calendar, "SevenDaysLover_" + cp.id + "_").length);
    }
}
