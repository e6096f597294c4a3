/*
 * Sets the app's UMENG_CHANNEL meta-data to HUAWEI, then opens the wallet and taps the first
 * price. The server must then hold a new order for this member with channel "huawei" and type "5"
 * that stays unpaid. Next, HMSAgent.Pay is made to answer with return code 0 and a result carrying
 * no valid signature. That answer must still end in the failure toast with no diamonds credited.
 * HMSAgent.Pay's answer is static state set through setAnswerForTests, so tearDown puts it back to
 * RESULT_HMS_NOT_AVAILABLE.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet;

import android.support.v7.widget.RecyclerView;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AccountMoneyActions;
import standin.server.State;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.AppTestSupport.idle;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.await;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitToast;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 140: Huawei pay from the wallet on the HUAWEI channel (huawei_recharge, then HMSAgent.Pay, which answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MyWalletHuaweiPayTest {

    @After
    public void tearDown() {
        // Restores the shared pay answer so later tests see the pay service as unavailable.
        HMSAgent.Pay.setAnswerForTests(HMSAgent.RESULT_HMS_NOT_AVAILABLE, null);
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void huaweiOrderStaysUnpaidAndAForgedResultIsRefused() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The channel is written into the package's meta-data before any screen opens, so the
        // wallet reads HUAWEI from its first start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "HUAWEI");
        // Keeps the server state so orders can be read directly rather than through the app.
        State state = AppTestSupport.server();
        User me = startAs("13920000061", "华为");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.activity_mywallet_recyclerview);
        // getChildAt(0) below needs a laid-out row, so the test waits until the list has at least
        // one child.
        assertTrue("price list", await(() -> list.getChildCount() > 0));

        click(list.getChildAt(0).findViewById(R.id.item_mywallet_topay));
        // The newest order is the last in the list. The wait ends only once that order belongs to
        // this member, so an older order from another user can't satisfy it.
        assertTrue("order made", AppTestSupport.awaitState(() -> !AccountMoneyActions.data(state).orders.isEmpty()
                && me.id.equals(AccountMoneyActions.data(state).orders.get(AccountMoneyActions.data(state).orders.size() - 1).userId)));
        AccountMoneyActions.Order order = AppTestSupport.read(() -> AccountMoneyActions.data(state).orders.get(AccountMoneyActions.data(state).orders.size() - 1));
        assertEquals("huawei", order.channel);
        assertEquals("5", order.type);
        // Lets pending main-looper work, including the pay answer, run before paid is checked.
        idle();
        assertFalse(order.paid);
        assertEquals("0", AppTestSupport.field(me, "diamond"));

        // A success answer whose signature does not verify against the app's key is not taken as paid.
        PayResultInfo forged = new PayResultInfo();
        // Builds a result with the success code and the order's own amount but no signature.
        forged.setReturnCode(0);
        forged.setAmount(order.money);
        HMSAgent.Pay.setAnswerForTests(0, forged);
        click(list.getChildAt(0).findViewById(R.id.item_mywallet_topay));
        // The failure toast ends with the return code, 0 here, so the forged success is refused.
        awaitToast("支付失败0");
        assertEquals("0", AppTestSupport.field(me, "diamond"));
    }
}
