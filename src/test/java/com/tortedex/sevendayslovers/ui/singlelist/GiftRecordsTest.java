/*
 * Seeds a gift record on the server from a giver to the signed-in member and checks that the
 * received-records page lists it. It then gives the same gift back from that row and reopens the
 * records to find the giver in the given list. openRecords starts RecordsActivity through its
 * static starter and collects the SingleListFragment pages in fragment-manager order. The test
 * relies on page 0 being received and page 1 being given.
 */
package com.tortedex.sevendayslovers.ui.singlelist;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records.RecordsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My gift records (received / given) and giving a gift back to a giver. */
@RunWith(RobolectricTestRunner.class)
public class GiftRecordsTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    /**
     * Each call opens a fresh records screen, so the adapters read after a gift reflect the
     * server's current data.
     */
    private static List<SingleListFragment> openRecords() throws InterruptedException {
        StartIntentActivity.StartRecordsActivity(true);
        // nextStarted returns the intent the static starter sent, and open builds the activity
        // from it.
        RecordsActivity records = open(RecordsActivity.class, nextStarted());
        List<SingleListFragment> pages = new ArrayList<>();
        // Only SingleListFragment pages are kept, in the fragment manager's order, which the
        // callers index as received then given.
        for (android.support.v4.app.Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof SingleListFragment) {
                pages.add((SingleListFragment) f);
            }
        }
        return pages;
    }

    @Test
    public void receivedGiftIsGivenBackAndListedAsGiven() throws InterruptedException {
        // A one-element array lets signIn hand the created user back to the test.
        User[] me = new User[1];
        signIn("13810000701", "寿星", me);
        // With 20 diamonds and 15 expected after giving back, the gift costs 5: 20 - 5 = 15.
        me[0].set("diamond", "20");
        User giver = member("13810000702", "好友");
        data().addGiftRecord(giver.id, me[0].id, "2");
        List<SingleListFragment> pages = openRecords();
        com.chad.library.adapter.base.BaseQuickAdapter received =
                (com.chad.library.adapter.base.BaseQuickAdapter) pages.get(0).singleListRecycler.getAdapter();
        // The adapter must hold exactly one record before rows are read.
        waitFor("received listed", () -> received.getData().size() == 1);
        // Adapter position 0 is a header holding the count "1个", so the record itself is at
        // position 1.
        assertEquals("1个", ((TextView) row(pages.get(0).singleListRecycler, 0).itemView
                .findViewById(R.id.header_giftsreceived_giftcount)).getText().toString());
        BaseViewHolder row = (BaseViewHolder) row(pages.get(0).singleListRecycler, 1);
        assertEquals("送你：巧克力", ((TextView) row.getView(R.id.item_giftdetail_bd_name)).getText().toString());
        // The add time must match the shared TIME pattern rather than a fixed value.
        assertTrue(((TextView) row.getView(R.id.item_giftdetail_bd_addtime)).getText().toString().matches(AppTestSupport.TIME));
        click(row.getView(R.id.item_giftdetail_give));
        // giveGift picks 巧克力 in the gift dialog that the row's give button opened.
        giveGift(pages.get(0).getActivity(), "巧克力");
        waitFor("given back", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("15", AppTestSupport.field(me[0], "diamond"));
        com.chad.library.adapter.base.BaseQuickAdapter given =
                (com.chad.library.adapter.base.BaseQuickAdapter) openRecords().get(1).singleListRecycler.getAdapter();
        waitFor("given listed", () -> given.getData().size() == 1);
        // The given record's user_id is the giver, who received the return gift.
        assertEquals(giver.id, ((com.tortedex.sevendayslovers.bean.SelfGiftSendReceive) given.getData().get(0)).getUser_id());
    }
}
