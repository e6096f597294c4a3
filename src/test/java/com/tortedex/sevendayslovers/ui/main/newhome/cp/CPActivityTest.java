/*
 * Robolectric tests of the CP space. openSpace seeds a member and a partner, forms a CP of a given
 * age, and opens the space through the home banner. Each test then acts on the space's buttons and
 * checks both the screen and the server's CP or user fields. Changes made straight on the server,
 * such as a punch or the partner's keep-on choice, are followed by onEventEvent(null), after which
 * the tests wait for the screen to show them. The fields me, her and cp are set by openSpace, so
 * it must run first in each test. field reads the calendar screen's private members by reflection.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.cp;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.standin.NimStandIn;
import com.tortedex.sevendayslovers.AppTestSupport;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.CalendaResultList;
import com.tortedex.sevendayslovers.popupwindow.DialogTaskNew;
import com.tortedex.sevendayslovers.ui.main.HomeTestSupport;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.DynamicPublishActivty;
import com.tortedex.sevendayslovers.ui.main.home.calendar.CalendarActivity;
import com.tortedex.sevendayslovers.ui.main.home.newdetail.NewDetailActivity;
import com.tortedex.sevendayslovers.ui.main.message.updata_cp_name.UpdataCPNameActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MeSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import standin.server.HomeActions;
import standin.server.User;

import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.click;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.dialogView;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.open;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.startMain;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.texts;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.view;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitFor;
import static com.tortedex.sevendayslovers.ui.main.HomeTestSupport.waitForToast;
import static com.tortedex.sevendayslovers.ui.main.dynamic.FeedSteps.clickText;
import static com.tortedex.sevendayslovers.ui.main.message.MessageTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CP space: partner and days, clock-in and remind (job 30), keep on (31), break up (32), rename (33), calendar (34). */
@RunWith(RobolectricTestRunner.class)
public class CPActivityTest {

    /**
     * Filled by openSpace and read by the test that called it. They hold the member, the partner
     * and the server-side CP record.
     */
    private User me;
    private User her;
    private HomeActions.Cp cp;

    @Before
    public void setUp() {
        HomeTestSupport.reset();
    }

    @After
    public void tearDown() {
        HomeTestSupport.tearDown();
    }

    /** A CP in its day (1 = the day it formed), opened from the home banner. */
    private CPActivity openSpace(String phone, int day) throws Exception {
        // phone.substring(9) takes the last two digits of an 11-digit number. For example
        // "13610000301" gives "01", so the member, the partner and the CP are named from it and
        // each test's users stay distinct.
        me = HomeTestSupport.device(phone, "阿" + phone.substring(9), "1");
        HomeTestSupport.preferences(me);
        // The partner's phone is the member's plus one, parsed as long because an 11-digit number
        // overflows int. For example "13610000301" becomes "13610000302".
        her = HomeTestSupport.member(String.valueOf(Long.parseLong(phone) + 1), "小" + phone.substring(9), "2");
        // day counts the formation day as 1, so day - 1 is the number of days already passed: day
        // 1 forms the CP today and day 3 passes 2.
        cp = HomeTestSupport.home().formCp(me, her, day - 1);
        cp.name = "CP" + phone.substring(9);
        MainActivity main = startMain();
        // The banner must show this CP before it is tapped; otherwise the tap could reach the idle
        // banner and open the preference screen.
        waitFor("the CP banner", texts(main, R.id.header_home_cp_name, cp.name));
        click(view(main, R.id.header_home_root));
        CPActivity space = open(CPActivity.class);
        // The space's name view fills in asynchronously. Waiting for it ensures the returned
        // screen has loaded this CP.
        waitFor("the CP space", texts(space, R.id.activity_matching_cp_name, cp.name));
        return space;
    }

    /**
     * Days together and the week's clock-ins; after this member clocked in, the button reminds the partner. The
     * avatars open the partner's page.
     */
    @Test
    public void spaceShowsTheWeekAndRemindsThePartner() throws Exception {
        // Day 3, so the duration reads "3天" and today sits at row 2 of the seven-row week.
        CPActivity space = openSpace("13610000301", 3);
        click(view(space, R.id.activity_matching_cp_avatar_layout));
        assertEquals(her.id, open(NewDetailActivity.class).getIntent().getStringExtra("byUserId"));
        // The member clocks in on the server directly. The open space sees it only after the
        // onEventEvent(null) call that follows.
        HomeTestSupport.home().punch(me.id, null);
        space.onEventEvent(null);
        waitFor("my clock-in", texts(space, R.id.activity_matching_cp_pcw, "提醒Ta打卡"));
        assertEquals("3天", ((TextView) view(space, R.id.activity_matching_cp_duration)).getText().toString());
        RecyclerView week = view(space, R.id.activity_matching_cp_pcw_recycler);
        assertEquals(7, week.getAdapter().getItemCount());
        // Only today's row names its state (I clocked in, Ta not yet); past days show no state label.
        waitFor("today's state", () -> week.findViewHolderForAdapterPosition(2) != null
                && week.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_pcw_status_wydk).isShown());
        View today = week.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(today.findViewById(R.id.item_pcw_status_twdk).isShown());
        assertFalse(today.findViewById(R.id.item_pcw_status_ywc).isShown());
        for (int day = 0; day < 2; day++) {
            View past = week.findViewHolderForAdapterPosition(day).itemView;
            for (int label : new int[]{R.id.item_pcw_status_wydk, R.id.item_pcw_status_twdk, R.id.item_pcw_status_ywc}) {
                assertFalse(past.findViewById(label).isShown());
            }
        }
        // Once this member has clocked in, the same button reminds the partner instead of opening
        // the task dialog.
        click(view(space, R.id.activity_matching_cp_pcw));
        waitForToast("已提醒Ta打卡");
        // One tap must record exactly one reminder on the server's CP record.
        assertEquals(1, (int) AppTestSupport.read(() -> cp.reminds));
    }

    /** The day's task is clocked in with text only; the space then shows today clocked in by me. */
    @Test
    public void clockInFromTheDaysTaskCountsForToday() throws Exception {
        // Day 2 with no clock-in yet, so the button still offers today's clock-in.
        final CPActivity space = openSpace("13610000303", 2);
        assertEquals("今日打卡", ((TextView) view(space, R.id.activity_matching_cp_pcw)).getText().toString());
        click(view(space, R.id.activity_matching_cp_pcw));
        // The task dialog is a fragment, so it is found among the space's support fragments rather
        // than by a view lookup.
        waitFor("the task dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : space.getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogTaskNew) {
                        return true;
                    }
                }
                return false;
            }
        });
        RecyclerView tasks = (RecyclerView) dialogView(space, R.id.popupwindow_task_new_recycler);
        // The dialog lists three tasks; the first row's root is the tap target that leads to the
        // publish screen.
        assertEquals(3, tasks.getAdapter().getItemCount());
        click(row(tasks, 0).itemView.findViewById(R.id.item_popupwindow_task_new_root));
        DynamicPublishActivty publish = open(DynamicPublishActivty.class);
        ((EditText) view(publish, R.id.dynamic_publish_content)).setText("今天一起散步了");
        clickText(publish.getWindow().getDecorView(), "发布");
        // The publish screen finishing is taken as the sign that the post went through, before the
        // space is told to reload.
        waitFor("published", () -> publish.isFinishing());
        space.onEventEvent(null);
        waitFor("today clocked in by me", texts(space, R.id.activity_matching_cp_pcw, "提醒Ta打卡"));
    }

    /**
     * Day 7: "继续CP并打卡" keeps the CP on (is_keep_on_cp 2) and asks for the day's task; after the partner chose to
     * end it, "继续CP关系" turns that choice back into keeping on.
     */
    @Test
    public void seventhDayKeepsTheCpOn() throws Exception {
        // On day 7 the button offers to keep the CP on, and the hint says it carries on by itself
        // after 7 days.
        CPActivity space = openSpace("13610000305", 7);
        assertEquals("继续CP并打卡", ((TextView) view(space, R.id.activity_matching_cp_pcw)).getText().toString());
        assertEquals("满7天候将自动延续CP关系", ((TextView) view(space, R.id.home_hint_layout_7)).getText().toString());
        click(view(space, R.id.activity_matching_cp_pcw));
        waitForToast("已选择延续CP关系");
        // After the tap the CP's keepOn field holds "2".
        assertEquals("2", AppTestSupport.read(() -> cp.keepOn));

        // The partner sends keep_on "1" on the server. After the reload, the button and hint
        // switch to the ended state checked next.
        HomeTestSupport.call(her, "is_keep_on_cp", "cp_id", cp.id, "keep_on", "1");
        space.onEventEvent(null);
        waitFor("the partner's end choice", texts(space, R.id.activity_matching_cp_pcw, "继续CP关系"));
        assertEquals("你或Ta已选择结束CP，满7天后关系结束、打卡终止",
                ((TextView) view(space, R.id.home_hint_layout_7)).getText().toString());
        // Tapping again sets keepOn back to "2", and the button returns to the plain clock-in
        // label.
        click(view(space, R.id.activity_matching_cp_pcw));
        waitFor("kept on again", texts(space, R.id.activity_matching_cp_pcw, "今日打卡"));
        assertEquals("2", AppTestSupport.read(() -> cp.keepOn));
    }

    /** The space's 更多 picture, found by its word lying on it (a tap on the word lands on it): 修改CP名 and 解除CP. */
    private static View more(CPActivity space) throws InterruptedException {
        return MeSteps.labelled(space.getWindow().getDecorView(), R.id.activity_matching_cp_more, "更多");
    }

    @Test
    public void breakingUpAfterBothConfirmsEndsTheCp() throws Exception {
        // Breaking up takes three taps: the menu item, the dialog's confirm, then the confirm on
        // the helper dialog found as Robolectric's latest dialog.
        CPActivity space = openSpace("13610000307", 4);
        click(more(space));
        click(dialogView(space, R.id.dialog_home_more_relievecp));
        click(dialogView(space, R.id.dialog_home_relievecp_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_helper_confirm));
        waitForToast("已解除CP关系");
        // The space closes itself, the server's CP is no longer active, and the partner's
        // cp_status drops to "0".
        assertTrue(space.isFinishing());
        assertFalse(AppTestSupport.read(cp::active));
        assertEquals("0", AppTestSupport.field(her, "cp_status"));
    }

    /** The new name needs at least 2 characters; the partner gets a tip message in the chat. */
    @Test
    public void renameNeedsTwoCharactersAndTellsThePartner() throws Exception {
        CPActivity space = openSpace("13610000309", 1);
        click(more(space));
        click(dialogView(space, R.id.dialog_home_more_update_cp_name));
        UpdataCPNameActivity rename = open(UpdataCPNameActivity.class);
        EditText name = view(rename, R.id.updata_cp_name_edit);
        TextView submit = view(rename, R.id.updata_cp_name_submit);
        // Submit starts disabled with the field empty. " 甜 " keeps it disabled even though its raw
        // length is 3, so the check does not go by raw length.
        assertFalse(submit.isEnabled());
        name.setText(" 甜 ");
        assertFalse(submit.isEnabled());
        name.setText("甜甜圈");
        click(submit);
        waitForToast("修改成功");
        assertEquals("甜甜圈", AppTestSupport.read(() -> cp.name));
        // The rename must leave exactly one P2P message in the partner's session.
        assertEquals(1, NimStandIn.queryMessages(her.id, SessionTypeEnum.P2P).size());
    }

    /** The calendar opens on this month; today is a CP day this member clocked in (text only), listed until it is deleted. */
    @Test
    public void calendarShowsTheMonthWithTheCpDays() throws Exception {
        CPActivity space = openSpace("13610000311", 1);
        // Clocking in happens on the server with a text-only message before the calendar opens, so
        // today has an entry to show and later delete.
        HomeTestSupport.call(me, "punch_card", "ct_id", "11", "msg", "第一天打卡");
        click(view(space, R.id.activity_matching_cp_duration_lianxu_layout));
        final CalendarActivity calendar = open(CalendarActivity.class);
        // The month header is a list header; the screen keeps it and its day grid in private fields.
        final TextView month = (TextView) field(calendar, "header_calenda_time");
        final BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) field(calendar, "calendarTimeRecyclerAdapter");
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), month.getText().toString());
        final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Today's grid item must carry flag "1" and pcw_status "2", the values this test takes to
        // mean a CP day this member clocked in. If today is not in the grid, the poll keeps
        // returning false.
        waitFor("today clocked in by me", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Object item : grid.getData()) {
                    CalendaResultList day = (CalendaResultList) item;
                    if (today.equals(day.getDate())) {
                        return "1".equals(day.getFlag()) && "2".equals(day.getPcw_status());
                    }
                }
                return false;
            }
        });
        // 月历 hides the month grid, and a second tap on it brings the grid back.
        View header = (View) month.getParent();
        View days = header.findViewById(R.id.header_calenda_time_recycler);
        View monthly = header.findViewById(R.id.header_calenda_time_recycler_show);
        AppTestSupport.click(monthly);
        assertFalse(days.isShown());
        AppTestSupport.click(monthly);
        assertTrue(days.isShown());
        // Today's list holds the one clock-in made above.
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) field(calendar, "topicListAdapter");
        waitFor("my clock-in listed", () -> list.getData().size() == 1);
        // The row's more button opens a menu whose popupwindow_myself_more_one item deletes the
        // entry, as the 删除成功 toast confirms.
        waitFor("the day's own images list", () -> calendar.fragmentListTopicList.getAdapter() != null);
        click(row(calendar.fragmentListRecycler, 1).itemView.findViewById(R.id.item_topic_more));
        click(dialogView(calendar, R.id.popupwindow_myself_more_one));
        waitForToast("删除成功");
        // The calendar is reopened from the space to check what the server now returns.
        // pcwDetailDaysResult becoming non-null marks today's details as loaded.
        click(view(space, R.id.activity_matching_cp_duration_lianxu_layout));
        CalendarActivity again = open(CalendarActivity.class);
        waitFor("the day reloaded", () -> field(again, "pcwDetailDaysResult") != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) field(again, "topicListAdapter")).getData().size());
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException here.
     */
    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
