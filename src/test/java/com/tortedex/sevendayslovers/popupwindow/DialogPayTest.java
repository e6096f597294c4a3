package com.tortedex.sevendayslovers.popupwindow;

import android.content.Intent;
import android.view.View;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.main.myself.album.AlbumActivity;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.User;

import static com.tortedex.sevendayslovers.AppTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.await;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.awaitText;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.dialog;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.nextIntent;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.open;
import static com.tortedex.sevendayslovers.ui.main.myself.account.MoneySteps.startAs;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 141: the diamond-spend confirmation (chaotic_dry) lets the spend through only when the diamonds suffice. */
@RunWith(RobolectricTestRunner.class)
public class DialogPayTest {

    @After
    public void tearDown() {
        AppTestSupport.clearActivityStack();
    }

    @Test
    public void unmaskIsPaidOnlyWithEnoughDiamonds() throws Exception {
        User me = startAs("13920000071", "看相册");
        me.set("diamond", "5");
        User other = AppTestSupport.server().addUser("13920000072", "abc123", 3);
        other.avatarOriginal = "/uploads/face.jpg";
        other.set("avatar_url", "/uploads/mask.jpg");
        // Another member's album, as StartAlbumActivity(buid, num) opens it.
        AlbumActivity album = open(AlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("buid", other.id).putExtra("num", "0"));
        View unmask = album.findViewById(R.id.header_album_other_jiemian);

        click(unmask);
        View pay = dialog(album, DialogPay.class);
        awaitText(pay, "20钻石");
        awaitText(pay, "5钻石");
        assertFalse("5 diamonds do not cover 20", pay.findViewById(R.id.popupwindow_pay_submit).isEnabled());
        click(pay.findViewById(R.id.popupwindow_pay_diamondtask));
        nextIntent(DiamondTaskActivity.class);

        me.set("diamond", "50");
        click(unmask);
        View again = dialog(album, DialogPay.class);
        awaitText(again, "50钻石");
        click(again.findViewById(R.id.popupwindow_pay_submit));
        assertTrue("unmasked for 20 diamonds", AppTestSupport.awaitState(() -> "30".equals(me.get("diamond"))));
    }
}
