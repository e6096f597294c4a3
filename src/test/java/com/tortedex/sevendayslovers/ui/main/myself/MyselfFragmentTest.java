package com.tortedex.sevendayslovers.ui.main.myself;

import android.support.v7.widget.RecyclerView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 77: the me tab (MainActivity tab 3) shows VIP state and diamonds from mine_info; job 22: its task list's check-in. */
@RunWith(RobolectricTestRunner.class)
public class MyselfFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void meTabShowsVipAndDiamonds() throws InterruptedException {
        User me = MeSteps.member("13910000001", "小明", 0);
        MainActivity main = MeSteps.meTab();
        AppTestSupport.awaitText(main, "UID:" + me.id);
        AppTestSupport.awaitText(main, "开通享特权");
        AppTestSupport.awaitText(main, "立即充值");
        // Each count and row of the header says what it is; the 关注 count has no "new" mark (nothing sets one).
        for (String word : new String[]{"访客", "粉丝", "关注", "揭面", "礼物", "钱包", "星级服务"}) {
            AppTestSupport.awaitText(main, word);
        }
        assertFalse(main.findViewById(R.id.fragment_myself_guanzhu_dot).isShown());

        me.set("is_vip", "1");
        me.set("diamond", "120");
        MainActivity again = MeSteps.meTab();
        AppTestSupport.awaitText(again, "已开通");
        AppTestSupport.awaitText(again, "120钻石");
    }

    @Test
    public void checkInFromTaskListKeepsTheRowsAndShowsItDone() throws InterruptedException {
        User me = MeSteps.member("13910000002", "小红", 0);
        RecyclerView tasks = MeSteps.checkIn(MeSteps.meTab());
        AppTestSupport.awaitText(tasks, "每日签到");
        AppTestSupport.awaitText(tasks, "实名认证");
        assertEquals("10", AppTestSupport.field(me, "diamond"));
    }
}
