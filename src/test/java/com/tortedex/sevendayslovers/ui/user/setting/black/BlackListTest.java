/*
 * Drives the blocked-members screen end to end under Robolectric. A member blocks 25 others
 * through the add_blacklist server call and opens the list from settings. The test then checks the
 * first page, a second page loaded by scrolling, and removal of the top row. Rows are read both
 * from the adapter's model data and from the bound view holder's text, so the data and what is
 * drawn are checked. A fresh screen opened afterwards shows that the removal reached the server.
 */
package com.tortedex.sevendayslovers.ui.user.setting.black;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.BlackAdapter;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.ui.user.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.ui.user.setting.SettingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The black list (job 122): pages of 20 from settings, load more without repeats, removing a member. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @After
    public void tearDown() {
        // Runs after every test so that activities started by one test are not found by the next.
        AppTestSupport.clearActivityStack();
    }

    private static List<MemberDetails> rows(RecyclerView list) {
        // Casts the adapter, so it only suits lists backed by BlackAdapter; getData gives the
        // model rows, not what is laid out on screen.
        return ((BlackAdapter) list.getAdapter()).getData();
    }

    @Test
    public void blockedMembersPageInTwentiesAndOneIsRemoved() throws Exception {
        User me = member("15010000401", "拉黑者");
        User first = null;
        startMain();
        // 25 is one full page of 20 plus 5, so the second page is partial and a further load must
        // add nothing.
        for (int i = 0; i < 25; i++) {
            User other = other(String.format("150100005%02d", i), "被拉黑" + i);
            // Keeps the first member blocked, the oldest, which can only show up once the second
            // page has arrived.
            first = first == null ? other : first;
            call(me, "add_blacklist", "by_user_id", other.id);
        }
        SettingActivity setting = start(() -> StartIntentActivity.init().StartSettingActivity(), SettingActivity.class);
        click(setting, R.id.setting_black_layout);
        BlackListActivity black = next(BlackListActivity.class);
        RecyclerView list = black.findViewById(R.id.fragment_list_recycler);
        awaitRows(list, 20);
        // Newest block comes first: the member blocked last, index 24, heads the first page.
        assertEquals("被拉黑24", rows(list).get(0).getNick_name());

        scrollToEnd(list);
        awaitRows(list, 25);
        // Scrolling again after the partial page checks that another load-more adds no rows; the
        // sleep between two idles gives any late answer time to be applied before counting.
        scrollToEnd(list);
        idle();
        Thread.sleep(300);
        idle();
        assertEquals(25, dataCount(list));
        Set<String> ids = new HashSet<>();
        for (MemberDetails m : rows(list)) {
            ids.add(m.getBy_user_id());
        }
        // A set of by_user_id values with 25 entries proves that no member repeats across the two
        // pages.
        assertEquals(25, ids.size());
        assertTrue(ids.contains(first.id));

        list.scrollToPosition(0);
        idle();
        // findViewHolderForAdapterPosition only finds a holder for a laid-out row, hence the
        // scroll to the top and the idle before it.
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        assertEquals("被拉黑24", ((TextView) top.itemView.findViewById(R.id.item_black_nick)).getText().toString());
        click(top.itemView.findViewById(R.id.item_black_remove));
        awaitRows(list, 24);
        // With the newest removed, the next newest, index 23, moves to the top.
        assertEquals("被拉黑23", rows(list).get(0).getNick_name());

        // Reopening the screen reloads from the server, so the removal is checked as stored and
        // not only as dropped from the adapter.
        BlackListActivity again = start(() -> StartIntentActivity.init().StartBlackListActivity(), BlackListActivity.class);
        RecyclerView list2 = again.findViewById(R.id.fragment_list_recycler);
        awaitRows(list2, 20);
        assertEquals("被拉黑23", rows(list2).get(0).getNick_name());
    }
}
