package com.tortedex.sevendayslovers.ui.main.myself;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

/** Job 77: the me tab (MainActivity tab 3) shows VIP state and diamonds from mine_info. */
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

        me.set("is_vip", "1");
        me.set("diamond", "120");
        MainActivity again = MeSteps.meTab();
        AppTestSupport.awaitText(again, "已开通");
        AppTestSupport.awaitText(again, "120钻石");
    }
}
