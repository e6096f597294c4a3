/*
 * Robolectric tests of the settings screen. Each test signs a member in through SettingSteps and
 * runs the splash to the main screen. It then opens SettingActivity, either through the me tab's
 * menu dialog or directly through StartIntentActivity. The tests check the cache size label
 * against a file written into the external cache directory, clearing the cache, the push switch
 * kept in Preferences, logout through the confirm dialog and the intent started by the about row.
 * Each test uses a different phone number for its member.
 */
package com.tortedex.sevendayslovers.ui.user.setting;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;
import com.tortedex.sevendayslovers.ui.utils.MerchantsInActivity;
import com.tortedex.sevendayslovers.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static com.tortedex.sevendayslovers.AppTestSupport.dialogFragment;
import static com.tortedex.sevendayslovers.AppTestSupport.awaitToast;
import static com.tortedex.sevendayslovers.AppTestSupport.stored;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.clickText;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (jobs 109–112): opened from the me tab; cache size and clearing, push, logout after the confirm, about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clears the screens this test opened before the next test starts its own.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Shared setup: creates a signed-in member with the given phone, runs the splash to the main
     * screen, then starts SettingActivity and returns the opened instance. startMain comes first
     * because start launches from the screen on top.
     */
    private static SettingActivity settings(String phone) throws InterruptedException {
        member(phone, "设置");
        startMain();
        return start(() -> StartIntentActivity.init().StartSettingActivity(), SettingActivity.class);
    }

    @Test
    public void meTabOpensSettingsWithCacheSizeAndVersion() throws Exception {
        member("15010000001", "小设");
        MainActivity main = startMain();
        // Writes a 3000-byte file under image/ in the external cache so the settings screen has a
        // known size to report; the assertion below expects the label to equal exactly
        // formatFileSize(3000).
        File cached = new File(main.getExternalCacheDir(), "image/cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        // Reaches settings the way a user does: the me tab, then its setting button, then the
        // third option of the DialogThreeOption menu that the button shows.
        click(main, R.id.bottom_bar_myself);
        click(main.findViewById(R.id.fragment_myself_setting));
        click(dialogFragment(main, DialogThreeOption.class).findViewById(R.id.popupwindow_myself_more_three));
        SettingActivity setting = next(SettingActivity.class);

        // The expected text comes from Formatter.formatFileSize with the same context, so it
        // follows the device's unit format rather than a fixed string.
        assertEquals(Formatter.formatFileSize(setting, 3000), ((TextView) setting.findViewById(R.id.setting_clean_value)).getText().toString());
        // The expected version label is built from the installed package's versionName, with the
        // prefix the screen shows.
        String version = setting.getPackageManager().getPackageInfo(setting.getPackageName(), 0).versionName;
        assertEquals("版本 v" + version, ((TextView) setting.findViewById(R.id.setting_version_value)).getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        SettingActivity setting = settings("15010000002");
        // An empty file is enough here, because the check is that clearing deletes it, not what
        // size it had.
        File cached = new File(setting.getExternalCacheDir(), "image/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        // The clear row is found by its text rather than by a view id. Afterwards the file must be
        // gone, the size label must read 0B and the confirming toast must appear.
        clickText(setting.getWindow().getDecorView(), "清除缓存");
        assertFalse(cached.exists());
        assertEquals("0B", ((TextView) setting.findViewById(R.id.setting_clean_value)).getText().toString());
        awaitToast("缓存已清空");
    }

    /** Job 110: the 消息推送 row turns push off, and on again; the choice is kept. */
    @Test
    public void pushRowTurnsPushOffAndOn() throws Exception {
        // Each tap on the row flips the stored switch, so the first tap must give off and the
        // second on; this requires the switch to start on.
        SettingActivity setting = settings("15010000005");
        clickText(setting.getWindow().getDecorView(), "消息推送");
        assertFalse(Preferences.getSettingPushSwitch());
        clickText(setting.getWindow().getDecorView(), "消息推送");
        assertTrue(Preferences.getSettingPushSwitch());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSessionAndReturnsToTheSplash() throws Exception {
        SettingActivity setting = settings("15010000003");
        // The first logout tap is cancelled: the stored user id must still be there and the screen
        // must stay open, so nothing is cleared before the confirm.
        click(setting, R.id.setting_logout_layout);
        cancel("退出登录");
        assertFalse(stored("user_id").isEmpty());
        assertFalse(setting.isFinishing());

        // The second tap is confirmed: the splash must start with FLAG_ACTIVITY_CLEAR_TASK, the
        // stored user id and token must be emptied, and settings must finish.
        click(setting, R.id.setting_logout_layout);
        confirm("退出登录");
        Intent splash = nextIntent(StartActivity.class);
        // Masks out the single flag bit, so other flags on the intent do not affect the check.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", stored("user_id"));
        assertEquals("", stored("auth_token"));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutOpensTheAboutPage() throws Exception {
        SettingActivity setting = settings("15010000004");
        // The about row opens the in-app page screen with a title extra and a url extra; only the
        // url's ending is checked, so the host part is not fixed by this test.
        click(setting, R.id.setting_about_layout);
        Intent about = nextIntent(MerchantsInActivity.class);
        assertEquals("关于我们", about.getStringExtra("title"));
        assertTrue(about.getStringExtra("url").endsWith("/web/about"));
    }
}
