package com.tortedex.sevendayslovers.ui.main.newmyself.service;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.view.PayDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static org.junit.Assert.assertEquals;

/** Job 92: the star service (VIP) from the me tab: prices from money_list, texts from money_msg; buying stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void buyingVipStaysUnpaid() throws InterruptedException {
        User me = MeSteps.member("13910000071", "会员", 0);
        MainActivity main = MeSteps.meTab();
        AppTestSupport.awaitText(main, "开通享特权");
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_vip));
        BaseFragmentActivity service = MeSteps.next(BaseFragmentActivity.class);
        AppTestSupport.awaitText(service, "3个月");
        AppTestSupport.awaitText(service, "开通星级服务，免费揭面、打招呼");

        AppTestSupport.click(AppTestSupport.awaitText(service, "开通星级服务"));
        AppTestSupport.click(AppTestSupport.dialogFragment(service, PayDialog.class).findViewById(R.id.dialog_pay_btn));
        AppTestSupport.awaitToast("支付宝支付不可用");
        assertEquals("0", AppTestSupport.field(me, "is_vip"));
    }
}
