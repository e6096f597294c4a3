/*
 * Mounts MessageFragment into MainActivity's container by hand and checks its header against a
 * friend application created on the server beforehand. The notice text and dot show one request.
 * Tapping the friend row starts FriendActivity and then hides the dot, and the search label starts
 * SearchActivity.
 */
package com.tortedex.sevendayslovers.ui.main.message;

import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.friend.FriendActivity;
import com.tortedex.sevendayslovers.ui.main.message.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;

/** The old message tab (nothing mounts it; added to MainActivity here): pending friend requests, then the friends screen; its 搜索. */
@RunWith(RobolectricTestRunner.class)
public class OldMessageTabTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void pendingRequestsAreShownAndOpenTheFriendsScreen() throws InterruptedException {
        User[] me = new User[1];
        MainActivity main = signIn("13810000801", "老用户", me);
        // The application is stored before the fragment is added, so the fragment's first load
        // already counts it.
        data().addFriendApplication(member("13810000802", "新朋友").id, me[0].id, "你好");
        MessageFragment tab = new MessageFragment();
        // commitNow creates the fragment's view at once, which the next line reads.
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, tab).commitNow();
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(R.id.message_recycler);
        waitFor("header", () -> row(list, 0) != null);
        View header = row(list, 0).itemView;
        TextView notice = header.findViewById(R.id.header_message_friend_notice);
        View dot = header.findViewById(R.id.header_message_friend_notice_dot);
        waitFor("requests shown", () -> "1个好友请求待处理".equals(notice.getText().toString()));
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(header.findViewById(R.id.header_message_friend));
        // nextStarted skips intents without a component, so the permission request is not taken
        // for the friends screen.
        assertEquals(FriendActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The dot is expected to hide after the friend row is tapped, with no other step in
        // between.
        waitFor("requests seen", () -> dot.getVisibility() == View.GONE);
        click(findText(tab.getView(), "搜索"));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
