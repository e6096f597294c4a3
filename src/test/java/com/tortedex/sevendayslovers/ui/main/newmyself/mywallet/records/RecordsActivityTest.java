/*
 * Prepares server-side history through MeSteps.act: the member unveils a masked user, and the two
 * send each other the first listed gift. The member then signs in daily on the me tab. The records
 * screen opened from the wallet must list the sign-in as +10 income. Its 支出 page must list the
 * unveiling as -20 and the gift at minus its diamond price. The me tab's gift counter then opens
 * records that show one gift received from the masked user.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.MyWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

/**
 * Job 90: records: diamond income (the daily sign-in) and expenses (looks, gifts) from the wallet, received gifts from
 * the me tab's gift counter.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void incomeExpensesAndReceivedGifts() throws InterruptedException {
        User me = MeSteps.member("13910000081", "记录", 100);
        User other = MeSteps.masked("13910000082", "己");
        // Gives the other user diamonds so it can afford the gift it sends below.
        other.set("diamond", "100");
        // This unveiling is the expense later shown as 揭面 at -20.
        MeSteps.act(me, "unveil_mask", "by_user_id", other.id);
        // The gift is data.list[0] from the gift_list answer. Its id, diamond price and name feed
        // both sends and the expected texts.
        JSONObject gift = JSON.parseObject(MeSteps.act(other, "gift_list")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The other user's gift to me is the received gift checked at the end, while my gift back
        // is an expense.
        MeSteps.act(other, "send_gift", "by_user_id", me.id, "gift_id", gift.getString("id"));
        MeSteps.act(me, "send_gift", "by_user_id", other.id, "gift_id", gift.getString("id"));

        MainActivity main = MeSteps.meTab();
        // The daily sign-in produces the +10 income row.
        MeSteps.checkIn(main);
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_qianbao));
        MyWalletActivity wallet = MeSteps.next(MyWalletActivity.class);
        AppTestSupport.click(wallet.findViewById(R.id.activity_mywallet_records));
        RecordsActivity records = MeSteps.next(RecordsActivity.class);
        AppTestSupport.awaitText(records, "每日签到");
        AppTestSupport.awaitText(records, "+10钻石");
        // Switches the records pager to the tab titled 支出.
        AppTestSupport.openPage(records.getWindow().getDecorView(), "支出", records.findViewById(R.id.activity_records_pager));
        AppTestSupport.awaitText(records, "-20钻石");
        AppTestSupport.awaitText(records, "揭面");
        AppTestSupport.awaitText(records, "-" + gift.getString("diamond") + "钻石");
        AppTestSupport.awaitText(records, "赠送" + gift.getString("name"));

        // The main activity is still alive under the records screens, so its gift counter can be
        // clicked directly.
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_liwu));
        RecordsActivity giftRecords = MeSteps.next(RecordsActivity.class);
        AppTestSupport.awaitText(giftRecords, "收到的礼物");
        // One received gift shows as "1个", with the giver's nickname 己 beside it.
        AppTestSupport.awaitText(giftRecords, "1个");
        AppTestSupport.awaitText(giftRecords, "己");
    }
}
