/*
 * Tests the main screen that startMain reaches through the splash, with a member signed in on the
 * device. HomeTestSupport resets static state before each test and destroys the screens it built
 * afterwards. The tests cover the four bottom tabs, the notice dialog whose agree button stores a
 * preference, and pairing and refusal pushes that open the waiting, dialog and result screens in
 * turn. They also cover task shortcuts posted as RengWuJiangLi events on EventBus. Screens the app
 * starts are taken one at a time with open, so those calls must follow the order in which the app
 * starts them.
 */
package com.tortedex.sevendayslovers.ui.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.ui.DialogActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.DynamicFragment;
import com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps;
import com.tortedex.sevendayslovers.ui.main.message.main.MainFragment;
import com.tortedex.sevendayslovers.ui.main.myself.MyselfFragment;
import com.tortedex.sevendayslovers.ui.main.newhome.NewHomeFragment;
import com.tortedex.sevendayslovers.ui.main.newhome.result.ResultActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.wait.WaitActivity;
import com.tortedex.sevendayslovers.util.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.dialogView;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.startMain;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.texts;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.view;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main shell: tabs (job 20), CP-match notifications (21), the daily check-in shortcut (22). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Clears IM state, the signed-up list and screen handles kept in static fields, so nothing
        // a previous test left reaches this one.
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    @Test
    public void bottomBarSwitchesTheFourTabs() throws Exception {
        HomeTestSupport.device("13610000001", "阿一", "1");
        MainActivity main = startMain();
        // The fragment list is read once; switching tabs shows and hides these same fragments,
        // which assertShown checks through isHidden.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        Class<?>[] order = {NewHomeFragment.class, DynamicFragment.class, MainFragment.class, MyselfFragment.class};
        String[] words = {"首页", "动态", "消息", "我的"};
        assertShown(main, tabs, order, 0);
        // Visits tabs 1, 2 and 3, then goes back to 0, so moving off the last tab and returning
        // home are both checked.
        for (int i : new int[]{1, 2, 3, 0}) {
            FeedSteps.clickText(view(main, R.id.main_bottom_bar), words[i]);
            HomeTestSupport.idle();
            assertShown(main, tabs, order, i);
        }
    }

    /** The shown tab, and only it, has its selected icon. */
    private static void assertShown(MainActivity main, List<Fragment> tabs, Class<?>[] order, int shown) {
        // icons[i] and selected[i] line up with order[i]: 0 is home, 1 dynamic, 2 message, 3
        // myself.
        int[] icons = {R.id.bottom_bar_home_image, R.id.bottom_bar_dynamic_image, R.id.bottom_bar_message_image, R.id.bottom_bar_myself_image};
        int[] selected = {R.mipmap.icon_home_press, R.mipmap.icon_dynamic_press, R.mipmap.icon_message_press, R.mipmap.icon_myself_press};
        for (int i = 0; i < icons.length; i++) {
            // Compares the resource each icon drawable was created from, which must match the
            // pressed icon exactly for the shown tab.
            assertEquals("tab " + i + " icon selected", i == shown,
                    shadowOf(((ImageView) view(main, icons[i])).getDrawable()).getCreatedFromResId() == selected[i]);
        }
        int found = 0;
        for (Fragment f : tabs) {
            for (int i = 0; i < order.length; i++) {
                if (order[i].isInstance(f)) {
                    found++;
                    assertEquals(order[i].getSimpleName() + " shown", i == shown, !f.isHidden());
                }
            }
        }
        // Each of the four tab classes must match one fragment; a missing or duplicated tab
        // fragment changes this count.
        assertEquals(4, found);
    }

    /** The server notice shows once: "agree" (right) stores that it was read, and the next start asks no more. */
    @Test
    public void noticeShowsUntilAgreed() throws Exception {
        HomeTestSupport.device("13610000007", "阿七", "1");
        final MainActivity main = startMain();
        waitFor("the notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // dialogView throws AssertionError while no dialog shows the title. The catch
                // turns that into "not yet", so waitFor keeps polling.
                try {
                    return "用户协议".contentEquals(((TextView) dialogView(main, R.id.dialog_indexnotice_title)).getText());
                } catch (AssertionError notYet) {
                    return false;
                }
            }
        });
        click(dialogView(main, R.id.dialog_indexnotice_right));
        assertEquals("1", Preferences.getINDEXNOTICE());
    }

    /**
     * The server pairs the waiting member (notification 100: DialogActivity opens the result); the partner then
     * refuses (notification 102 on the result: the waiting screen opens with the "refused" dialog).
     */
    @Test
    public void pairingAndRefusalNotificationsOpenTheirScreens() throws Exception {
        User me = HomeTestSupport.device("13610000002", "阿二", "1");
        User her = HomeTestSupport.member("13610000003", "小二", "2");
        HomeTestSupport.preferences(me);
        HomeTestSupport.preferences(her);
        // Putting me on the server's signed-up list makes the home header show the waiting banner.
        // The preferences make the two members eligible to be paired.
        HomeTestSupport.home().signedUp.add(me.id);
        MainActivity main = startMain();
        // The header is tapped only once the banner and its countdown show, because its click
        // listener arrives with the first status answer.
        waitFor("the waiting banner", HomeTestSupport.waitingBanner(main));
        click(view(main, R.id.header_home_root));
        open(WaitActivity.class);

        // Her sign_up pairs the two. The push reaches the device as a custom notification and
        // opens DialogActivity with type 3, then ResultActivity.
        HomeTestSupport.call(her, "sign_up");
        DialogActivity dialog = open(DialogActivity.class);
        assertEquals(3, dialog.getIntent().getBundleExtra("bundle").getInt("type"));
        ResultActivity result = open(ResultActivity.class);
        waitFor("the partner's name", texts(result, R.id.activity_matching_result_cp_user_name, "小二"));

        // Her sign_in toward me with type 2 is the refusal. It opens the waiting screen and then a
        // type 2 dialog with the refusal view, and the server keeps no CP for me.
        HomeTestSupport.call(her, "sign_in", "by_user_id", me.id, "type", "2", "other_side_code", "");
        open(WaitActivity.class);
        dialog = open(DialogActivity.class);
        assertEquals(2, dialog.getIntent().getBundleExtra("bundle").getInt("type"));
        assertEquals(View.VISIBLE, dialogView(dialog, R.id.dialog_matching_failure_jujue).getVisibility());
        assertNull(AppTestSupport.read(() -> HomeTestSupport.home().cpOf(me.id)));
    }

    /** Task shortcut 13 (posted by the task lists): diamond_check_in rewards once a day. */
    @Test
    public void checkInShortcutAddsDiamondsOncePerDay() throws Exception {
        final User me = HomeTestSupport.device("13610000005", "阿五", "1");
        startMain();
        RengWuJiangLi task = new RengWuJiangLi();
        task.setIncome_type("13");
        // Posting the task runs the check-in for income type 13; waitFor polls until the member's
        // diamond field reads "10".
        EventBus.getDefault().post(task);
        waitFor("10 diamonds", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "10".equals(AppTestSupport.field(me, "diamond"));
            }
        });
        // A second post on the same day must not add diamonds. The sleep and idle give any request
        // time to be handled before the field is checked again.
        EventBus.getDefault().post(task);
        Thread.sleep(300);
        HomeTestSupport.idle();
        assertEquals("10", AppTestSupport.field(me, "diamond"));
    }

    /** Task shortcut 18 (clock in) without a CP only says so. */
    @Test
    public void clockInShortcutWithoutCpOnlyToasts() throws Exception {
        HomeTestSupport.device("13610000006", "阿六", "1");
        startMain();
        waitFor("the CP status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until a CP status is stored, so the shortcut runs once the status has
                // loaded.
                return !Preferences.getHomeIndexCPStatusResult().isEmpty();
            }
        });
        RengWuJiangLi task = new RengWuJiangLi();
        task.setIncome_type("18");
        EventBus.getDefault().post(task);
        // Without a CP, type 18 only toasts, and no screen may start within 300 ms.
        waitForToast("您还没有cp无法打卡");
        assertNull(HomeTestSupport.nextScreen(300));
    }
}
