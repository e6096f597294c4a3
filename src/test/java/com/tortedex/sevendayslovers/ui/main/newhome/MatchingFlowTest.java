/*
 * Runs the home matching flow through its screens in order: preference form, sign-up, waiting and
 * result. Each screen is entered from the home header banner, whose text follows the member's
 * matching state. HomeTestSupport.reset and tearDown run around every test, and server state such
 * as the signed-up set and CP records is read through AppTestSupport.read. Pairing is arranged on
 * the server by putting this member in the signed-up set and then having a woman sign up.
 * pairedWith wraps that setup, and openResult handles the double tap the result banner needs.
 */
package com.tortedex.sevendayslovers.ui.main.newhome;

import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.main.HomeTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.cp.CPActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.matching.MatchingActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.preference.PreferenceActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.result.ResultActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.wait.WaitActivity;
import com.tortedex.sevendayslovers.ui.user.edit.EditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.startMain;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.texts;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.view;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Matching: preference (job 26), sign-up (27), waiting (28), result accepted or refused (29). */
@RunWith(RobolectricTestRunner.class)
public class MatchingFlowTest {

    @Before
    public void setUp() {
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    /** Submit stays disabled until both the CP type and the area are chosen; saving goes on to matching. */
    @Test
    public void preferenceNeedsBothChoicesThenSavesAndOpensMatching() throws Exception {
        // The last argument is the gender code; pairedWith uses "2" for the woman.
        User me = HomeTestSupport.device("13610000201", "阿一", "1");
        MainActivity main = startMain();
        waitFor("the idle banner", texts(main, R.id.header_home_is_pcw, "CP匹配"));
        click(view(main, R.id.header_home_root));
        PreferenceActivity preference = open(PreferenceActivity.class);
        // Waits for the saved ages to load before checking the button, whose state depends on the
        // loaded choices.
        waitFor("the saved (default) ages", texts(preference, R.id.activity_home_preference_age, "20岁 至 30岁"));
        TextView submit = view(preference, R.id.activity_home_preference_submit);
        assertFalse(submit.isEnabled());
        click(view(preference, R.id.activity_home_preference_gender_yixing));
        assertFalse("area still empty", submit.isEnabled());
        // Choosing the unrestricted city fills the area; with both choices made, submit becomes
        // enabled.
        click(view(preference, R.id.activity_home_preference_city_buxian));
        click(submit);
        open(MatchingActivity.class);
        // The server then holds cp_type 1 from the gender choice, tendency_area 3 from the city
        // choice and the default ages as "20,30".
        assertEquals("1", AppTestSupport.field(me, "cp_type"));
        assertEquals("3", AppTestSupport.field(me, "tendency_area"));
        assertEquals("20,30", AppTestSupport.field(me, "tendency_age"));
    }

    @Test
    public void signUpJoinsTheRoundAndOpensWaiting() throws Exception {
        User me = HomeTestSupport.device("13610000202", "阿二", "1");
        // With saved preferences, the banner leads straight to MatchingActivity instead of the
        // preference form.
        HomeTestSupport.preferences(me);
        MainActivity main = startMain();
        waitFor("the idle banner", texts(main, R.id.header_home_is_pcw, "CP匹配"));
        click(view(main, R.id.header_home_root));
        MatchingActivity matching = open(MatchingActivity.class);
        waitFor("the round", texts(matching, R.id.activity_matching_new_time, "每晚20:00公布匹配结果"));
        click(view(matching, R.id.activity_matching_new_sign_up));
        open(WaitActivity.class);
        // Sign-up puts the member's id into the server's signed-up set.
        assertTrue(AppTestSupport.read(() -> HomeTestSupport.home().signedUp.contains(me.id)));
    }

    /**
     * The waiting screen shows the match rate and its shortcuts to the tasks, to VIP and to the profile's 高级资料;
     * giving up (after the confirm) leaves the round.
     */
    @Test
    public void waitingShowsTheRateAndGivingUpLeavesTheRound() throws Exception {
        User me = HomeTestSupport.device("13610000203", "阿三", "1");
        HomeTestSupport.preferences(me);
        // Adding the id directly puts the member in the round without the sign-up screen, so the
        // banner shows the waiting state.
        HomeTestSupport.home().signedUp.add(me.id);
        MainActivity main = startMain();
        waitFor("the waiting banner", HomeTestSupport.waitingBanner(main));
        click(view(main, R.id.header_home_root));
        WaitActivity wait = open(WaitActivity.class);
        waitFor("the rate", texts(wait, R.id.activity_matching_wait_success_rate, "25%"));
        // Each shortcut is the parent of its label. After each tap the test checks which screen
        // opened, while the waiting screen stays underneath for the next tap.
        click((View) AppTestSupport.awaitText(wait, "做任务").getParent());
        open(DiamondTaskActivity.class);
        click((View) AppTestSupport.awaitText(wait, "开通星级服务").getParent());
        AppTestSupport.awaitText(open(BaseFragmentActivity.class), "星级服务");
        click((View) AppTestSupport.awaitText(wait, "完善高级资料").getParent());
        open(EditActivity.class);
        click(view(wait, R.id.activity_matching_wait_give_up));
        // Confirming the dialog is what sends the give-up; the toast, the finish and the removal
        // from the round all follow from it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_helper_confirm));
        waitForToast("已放弃本轮报名");
        assertTrue(wait.isFinishing());
        assertFalse(AppTestSupport.read(() -> HomeTestSupport.home().signedUp.contains(me.id)));
    }

    /** Both accept: the partner first, then this member on the result screen; the CP forms and its space opens. */
    @Test
    public void acceptingAMatchTheOtherAcceptedFormsTheCp() throws Exception {
        User me = HomeTestSupport.device("13610000204", "阿四", "1");
        User her = pairedWith(me, "13610000205");
        ResultActivity result = openResult();
        // The partner accepts first through sign_in with type 1 and an empty other_side_code, so
        // this member's accept completes the CP.
        HomeTestSupport.call(her, "sign_in", "by_user_id", me.id, "type", "1", "other_side_code", "");
        click(view(result, R.id.activity_matching_result_sign_in_1));
        waitForToast("组成CP成功");
        CPActivity space = open(CPActivity.class);
        // The CP is looked up by this member's id. It must be active, its id must reach CPActivity
        // as the cp_id extra, and the member's cp_status must be 1.
        HomeActions.Cp cp = AppTestSupport.read(() -> HomeTestSupport.home().cpOf(me.id));
        assertTrue(AppTestSupport.read(cp::active));
        assertEquals(cp.id, space.getIntent().getStringExtra("cp_id"));
        assertEquals("1", AppTestSupport.field(me, "cp_status"));
    }

    /** Refusing (after the confirm) ends the pairing for both. */
    @Test
    public void refusingAMatchEndsThePairing() throws Exception {
        final User me = HomeTestSupport.device("13610000206", "阿六", "1");
        User her = pairedWith(me, "13610000207");
        ResultActivity result = openResult();
        // This button refuses the match and first asks for confirmation.
        click(view(result, R.id.activity_matching_result_sign_in_2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_helper_confirm));
        // Polls the server until the member has no CP record; the partner's record is then checked
        // to be gone too.
        waitFor("the pairing to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.read(() -> HomeTestSupport.home().cpOf(me.id) == null);
            }
        });
        assertNull(AppTestSupport.read(() -> HomeTestSupport.home().cpOf(her.id)));
    }

    /** Signs this member up and pairs them with a woman who signs up next. */
    private static User pairedWith(User me, String phone) throws Exception {
        // The nickname is 小 followed by the phone from index 9 on, which for an 11-digit number is
        // its last two digits, e.g. "05".
        User her = HomeTestSupport.member(phone, "小" + phone.substring(9), "2");
        HomeTestSupport.preferences(me);
        HomeTestSupport.preferences(her);
        // The member must already be in the round when she calls sign_up, so that her sign-up
        // pairs the two.
        HomeTestSupport.home().signedUp.add(me.id);
        HomeTestSupport.call(her, "sign_up");
        return her;
    }

    /** The banner of a pending result ("匹配结果") opens the result screen (its listener arms on the first tap). */
    private static ResultActivity openResult() throws Exception {
        MainActivity main = startMain();
        waitFor("the result banner", texts(main, R.id.header_home_is_pcw, "匹配结果"));
        click(view(main, R.id.header_home_root));
        // The second tap is the one that opens ResultActivity.
        click(view(main, R.id.header_home_root));
        ResultActivity result = open(ResultActivity.class);
        // Waits until the result value shows, so the accept and refuse buttons are ready for the
        // caller.
        waitFor("the accept buttons", texts(result, R.id.activity_matching_result_value, "匹配结果"));
        return result;
    }
}
