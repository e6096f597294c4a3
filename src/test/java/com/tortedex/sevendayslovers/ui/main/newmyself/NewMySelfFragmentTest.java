package com.tortedex.sevendayslovers.ui.main.newmyself;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static org.junit.Assert.assertTrue;

/**
 * Job 87: the newer me page (nothing in the program adds it; the test hosts it in the main screen's container):
 * follow and fan counts from user_attention_fan_num and the recent visitors from visit_list; a pull refreshes it; its
 * 星级服务 and 写信服务 rows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMySelfFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void countsAndRecentVisitors() throws InterruptedException {
        User me = MeSteps.member("13910000111", "新我", 0);
        User visitor = MeSteps.other("13910000112", "壬");
        MeSteps.act(visitor, "attention", "by_user_id", me.id, "type", "1");
        MeSteps.act(visitor, "user_homepage", "type", "2", "by_user_id", me.id);
        MeSteps.act(MeSteps.other("13910000113", "癸"), "user_homepage", "type", "2", "by_user_id", me.id);

        MainActivity main = MeSteps.startMain();
        NewMySelfFragment page = new NewMySelfFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, page).commitNow();
        main.getSupportFragmentManager().beginTransaction().hide(main.getSupportFragmentManager().getFragments().get(0)).commitNow();
        View root = page.getView();
        AppTestSupport.awaitText(root, "1粉丝");
        AppTestSupport.awaitText(root, "0关注");
        RecyclerView visitors = root.findViewById(R.id.fragment_myself_top_service_lookme_recycler);
        assertTrue("both recent visitors side by side in the strip", AppTestSupport.await(() -> visitors.getChildCount() >= 2
                && visitors.getChildAt(1).getRight() <= visitors.getWidth()
                && root.findViewById(R.id.item_visit_is_read).getVisibility() == View.VISIBLE));
        // A finger pulled down on the page's content starts the page's refresh: its spinner shows.
        // The strip's next page switches the refresh off until its answer is in, so the finger comes once the page is.
        AppTestSupport.awaitAnswers();
        SwipeRefreshLayout refresh = root.findViewById(R.id.fragment_myself_refresh);
        long now = SystemClock.uptimeMillis();
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 180, touch[1], 0));
        }
        assertTrue("the pull starts the refresh", refresh.isRefreshing());
        // 星级服务 has its word and opens its page.
        AppTestSupport.click((View) AppTestSupport.awaitText(root, "星级服务").getParent());
        AppTestSupport.awaitText(MeSteps.next(BaseFragmentActivity.class), "星级服务");
        // 写信服务, low in the column (it scrolls), opens the writing service's page.
        AppTestSupport.click((View) AppTestSupport.awaitText(root, "写信服务").getParent());
        AppTestSupport.awaitText(MeSteps.next(BaseFragmentActivity.class), "写信服务");
    }
}
