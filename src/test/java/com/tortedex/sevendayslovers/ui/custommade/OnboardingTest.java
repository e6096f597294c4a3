/*
 * Drives each onboarding screen through the splash for a signed-in member whose saved step picks
 * the screen: step 0 opens the first, 1 the second and 2 the third. Each test fills the screen's
 * views, submits, and checks that the next screen's Intent was started. It then reads the member's
 * stored fields and step counter back from the server state. The third-step test injects the photo
 * picker's result, keeps the mask chooser's Intent in chooseIntent so the chooser's result can be
 * returned, and passes a permission refusal before the upload.
 */
package com.tortedex.sevendayslovers.ui.custommade;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogNewGuidelines;
import com.tortedex.sevendayslovers.ui.custommade.one.OneActivity;
import com.tortedex.sevendayslovers.ui.custommade.three.ThreeActivity;
import com.tortedex.sevendayslovers.ui.custommade.three.choose.ChooseActivity;
import com.tortedex.sevendayslovers.ui.custommade.two.TwoActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.await;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitText;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.AppTestSupport.returnResult;
import static com.tortedex.sevendayslovers.ui.entry.EntrySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three onboarding steps as the splash opens them for a member who stopped at that step. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Runs after every test so the next one starts again from the splash with no screens left
     * over.
     */
    @After
    public void tearDown() {
        // ThreeActivity keeps the chosen bitmap and matrix in static fields, which outlive a test,
        // so they are nulled here.
        ThreeActivity.bitmap = null;
        ThreeActivity.matrix = null;
        AppTestSupport.clearActivityStack();
    }

    /** Confirms the picker the screen just opened with its preset choice. */
    private static void confirmPicker() {
        // The latest dialog is the picker opened by the click just before; null means that click
        // opened none.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        // Taps the button with that text inside the dialog's own window, which accepts whatever
        // the picker preselected.
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void stepOneSavesNicknameGenderBirthdayAndRegion() throws InterruptedException {
        // Step 0 makes the splash open the first onboarding screen for this member.
        User user = AppTestSupport.signedInUser("13510000041", 0);
        OneActivity one = startApp(OneActivity.class);
        type((EditText) one.findViewById(R.id.custommade_one_nick), "小明");
        click(one.findViewById(R.id.custommade_one_male));
        click(one.findViewById(R.id.custommade_one_birthday));
        confirmPicker();
        // The picker was confirmed without scrolling, so the field shows its preset date.
        assertEquals("1995-06-11", ((TextView) one.findViewById(R.id.custommade_one_birthday)).getText().toString());
        click(one.findViewById(R.id.custommade_one_address));
        confirmPicker();
        // The region is joined with a dash on screen but stored below as separate province, city
        // and area values.
        assertEquals("北京市-东城区", ((TextView) one.findViewById(R.id.custommade_one_address)).getText().toString());
        click(one.findViewById(R.id.custommade_one_submit));
        // nextIntent fails the test unless the second screen is the next one started.
        nextIntent(TwoActivity.class);
        assertEquals("小明", AppTestSupport.field(user, "nick_name"));
        // Choosing male is stored as gender "1".
        assertEquals("1", AppTestSupport.field(user, "gender"));
        assertEquals("1995-06-11", AppTestSupport.field(user, "birthday"));
        // The two on-screen parts become three fields, with the first part stored as both province
        // and city.
        assertEquals("北京市/北京市/东城区", AppTestSupport.field(user, "province") + "/" + AppTestSupport.field(user, "city") + "/" + AppTestSupport.field(user, "area"));
        // read fetches the counter from the server state; 1 means the member is past the first
        // step.
        assertEquals(1, (int) AppTestSupport.read(() -> user.step));
    }

    @Test
    public void stepOneCapsTheNicknameAndWaitsForEveryField() throws InterruptedException {
        AppTestSupport.signedInUser("13510000042", 0);
        OneActivity one = startApp(OneActivity.class);
        View submit = one.findViewById(R.id.custommade_one_submit);
        // Submit starts disabled, and the fields are then filled one at a time so each assertFalse
        // shows which field still blocks it.
        assertFalse("nothing filled yet", submit.isEnabled());
        EditText nick = one.findViewById(R.id.custommade_one_nick);
        type(nick, "一二三四五六七八九");
        // Nine characters typed one by one leave seven: each character past the seventh is dropped
        // as it is typed.
        assertEquals("一二三四五六七", nick.getText().toString());
        click(one.findViewById(R.id.custommade_one_female));
        click(one.findViewById(R.id.custommade_one_birthday));
        confirmPicker();
        // Nick, gender and birthday are set but the region is not, so submit stays off.
        assertFalse("no region yet", submit.isEnabled());
        click(one.findViewById(R.id.custommade_one_address));
        confirmPicker();
        assertTrue(submit.isEnabled());
    }

    @Test
    public void stepTwoSavesContactsAndTexts() throws InterruptedException {
        // Step 1 routes the splash to the second screen.
        User user = AppTestSupport.signedInUser("13510000043", 1);
        TwoActivity two = startApp(TwoActivity.class);
        View submit = two.findViewById(R.id.custommade_two_submit);
        assertFalse("an empty form can't be sent", submit.isEnabled());
        type((EditText) two.findViewById(R.id.custommade_two_iam), "爱看书");
        type((EditText) two.findViewById(R.id.custommade_two_youare), "爱运动");
        // Both texts are filled but the WeChat field is empty, so that field alone still blocks
        // submit.
        assertFalse("WeChat is required", submit.isEnabled());
        type((EditText) two.findViewById(R.id.custommade_two_weixin), "wx135");
        // The phone field is not shown until the toggle below is clicked, so typing only reaches
        // it after that click.
        assertFalse("phone and QQ wait behind their row", two.findViewById(R.id.custommade_two_phone).isShown());
        click(two.findViewById(R.id.custommade_two_qqandphone_show));
        type((EditText) two.findViewById(R.id.custommade_two_phone), "13510000043");
        click(submit);
        nextIntent(ThreeActivity.class);
        // Joining with bars lets one assertion cover five fields; the empty slot is the QQ field,
        // which was never typed.
        assertEquals("wx135|13510000043||爱看书|爱运动", AppTestSupport.field(user, "wechat") + "|" + AppTestSupport.field(user, "tel") + "|" + AppTestSupport.field(user, "qq")
                + "|" + AppTestSupport.field(user, "self_info") + "|" + AppTestSupport.field(user, "other_info"));
        assertEquals(2, (int) AppTestSupport.read(() -> user.step));
    }

    @Test
    public void stepThreeUploadsThePhotoWithTheChosenMask() throws Exception {
        State state = AppTestSupport.server();
        // The large picture is stored as a file and registered as the only mask the chooser can
        // list.
        state.addMask(state.storeFile("mask.png", "image/png", AppTestSupport.largePicture()));
        User user = AppTestSupport.signedInUser("13510000044", 2);
        ThreeActivity three = startApp(ThreeActivity.class);
        View submit = three.findViewById(R.id.custommade_three_submit);
        assertFalse("no photo yet", submit.isEnabled());
        // The delete control stays GONE until a photo is picked.
        assertEquals("no photo to delete", View.GONE, three.findViewById(R.id.item_image_customized_delete).getVisibility());
        // chooseMask leaves the chooser open with the first mask selected and sets chooseIntent
        // for the return below.
        ChooseActivity choose = chooseMask(three);
        // Once the screen has placed the mask (200 ms), a drag moves it over the photo by as much as the finger.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ImageView mask = choose.findViewById(R.id.custommade_three_choose_sy);
        AppTestSupport.onScreen(mask);
        // The mask drawable is set asynchronously, so await polls for it.
        assertTrue("the mask", await(() -> mask.getDrawable() != null));
        // The starting x translation is recorded so the drag is measured as a difference.
        float before = left(mask);
        long now = SystemClock.uptimeMillis();
        // One touch sequence at y 20 with a shared timestamp: down at x 20, move to x 60, up at x
        // 60.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_UP, 60}}) {
            mask.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], touch[1], 20, 0));
        }
        // The finger moved 60 - 20 = 40, so the x translation must grow by 40, within half a
        // pixel.
        assertEquals("mask not moved", 40, left(mask) - before, 0.5f);
        click(awaitText(choose, "确定"));
        // The chooser's result goes back to the photo screen as the answer to chooseIntent.
        returnResult(three, chooseIntent, choose);
        assertTrue(submit.isEnabled());

        click(submit);
        // Without storage permissions the first submit only shows this toast and the step stays at
        // 2.
        awaitToast("请授权后，再进行操作");
        assertEquals(2, (int) AppTestSupport.read(() -> user.step));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(submit);
        // With both permissions granted, the second submit leads to the main screen and step 3.
        nextIntent(MainActivity.class);
        assertEquals(3, (int) AppTestSupport.read(() -> user.step));
        // The original photo and the masked avatar must both exist as files in the server state.
        assertNotNull(state.file(AppTestSupport.read(() -> user.avatarOriginal)));
        assertNotNull(state.file(AppTestSupport.field(user, "avatar_url")));
    }

    /**
     * Set by chooseMask and read by the third-step test, so the chooser's result reaches the
     * Intent that opened it.
     */
    private Intent chooseIntent;

    /** Picks a photo (the picker is a device screen: its result Intent is supplied) and a mask from mask_list. */
    private ChooseActivity chooseMask(ThreeActivity three) throws Exception {
        click(three.findViewById(R.id.item_image_customized_image));
        // Tapping the image slot starts the picker; the wait for its Intent lasts up to 2000 ms.
        Intent picker = AppTestSupport.waitForStartedActivity(2000);
        assertNotNull("no picker", picker);
        // A pick is mimicked by a LocalMedia whose path and cut path both name the written JPEG
        // and that is marked as cut.
        LocalMedia photo = new LocalMedia();
        photo.setPath(photo(three).getPath());
        photo.setCutPath(photo.getPath());
        photo.setCut(true);
        // A RESULT_OK from the picker makes the photo screen start the chooser, whose Intent is
        // captured next.
        shadowOf(three).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        chooseIntent = nextIntent(ChooseActivity.class);
        ChooseActivity choose = open(ChooseActivity.class, chooseIntent);
        // The first visit shows its own guide panel only, and a tap on it closes the guide.
        View guide = AppTestSupport.dialogFragment(choose, DialogNewGuidelines.class);
        // On this first visit only the first guide panel shows.
        assertFalse(guide.findViewById(R.id.dialog_300_2).isShown());
        click(guide.findViewById(R.id.dialog_300_1));
        // Tapping that panel records it in preferences.
        assertTrue(Preferences.getKeyNewGuidelines_300_1());
        RecyclerView masks = choose.findViewById(R.id.activity_custommade_three_choose_recycler);
        // Masks load asynchronously, so the list must show at least the one row the test
        // registered.
        assertTrue("masks listed", await(() -> masks.getChildCount() > 0));
        // With no mask selected yet, the chooser's submit is off.
        assertFalse(choose.findViewById(R.id.activity_custommade_three_choose_submit).isEnabled());
        click(masks.getChildAt(0).findViewById(R.id.item_custooomde_three_root));
        return choose;
    }

    /** Where the mask's picture starts inside its view: the x translation of the matrix it is drawn with. */
    private static float left(ImageView mask) {
        // An Android Matrix holds nine values in row-major order, and MTRANS_X is the horizontal
        // translation.
        float[] values = new float[9];
        mask.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private static File photo(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "photo-13510000044.jpg");
        // A solid 120 x 160 fill compressed at quality 90 gives the app a real JPEG file in the
        // cache dir to read.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 80));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
