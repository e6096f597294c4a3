/*
 * Tests member search. Each test opens SearchActivity from the Intent that StartIntentActivity
 * starts and types a keyword into the search field. It then checks either what tapping a result
 * starts or that a blank keyword leaves the list empty.
 */
package com.tortedex.sevendayslovers.ui.main.message.search;

import android.content.Intent;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.home.newdetail.NewDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Member search: results by nick name open the member's page; an empty keyword searches nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    private static SearchActivity openSearch() throws InterruptedException {
        // Starts the search screen as the app does, then opens it from the Intent that was
        // started.
        StartIntentActivity.init().StartSearchActivity(1, 3);
        return open(SearchActivity.class, nextStarted());
    }

    @Test
    public void resultOpensTheMembersPage() throws InterruptedException {
        User[] me = new User[1];
        signIn("13810000301", "找人的", me);
        User moon = member("13810000302", "月亮姑娘");
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.mesage_search_edit)).setText("月亮");
        waitFor("found", () -> search.baseQuickAdapter.getData().size() == 1);
        click(((BaseViewHolder) row((android.support.v7.widget.RecyclerView) search.findViewById(R.id.mesage_search_recycler), 0))
                .getView(R.id.item_message_invite_root));
        Intent page = nextStarted();
        assertEquals(NewDetailActivity.class.getName(), page.getComponent().getClassName());
        // The member's page gets the member's server id as byUserId.
        assertEquals(moon.id, page.getStringExtra("byUserId"));
        // The search screen closes itself once the member's page is started.
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptyKeywordClearsResultsWithoutSearching() throws InterruptedException {
        User[] me = new User[1];
        signIn("13810000303", "找人的2", me);
        member("13810000304", "星星");
        SearchActivity search = openSearch();
        EditText edit = search.findViewById(R.id.mesage_search_edit);
        // A real search fills the list first, so any emptiness afterward comes from the blank
        // keyword.
        edit.setText("星星");
        waitFor("found", () -> search.baseQuickAdapter.getData().size() == 1);
        // Spaces alone count as an empty keyword.
        edit.setText("   ");
        idle();
        // The results are cleared at once, without waiting for a server answer.
        assertTrue(search.baseQuickAdapter.getData().isEmpty());
        // 300 ms gives a delayed search time to answer; a list still empty after the second idle
        // shows none was sent.
        Thread.sleep(300);
        idle();
        assertTrue("no search was sent for the blank keyword", search.baseQuickAdapter.getData().isEmpty());
    }
}
