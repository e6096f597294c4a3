/*
 * Checks the received-gifts list on another member's page and giving a gift from there. A gift
 * record is seeded, the page is opened through StartIntentActivity with the member's id, and one
 * gift is given. Both the row's gift count and the giver's diamonds are then checked.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.attention;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.result.OtherGiftReceiveResult;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A member's received gifts (from their page, "收到的礼物"), and giving them one from there. */
@RunWith(RobolectricTestRunner.class)
public class GiftsReceivedTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void receivedGiftsAreCountedAndOneMoreCanBeGiven() throws InterruptedException {
        // signIn writes the signed-in user into this one-slot array.
        User[] me = new User[1];
        signIn("13810000601", "送礼人", me);
        // The giver starts with 3 diamonds. Giving one 玫瑰 is expected to leave 2.
        me[0].set("diamond", "3");
        User star = member("13810000602", "收礼人");
        // One recorded gift from a third member, so the list starts with one row and its count
        // goes from "1" to "2" after the gift.
        data().addGiftRecord(member("13810000603", "粉丝").id, star.id, "1");
        StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "收到的礼物", star.id);
        // nextStarted returns the intent StartBaseFragmentActivity fired, and the page is opened
        // from it by hand.
        BaseFragmentActivity page = open(BaseFragmentActivity.class, nextStarted());
        AttentionListFragment gifts = fragment(page, AttentionListFragment.class);
        waitFor("gifts listed", () -> gifts.baseQuickAdapter.getData().size() == 1);
        assertNotNull("gift row shown", row(gifts.fragmentListRecycler, 0));
        click(gifts.fragment_list_givegift);
        giveGift(page, "玫瑰");
        waitFor("given", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shown list also asked for its next page (empty), whose answer may replace the rows for a moment.
        waitFor("list reloaded", () -> !gifts.baseQuickAdapter.getData().isEmpty()
                && "2".equals(((OtherGiftReceiveResult) gifts.baseQuickAdapter.getData().get(0)).getGift_num()));
        // The diamond balance is read from the server-side user, not from the screen.
        assertEquals("2", AppTestSupport.field(me[0], "diamond"));
    }
}
