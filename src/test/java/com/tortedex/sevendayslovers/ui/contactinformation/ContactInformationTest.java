package com.tortedex.sevendayslovers.ui.contactinformation;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.HomeTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;

/** The contact page the old home opens for a member whose jump_flag is "1": 不再提醒 in its bar tells the server. */
@RunWith(RobolectricTestRunner.class)
public class ContactInformationTest {

    @Before
    public void setUp() {
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    @Test
    public void noMoreRemindersInTheBarClosesThePage() throws Exception {
        User me = HomeTestSupport.device("13610000421", "阿廿", "1");
        me.set("jump_flag", "1");
        MainActivity main = HomeTestSupport.startMain();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commitNow();
        BaseFragmentActivity page = HomeTestSupport.open(BaseFragmentActivity.class);
        click(AppTestSupport.awaitText(page, "不再提醒"));
        waitFor("jump_contact 3", () -> "3".equals(me.get("jump_flag")));
        waitFor("the page closes", page::isFinishing);
    }
}
