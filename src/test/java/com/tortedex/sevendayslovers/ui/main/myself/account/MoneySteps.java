package com.tortedex.sevendayslovers.ui.main.myself.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.DialogPhotoChoose;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the wallet, verification and payment tests (phones 1392xxxxxxx). */
public final class MoneySteps {

    private MoneySteps() {
    }

    /**
     * A member who finished onboarding, signed in on this device; the program's start (splash: app_start and
     * personal_info, stored as the later screens read them) has run up to the main screen's Intent.
     */
    public static User startAs(String phone, String nick) throws InterruptedException {
        User user = AppTestSupport.signedInUser(phone, 3);
        user.set("nick_name", nick);
        AppTestSupport.drainStarted();
        Robolectric.buildActivity(StartActivity.class).setup();
        nextIntent(MainActivity.class);
        return user;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next screen the app starts, checks it and creates it from the app's Intent. */
    public static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        return open(expected, nextIntent(expected));
    }

    public static Intent nextIntent(Class<? extends Activity> expected) throws InterruptedException {
        Intent intent = AppTestSupport.waitForStartedActivity(10000);
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Idles the main looper (network answers arrive on other threads) until the condition holds; false after 20 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    public static void awaitToast(String text) throws InterruptedException {
        assertTrue("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(),
                await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits until a shown view under root has exactly this text, and returns it. */
    public static TextView awaitText(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        assertTrue("no view shows \"" + text + "\"", await(() -> (found[0] = find(root, text)) != null));
        return found[0];
    }

    public static TextView awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The view of the shown dialog fragment of this class. */
    public static View dialog(FragmentActivity activity, Class<? extends Fragment> cls) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        assertTrue("no " + cls.getSimpleName() + " shown", await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        }));
        return found[0].getView();
    }

    /**
     * Taps the photo slot, which offers camera or album, and answers with a fresh JPEG under the slot's request code.
     * The album (PictureSelectorUtil.openGallery) is a device screen whose library needs AndroidX here: the test stands for it.
     */
    public static void pickPhoto(FragmentActivity activity, View slot, int requestCode, String name) throws Exception {
        click(slot);
        click(dialog(activity, DialogPhotoChoose.class).findViewById(R.id.popupwindow_photochoose_cancel));
        Intent picker = new Intent("gallery");
        activity.startActivityForResult(picker, requestCode);
        File file = new File(activity.getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        Intent answer = new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
        idle();
    }
}
