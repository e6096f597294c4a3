/*
 * Starts the publish pre-screen directly with type 2 and one picked media item, then drives its
 * topic popup, DialogTopicChoose. The pick helper taps the label to open the popup when the screen
 * shows "完成", then taps a topic title inside the dialog. The first test picks one topic twice and
 * then four topics in all, expecting a refusal toast each time. It then checks that "完成" passes
 * three topics to the publish screen in the topicList extra. The second test puts one topic in the
 * member's history on the server and checks that the popup's history list shows one entry.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.one;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.popupwindow.DialogTopicChoose;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.DynamicPublishActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import standin.server.DynamicActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.find;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The publish pre-screen (job 54), which nothing in the app opens: started with the extras it reads (type and the
 * picked media); its topic popup lists the topics used before, refuses a topic chosen twice and a fourth one, then
 * "完成" hands the three topics on to the publish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicPublishOneTest {

    /**
     * JUnit runs this after every test, pass or fail.
     */
    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
        reset();
    }

    /**
     * When the screen shows "完成" the label is tapped to open the popup. Then the dialog helper
     * finds the open DialogTopicChoose and the title is tapped in it.
     */
    private static void pick(DynamicPublishOneActivity one, String text) throws InterruptedException {
        if (find(one.getWindow().getDecorView(), "完成") != null) {
            click(one.findViewById(R.id.dynamic_publish_one_label));
        }
        clickText(dialog(one, DialogTopicChoose.class), text);
    }

    private static DynamicPublishOneActivity openWithAPicture() throws InterruptedException {
        // The device position is set before the screen is built.
        deviceAt(31.2304, 121.4737);
        MainActivity main = dynamicTab();
        LocalMedia media = new LocalMedia();
        // The path names no file the test writes; only the list entry is passed on.
        media.setPath("/sdcard/none.jpg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The extras are "type" = 2 and "selecteMediadList", the one-item ArrayList. setup() takes
        // the screen through create, start and resume.
        return Robolectric.buildActivity(DynamicPublishOneActivity.class,
                new Intent(main, DynamicPublishOneActivity.class).putExtra("type", 2).putExtra("selecteMediadList", picked))
                .setup().get();
    }

    @Test
    public void topicsPlaceAndChecksThenPublish() throws InterruptedException {
        User me = member("13710000141", "小明");
        List<String> titles = new ArrayList<>();
        // Four topics, one more than the limit of three, so the last pick is refused.
        Collections.addAll(titles, "爬山", "看海", "骑行", "露营");
        List<String> ids = new ArrayList<>();
        for (String title : titles) {
            ids.add(feed().addTopic(title).id);
        }
        DynamicPublishOneActivity one = openWithAPicture();
        pick(one, "爬山");
        // The same title a second time gives the duplicate toast and adds nothing.
        pick(one, "爬山");
        awaitToast("您已经选择过该标签了");
        pick(one, "看海");
        pick(one, "骑行");
        // The fourth distinct topic is refused, leaving 爬山, 看海 and 骑行.
        pick(one, "露营");
        awaitToast("最多只能选择三个标签");
        clickText(one.getWindow().getDecorView(), "完成");
        Intent handed = nextIntent(DynamicPublishActivty.class);
        // Three topics are handed on: the duplicate and the fourth were not added.
        assertEquals(3, ((List<?>) handed.getSerializableExtra("topicList")).size());
    }

    @Test
    public void topicPopupListsTheTopicsUsedBefore() throws InterruptedException {
        User me = member("13710000142", "小红");
        // The history maps a member id to an ordered set of topic ids. Here one new topic becomes
        // this member's whole history.
        feed().history.put(me.id, new LinkedHashSet<>(Collections.singletonList(feed().addTopic("徒步").id)));
        DynamicPublishOneActivity one = openWithAPicture();
        click(one.findViewById(R.id.dynamic_publish_one_label));
        RecyclerView history = dialog(one, DialogTopicChoose.class).findViewById(R.id.popupwindow_topic_choose_history);
        // The popup's history list holds exactly that one topic.
        assertEquals(1, history.getAdapter().getItemCount());
    }
}
