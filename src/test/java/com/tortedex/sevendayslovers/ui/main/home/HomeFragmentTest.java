package com.tortedex.sevendayslovers.ui.main.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.HomeTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.ManifestoActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.wait.ManifestoWaitActivity;
import com.tortedex.sevendayslovers.ui.matching.MatchingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.startMain;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.texts;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.view;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old home (job 35), which no tab mounts: the test adds it to the main screen's container. From its
 * recommendation the declaration (37) and its 24-hour wait (38); the old matching screen (36); the contact page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    /** This member and a suitable woman, alone in their city; the old home mounted on the main screen. */
    private static MainActivity oldHomeWith(String phone, String herPhone, String city) throws Exception {
        User me = HomeTestSupport.device(phone, "阿" + phone.substring(9), "1");
        HomeTestSupport.preferences(me);
        me.set("tendency_area", "1");
        me.set("city", city);
        User her = HomeTestSupport.member(herPhone, city.substring(0, 1) + "妹", "2");
        HomeTestSupport.preferences(her);
        her.set("city", city);
        MainActivity main = startMain();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commitNow();
        final TextView nick = view(main, R.id.home_nick);
        final String name = city.substring(0, 1) + "妹";
        waitFor("the recommended member", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.contentEquals(nick.getText());
            }
        });
        AppTestSupport.onScreen(nick);
        return main;
    }

    /**
     * Today's recommendation (flash_with_recommended status 2) shows the suitable member, with its countdown; its
     * 使用特权 spends the day's privilege and opens the old matching screen.
     */
    @Test
    public void oldHomeShowsTodaysRecommendation() throws Exception {
        MainActivity main = oldHomeWith("13610000401", "13610000402", "潮州市");
        TextView time = view(main, R.id.home_time);
        assertTrue(time.getText().toString().matches("\\d{2}:\\d{2}:\\d{2}"));
        AppTestSupport.onScreen(time);
        click(view(main, R.id.home_wait_pass));
        open(MatchingActivity.class);
        assertTrue(AppTestSupport.read(() -> HomeTestSupport.home().privileges.get(HomeTestSupport.server().userByPhone("13610000401").id)).endsWith(":1"));
        // Its countdown stops with its view: no tick writes the labels once the main screen is gone.
        HomeTestSupport.tearDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * "组成CP" on the recommendation opens the declaration; sending it records this side on the server and opens
     * the wait screen counting down the partner's 24 hours; "我知道了" closes it with result 1, and the old home then
     * hints 请耐心等待对方确认.
     */
    @Test
    public void declarationRecordsThePairingAndWaitsADay() throws Exception {
        MainActivity main = oldHomeWith("13610000403", "13610000404", "梅州市");
        click(view(main, R.id.home_cp));
        ManifestoActivity manifesto = open(ManifestoActivity.class);
        click(view(manifesto, R.id.manifesto_submit));
        ManifestoWaitActivity wait = open(ManifestoWaitActivity.class);
        User me = HomeTestSupport.server().userByPhone("13610000403");
        HomeActions.Cp cp = AppTestSupport.read(() -> HomeTestSupport.home().cpOf(me.id));
        assertTrue(AppTestSupport.read(() -> cp.pending() && cp.o.equals(me.id) && "1".equals(cp.oFlag) && "0".equals(cp.tFlag)));
        waitFor("the countdown", texts(wait, R.id.manifesto_wait_time, "23:59:59"));
        click(view(wait, R.id.manifesto_wait_iknow));
        assertTrue(wait.isFinishing());
        assertEquals(1, shadowOf(wait).getResultCode());
        // The old home, shown again as a tab is, hints that she has to confirm.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                main.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
                main.getSupportFragmentManager().beginTransaction().show(home).commitNow();
            }
        }
        waitFor("the hint", texts(main, R.id.home_hint, "请耐心等待对方确认"));
        AppTestSupport.onScreen(view(main, R.id.home_hint));
    }

    /**
     * In a CP the old home's check-in button takes the label of today's entry of the week (the entry whose pcw_days
     * equals now_few_days, compared as strings).
     */
    @Test
    public void oldHomeCpButtonFollowsToday() throws Exception {
        User me = HomeTestSupport.device("13610000408", "阿八", "1");
        User her = HomeTestSupport.member("13610000409", "小八", "2");
        HomeTestSupport.home().formCp(me, her, 1);
        HomeTestSupport.home().punch(me.id, null);
        MainActivity main = startMain();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commitNow();
        final TextView button = view(main, R.id.home_cp);
        waitFor("today's label", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "提醒Ta打卡".contentEquals(button.getText());
            }
        });
    }

    /** For a member whose jump_flag is "1" the old home opens the contact page; 不再提醒 in its bar tells the server. */
    @Test
    public void contactPageStopsRemindingFromItsBar() throws Exception {
        User me = HomeTestSupport.device("13610000421", "阿廿", "1");
        me.set("jump_flag", "1");
        MainActivity main = startMain();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commitNow();
        BaseFragmentActivity page = open(BaseFragmentActivity.class);
        click(AppTestSupport.awaitText(page, "不再提醒"));
        waitFor("jump_contact 3", () -> "3".equals(AppTestSupport.field(me, "jump_flag")));
        waitFor("the page closes", page::isFinishing);
    }

    /** The old matching screen fetches the recommendation and returns to the main screen after its 3-second wave. */
    @Test
    public void oldMatchingReturnsToMain() throws Exception {
        HomeTestSupport.device("13610000405", "阿五", "1");
        startMain();
        MatchingActivity matching = HomeTestSupport.build(MatchingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class));
        Thread.sleep(3300);
        open(MainActivity.class);
        waitFor("the matching screen closes", matching::isFinishing);
    }
}
