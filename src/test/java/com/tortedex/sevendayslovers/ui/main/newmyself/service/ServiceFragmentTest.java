package com.tortedex.sevendayslovers.ui.main.newmyself.service;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;

/** Job 92: the star service (VIP) from the me tab: prices from money_list, texts from money_msg; buying stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /** The grid's cell that holds the view, which lies inside it. */
    private static View assertInCell(RecyclerView grid, View view) {
        View cell = view;
        while (cell.getParent() != grid) {
            cell = (View) cell.getParent();
        }
        Rect shown = new Rect();
        assertTrue("cut by its cell", view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth()
                && shown.height() == view.getHeight());
        return cell;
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

        // Each price row fits its third of the width: its price shows whole, 推荐 stays in its cell, 选择 picks it.
        RecyclerView grid = service.findViewById(R.id.header_service_recycler);
        assertInCell(grid, AppTestSupport.awaitText(grid, "推荐"));
        TextView price = AppTestSupport.awaitText(grid, "￥198");
        // Room for the price at its text size: a device font needs at least half an em a character.
        float room = price.getWidth() - price.getTotalPaddingLeft() - price.getTotalPaddingRight();
        assertTrue("price cut: " + room + " px", room >= price.getTextSize() * price.length() / 2);
        AppTestSupport.click(AppTestSupport.find(assertInCell(grid, price), "选择"));

        AppTestSupport.click(AppTestSupport.awaitText(service, "开通星级服务"));
        View pay = AppTestSupport.dialogFragment(service, PayDialog.class);
        AppTestSupport.awaitText(pay, "198元");
        AppTestSupport.click(pay.findViewById(R.id.dialog_pay_btn));
        AppTestSupport.awaitToast("支付宝支付不可用");
        assertEquals("0", AppTestSupport.field(me, "is_vip"));
    }
}
