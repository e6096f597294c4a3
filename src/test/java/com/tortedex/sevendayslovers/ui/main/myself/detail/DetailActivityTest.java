package com.tortedex.sevendayslovers.ui.main.myself.detail;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.User;

/** Job 81: my detail page, opened from the avatar on the me tab, shows my profile from user_homepage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DetailActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void avatarOpensMyProfile() throws InterruptedException {
        User me = MeSteps.member("13910000021", "阿杰", 0);
        me.set("self_info", "爱笑");
        MainActivity main = MeSteps.meTab();
        AppTestSupport.awaitText(main, "UID:" + me.id);
        AppTestSupport.click(main.findViewById(R.id.fragment_myself_avatar));
        DetailActivity detail = MeSteps.next(DetailActivity.class);
        AppTestSupport.awaitText(detail, "UID:" + me.id);
        AppTestSupport.awaitText(detail, "爱笑");
        AppTestSupport.awaitText(detail, "粉丝：0");
    }
}
