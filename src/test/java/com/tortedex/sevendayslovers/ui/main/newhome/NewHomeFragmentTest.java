/*
 * Robolectric tests drive the home tab inside MainActivity against users seeded through
 * HomeTestSupport, which is reset before and torn down after every test. Each test seeds users,
 * and for the banner tests a CP, then starts the main screen and polls with waitFor until the list
 * or banner reflects what was seeded. The list test checks the default gender filter and how a
 * choice in the gender dialog widens it. The banner tests check both banner states and which
 * screen a tap opens. names builds the polling condition that reads the recycler's contents.
 */
package com.tortedex.sevendayslovers.ui.main.newhome;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.HomeIndex;
import com.tortedex.sevendayslovers.ui.main.HomeTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.cp.CPActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.preference.PreferenceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.dialogView;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.startMain;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.texts;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.view;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Home tab: recommended members by gender and city (job 24), the CP status banner (25). */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {

    @Before
    public void setUp() {
        // Runs before any seeding, so nothing an earlier test put on the server can show up in
        // this test's list or banner.
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    @Test
    public void listShowsTheOtherGenderInOwnCityUntilTheFilterChanges() throws Exception {
        // The signed-in user has gender "1" and only the in-city member with gender "2" is
        // expected at first, so the default filter must drop both the same-gender member and the
        // one outside the city.
        inCity(HomeTestSupport.device("13610000101", "阿汕", "1"));
        inCity(HomeTestSupport.member("13610000102", "小汕", "2"));
        inCity(HomeTestSupport.member("13610000103", "大汕", "1"));
        // This member gets no city, so it has to stay out of both expected lists, even after the
        // gender filter is lifted.
        HomeTestSupport.member("13610000104", "小深", "2");
        MainActivity main = startMain();
        // The list loads asynchronously, hence the poll. names compares in exact order, so an
        // extra or reordered row fails the wait.
        waitFor("women of 汕头市", names(main, "小汕"));
        assertEquals("女生", ((TextView) view(main, R.id.fragment_home_new_gender)).getText().toString());

        click(view(main, R.id.fragment_home_new_gender_layout));
        // The dialog's choices read as the tab shows them, in this order.
        ViewGroup choices = (ViewGroup) dialogView(main, R.id.dialog_home_choose_gender_0).getParent();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < choices.getChildCount(); i++) {
            words.add(((TextView) choices.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("男生", "女生", "不限", "取消"), words);
        // Clicking the ..._0 choice is expected to lift the gender filter: both in-city members
        // come back and the label reads 不限.
        click(dialogView(main, R.id.dialog_home_choose_gender_0));
        waitFor("everyone of 汕头市", names(main, "小汕", "大汕"));
        assertEquals("不限", ((TextView) view(main, R.id.fragment_home_new_gender)).getText().toString());
    }

    /**
     * Sets the province and city fields that the home list's city filter matches on; users not
     * passed here get no city from this test.
     */
    private static void inCity(User u) {
        u.set("province", "广东省");
        u.set("city", "汕头市");
    }

    /** In a CP the banner shows the CP's name and days and today's clock-in; a tap opens the CP space. */
    @Test
    public void bannerOfACpShowsItAndOpensTheCpSpace() throws Exception {
        User me = HomeTestSupport.device("13610000105", "阿五", "1");
        // With preferences set, a tap on the banner goes to the CP space. Without them (next test)
        // it goes to the preference screen.
        HomeTestSupport.preferences(me);
        User her = HomeTestSupport.member("13610000106", "小五", "2");
        // The last argument counts days already passed: 2 here becomes the banner's "已有3天".
        // openSpace in the CP space tests passes day - 1 for the same reason.
        HomeActions.Cp cp = HomeTestSupport.home().formCp(me, her, 2);
        cp.name = "五五开";
        MainActivity main = startMain();
        waitFor("the CP banner", texts(main, R.id.header_home_cp_name, "五五开"));
        assertEquals("我们在一起已有3天", ((TextView) view(main, R.id.header_home_cp_duration)).getText().toString());
        assertEquals("今日打卡", ((TextView) view(main, R.id.header_home_is_pcw)).getText().toString());
        click(view(main, R.id.header_home_root));
        CPActivity space = open(CPActivity.class);
        // The space must be opened for this CP, which is identified only by the cp_id extra.
        assertEquals(cp.id, space.getIntent().getStringExtra("cp_id"));
    }

    /** matching_status 0 without preferences: "CP匹配" without a CP's views, and the tap goes to the preference screen first. */
    @Test
    public void bannerWithoutPreferencesLeadsToThem() throws Exception {
        HomeTestSupport.device("13610000107", "阿七", "1");
        MainActivity main = startMain();
        // The idle banner shows "CP匹配" in the same view that reads "今日打卡" when there is a CP.
        waitFor("the idle banner", texts(main, R.id.header_home_is_pcw, "CP匹配"));
        assertFalse("a CP's avatar without a CP", view(main, R.id.header_home_cp_avatar_url).isShown());
        click(view(main, R.id.header_home_root));
        // getIntExtra defaults to 0 here, so a missing type extra fails the check just as a wrong
        // value would.
        assertEquals(1, open(PreferenceActivity.class).getIntent().getIntExtra("type", 0));
    }

    /**
     * Returns a waitFor condition that rereads the adapter's data on each poll and compares the
     * nick names with expected in order. An empty expected matches only an empty list. Every item
     * is cast to HomeIndex, so the adapter must hold nothing else.
     */
    static Callable<Boolean> names(final MainActivity main, final String... expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.fragment_home_new_recycler);
                List<String> shown = new ArrayList<>();
                for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    shown.add(((HomeIndex) item).getNick_name());
                }
                return shown.equals(Arrays.asList(expected));
            }
        };
    }
}
