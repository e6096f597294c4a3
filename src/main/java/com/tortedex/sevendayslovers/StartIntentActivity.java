/*
 * Routes every screen launch in the app through one stateless object: each public method fills an
 * explicit intent with the extras its target reads and hands it to a few private helpers. Those
 * helpers look up the launching activity again on each call through top(), so nothing about the
 * current screen is cached and callers pass no context. Methods that take a request code, or fix
 * one such as 1 or 2, go through startForResult, and the answer reaches onActivityResult of that
 * same activity. Topic, media and address lists are copied before they go into an intent.
 */
package com.tortedex.sevendayslovers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.tortedex.sevendayslovers.bean.FlashWithRecommend;
import com.tortedex.sevendayslovers.bean.GetWithdraw;
import com.tortedex.sevendayslovers.bean.Help;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.MemberMoneyLog;
import com.tortedex.sevendayslovers.bean.Notification;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.ui.DialogActivity;
import com.tortedex.sevendayslovers.ui.base.BaseFragmentActivity;
import com.tortedex.sevendayslovers.ui.custommade.one.OneActivity;
import com.tortedex.sevendayslovers.ui.custommade.three.ThreeActivity;
import com.tortedex.sevendayslovers.ui.custommade.two.TwoActivity;
import com.tortedex.sevendayslovers.ui.entry.login.LoginActivity;
import com.tortedex.sevendayslovers.ui.entry.login.questions.LoginQuestionsActivity;
import com.tortedex.sevendayslovers.ui.getvip.GetVipActivity;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.at.AtFriendListActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.clock.ClockListActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.commentreply.CommentReplyActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.report.ReportActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.notice.NoticeListActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.DynamicPublishActivty;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.chooseaddress.ChooseAddressActivty;
import com.tortedex.sevendayslovers.ui.main.dynamic.publish.choosetopic.ChooseTopicActivty;
import com.tortedex.sevendayslovers.ui.main.dynamic.topiclist.TopicListActivity;
import com.tortedex.sevendayslovers.ui.main.home.calendar.CalendarActivity;
import com.tortedex.sevendayslovers.ui.main.home.newdetail.NewDetailActivity;
import com.tortedex.sevendayslovers.ui.main.message.friend.FriendActivity;
import com.tortedex.sevendayslovers.ui.main.message.friend.applylist.applydetail.ApplyDetailActivity;
import com.tortedex.sevendayslovers.ui.main.message.jiemian.JieMianListActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.ManifestoActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney.CommitmentMoneyActivity;
import com.tortedex.sevendayslovers.ui.main.message.manifesto.pay.ManifestoPayActivity;
import com.tortedex.sevendayslovers.ui.main.message.notification.NotificationActivity;
import com.tortedex.sevendayslovers.ui.main.message.notification.detail.NotificationDetailActivity;
import com.tortedex.sevendayslovers.ui.main.message.search.SearchActivity;
import com.tortedex.sevendayslovers.ui.main.message.updata_cp_name.UpdataCPNameActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.bind.BindAlipayActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.code.InputBindAlipayCodeActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.rule.RuleActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.statement.StatementActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.statement.details.StatementDetailsActivity;
import com.tortedex.sevendayslovers.ui.main.myself.account.withdrawdeposit.WithdrawDepositActivity;
import com.tortedex.sevendayslovers.ui.main.myself.album.AlbumActivity;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;
import com.tortedex.sevendayslovers.ui.main.myself.education.EducationActivity;
import com.tortedex.sevendayslovers.ui.main.myself.education.result.EducationResultActivity;
import com.tortedex.sevendayslovers.ui.main.myself.fangke.FangKeActivity;
import com.tortedex.sevendayslovers.ui.main.myself.idcard.IDCardActivity;
import com.tortedex.sevendayslovers.ui.main.myself.idcard.result.IDCardResultActivity;
import com.tortedex.sevendayslovers.ui.main.myself.jiemian.JieMianActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.cp.CPActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.preference.PreferenceActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.result.ResultActivity;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.MyWalletActivity;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records.RecordsActivity;
import com.tortedex.sevendayslovers.ui.start.StartActivity;
import com.tortedex.sevendayslovers.ui.user.edit.EditActivity;
import com.tortedex.sevendayslovers.ui.user.invitefriend.InviteFriendActivity;
import com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook.AddressBookListActivity;
import com.tortedex.sevendayslovers.ui.user.invitefriendlist.InviteFriendListActivity;
import com.tortedex.sevendayslovers.ui.user.setting.SettingActivity;
import com.tortedex.sevendayslovers.ui.user.setting.accountmanagement.AccountManagementActivity;
import com.tortedex.sevendayslovers.ui.user.setting.black.BlackListActivity;
import com.tortedex.sevendayslovers.ui.user.setting.help.HelpActivity;
import com.tortedex.sevendayslovers.ui.user.setting.help.detail.HelpDetailActivity;
import com.tortedex.sevendayslovers.ui.utils.MerchantsInActivity;
import com.tortedex.sevendayslovers.ui.utils.MultiEditorActivity;
import com.tortedex.sevendayslovers.ui.utils.SingleEditorActivity;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens every screen of the app. Each StartXxx method builds the intent with the extras the target
 * screen reads and starts it from the activity on top of ActivityStack. Where an int argument is a
 * request code the screen is started for a result, so the result comes back to that top activity
 * (MainActivity, BaseFragmentActivity and the edit screen pass it on to their fragments).
 * <p>
 * Screens that exist in several packages are written with their full names.
 */
public class StartIntentActivity {

    /**
     * Created eagerly when the class loads; the class has no instance fields, so every caller
     * shares this object and nothing else.
     */
    private static final StartIntentActivity INSTANCE = new StartIntentActivity();

    private StartIntentActivity() {
    }

    /**
     * Returns the one shared instance every time; it sets nothing up and may be called any number
     * of times.
     */
    public static StartIntentActivity init() {
        return INSTANCE;
    }

    /**
     * The most recently created activity that is still alive. A screen that has called finish()
     * stays in ActivityStack until its onDestroy; it is skipped, because a screen started for a
     * result from it would lose that result (login help closing while the login screen opens the
     * password reset).
     */
    private static Activity top() {
        // The first entry of the list that is not finishing wins, so the order in which
        // ActivityStack returns its list decides which activity launches.
        for (Activity activity : ActivityStack.getInstance().getList()) {
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // Reached when the list is empty or every entry is finishing; whatever getIndexActivity
        // returns is then used without a further check.
        return ActivityStack.getInstance().getIndexActivity();
    }

    /**
     * An explicit intent with the top activity as its context; top() is looked up here and again
     * in start(), with nothing in between that changes the stack.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(top(), cls);
    }

    /**
     * Plain start: no result comes back, so targets opened this way report nothing to their
     * caller.
     */
    private static void start(Intent intent) {
        top().startActivity(intent);
    }

    private static void start(Class<?> cls) {
        start(intent(cls));
    }

    /**
     * The answer arrives in onActivityResult of the activity top() returns here; by Android's
     * rules only a request code of 0 or more is returned there.
     */
    private static void startForResult(Intent intent, int requestCode) {
        top().startActivityForResult(intent, requestCode);
    }

    /**
     * Lists are copied so the opened screen can change its own list without touching the caller's.
     */
    private static <T> ArrayList<T> copy(List<T> list) {
        // Shallow copy: the elements are shared and only the list is new. copy(null) gives an
        // empty list, so the target never reads a null list; copy([a, b]) gives a new [a, b].
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    // ------------------------------------------------------------------ start / entry

    /**
     * Back to the splash screen after a logout or a forced logout: the splash opens as the root of
     * a new task and every activity held by ActivityStack is finished.
     */
    public void StartStartActivity() {
        // Built and started before ActivityStack is cleared, so top() still finds a live activity
        // to start from; clearing first would leave only whatever getIndexActivity returns.
        Intent intent = intent(StartActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the splash the only activity of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(intent);
        ActivityStack.getInstance().clearActivity();
    }

    public void StartLoginActivity() {
        start(LoginActivity.class);
    }

    /**
     * LoginActivity gets result 5 under this request code when the user wants to reset the password.
     */
    public void StartLoginQuestionsActivity(String phone, int requestCode) {
        // The phone number travels as the "phone" extra; the answer comes back under the caller's
        // own request code.
        startForResult(intent(LoginQuestionsActivity.class).putExtra("phone", phone), requestCode);
    }

    public void StartMainActivity() {
        start(MainActivity.class);
    }

    public void StartOneActivity() {
        start(OneActivity.class);
    }

    public void StartTwoActivity() {
        start(TwoActivity.class);
    }

    public void StartThreeActivity() {
        start(ThreeActivity.class);
    }

    // register

    public void StartInputPhoneNumActivity(String phone) {
        // Registration steps are started plainly: each one passes the phone number forward, and
        // the password step also the verification code, and nothing comes back as a result.
        start(intent(com.tortedex.sevendayslovers.ui.entry.register.inputphonenum.InputPhoneNumActivity.class)
                .putExtra("phone", phone));
    }

    public void StartInputAuthCodeActivity(String phone) {
        start(intent(com.tortedex.sevendayslovers.ui.entry.register.inputauthcode.InputAuthCodeActivity.class)
                .putExtra("phone", phone));
    }

    public void StartInputPasswordActivity(String phone, String phone_code) {
        start(intent(com.tortedex.sevendayslovers.ui.entry.register.inputpassword.InputPasswordActivity.class)
                .putExtra("phone", phone)
                .putExtra("phone_code", phone_code));
    }

    // forgotten password: each step answers result 1 under request code 1 to the step before

    public void StartForgetInputPhoneNumActivity(String phone, int requestCode) {
        // Only this first step takes the caller's request code, which it also hands over as the
        // "requestCode" extra; the later steps always use 1.
        startForResult(intent(com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum.InputPhoneNumActivity.class)
                .putExtra("phone", phone)
                .putExtra("requestCode", requestCode), requestCode);
    }

    public void StartForgetInputAuthCodeActivity(String phone) {
        startForResult(intent(com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode.InputAuthCodeActivity.class)
                .putExtra("phone", phone), 1);
    }

    public void StartForgetInputPasswordActivity(String phone, String phone_code) {
        startForResult(intent(com.tortedex.sevendayslovers.ui.entry.forget.inputpassword.InputPasswordActivity.class)
                .putExtra("phone", phone)
                .putExtra("phone_code", phone_code), 1);
    }

    // bind phone: LoginActivity and AccountManagementActivity read the outcome under request code 1

    public void StartBindInputPhoneNumActivity(int type) {
        // The int goes only into the "type" extra; the request code is always 1 whatever the type.
        startForResult(intent(com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputphonenum.InputPhoneNumActivity.class)
                .putExtra("type", type), 1);
    }

    public void StartBindInputAuthCodeActivity(String phone) {
        startForResult(intent(com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode.InputAuthCodeActivity.class)
                .putExtra("phone", phone), 1);
    }

    public void StartBindInputPasswordActivity(String phone, String phone_code) {
        startForResult(intent(com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputpassword.InputPasswordActivity.class)
                .putExtra("phone", phone)
                .putExtra("phone_code", phone_code), 1);
    }

    // change the bound phone: old code -> new number -> new code, each answering under request code 1

    public void StartUpdateBindInputOldInputAuthCodeActivity(String old_phone) {
        // Each step of this chain adds one value to those it got: the old number, then its code,
        // then the new number, so the last step holds all three extras.
        startForResult(intent(com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputoldcode.InputAuthCodeActivity.class)
                .putExtra("old_phone", old_phone), 1);
    }

    public void StartUpdateBindInputPhoneNumActivity(String old_phone, String old_phone_code) {
        startForResult(intent(com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum.InputPhoneNumActivity.class)
                .putExtra("old_phone", old_phone)
                .putExtra("old_phone_code", old_phone_code), 1);
    }

    public void StartUpdateBindInputAuthCodeActivity(String old_phone, String old_phone_code, String new_phone) {
        startForResult(intent(com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputauthcode.InputAuthCodeActivity.class)
                .putExtra("old_phone", old_phone)
                .putExtra("old_phone_code", old_phone_code)
                .putExtra("new_phone", new_phone), 1);
    }

    // ------------------------------------------------------------------ web page

    public void StartMerchantsInActivity(String title, String url) {
        // Title and address of the page, for example one of the Config web paths such as GUIDE.
        start(intent(MerchantsInActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    /**
     * Opens the in-app screen a banner names by class: a full class name, or one relative to the
     * app package when it starts with ".". A name that is no activity of this app opens nothing.
     */
    public void StartIntentActivityAutomatic(String className) {
        // Names that TextUtil.isNull rejects return here, before any activity is looked up.
        if (TextUtil.isNull(className)) {
            return;
        }
        Activity activity = top();
        // A leading dot is joined to the package name, e.g. ".ui.main.MainActivity" in package
        // com.tortedex.sevendayslovers becomes com.tortedex.sevendayslovers.ui.main.MainActivity;
        // any other name is used as given.
        String name = className.startsWith(".") ? activity.getPackageName() + className : className;
        try {
            Class<?> cls = Class.forName(name);
            // A class that exists but is not an Activity subclass is passed over without a
            // message; the intent carries no extras.
            if (Activity.class.isAssignableFrom(cls)) {
                activity.startActivity(new Intent(activity, cls));
            }
        } catch (ClassNotFoundException e) {
            // An unknown class name only prints the stack trace; no screen opens and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------ fragment host / dialogs

    public void StartBaseFragmentActivity(String fragmentName) {
        // Only the fragment name is sent; the "bundle" extra is absent here.
        start(intent(BaseFragmentActivity.class).putExtra("fragmentName", fragmentName));
    }

    /**
     * ServiceFragment reads "title"; AttentionListFragment reads "title" and "by_user_id".
     */
    public void StartBaseFragmentActivity(String fragmentName, String title, String by_user_id) {
        // Both keys are put even when null, and the bundle travels nested under the "bundle"
        // extra, not as top-level extras.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("by_user_id", by_user_id);
        start(intent(BaseFragmentActivity.class)
                .putExtra("fragmentName", fragmentName)
                .putExtra("bundle", bundle));
    }

    public void StartDialogActivity(Bundle bundle) {
        // The caller's bundle is passed through unchanged under the "bundle" extra.
        start(intent(DialogActivity.class).putExtra("bundle", bundle));
    }

    // ------------------------------------------------------------------ home / CP

    public void StartPreferenceActivity(int type, HomeIndexCPStatusResult homeIndexCPStatusResult) {
        // The type and the current CP status travel together; the status object is put as an extra
        // as given.
        start(intent(PreferenceActivity.class)
                .putExtra("type", type)
                .putExtra("homeIndexCPStatusResult", homeIndexCPStatusResult));
    }

    public void StartMatchingNewActivity(HomeIndexCPStatusResult homeIndexCPStatusResult) {
        // Both matching screens share a simple name, so each is written with its full package;
        // only this one receives the CP status.
        start(intent(com.tortedex.sevendayslovers.ui.main.newhome.matching.MatchingActivity.class)
                .putExtra("homeIndexCPStatusResult", homeIndexCPStatusResult));
    }

    public void StartMatchingActivity() {
        start(com.tortedex.sevendayslovers.ui.matching.MatchingActivity.class);
    }

    /**
     * The waiting screen takes its dialog type from the static WaitActivity.bundle.
     */
    public void StartWaitActivity() {
        // No extras are put on this intent, so the static bundle must be set before the call.
        start(com.tortedex.sevendayslovers.ui.main.newhome.wait.WaitActivity.class);
    }

    public void StartResultActivity() {
        start(ResultActivity.class);
    }

    /**
     * The CP id is the only extra.
     */
    public void StartCPActivity(String cp_id) {
        start(intent(CPActivity.class).putExtra("cp_id", cp_id));
    }

    public void StartCalendaActivity(String cp_id) {
        start(intent(CalendarActivity.class).putExtra("cp_id", cp_id));
    }

    public void StartUpdataCPNameActivity() {
        start(UpdataCPNameActivity.class);
    }

    /**
     * The request code is sent twice, as the code and as the "requestCode" extra, so the screen
     * can read which code it was opened with.
     */
    public void StartManifestoActivity(FlashWithRecommend recommend, int requestCode) {
        startForResult(intent(ManifestoActivity.class)
                .putExtra("recommend", recommend)
                .putExtra("requestCode", requestCode), requestCode);
    }

    public void StartManifestoPayActivity(int requestCode, String cp_id) {
        // Same double use of the request code as the manifesto screen, together with the CP id.
        startForResult(intent(ManifestoPayActivity.class)
                .putExtra("requestCode", requestCode)
                .putExtra("cp_id", cp_id), requestCode);
    }

    public void StartCommitmentMoneyActivity() {
        start(CommitmentMoneyActivity.class);
    }

    public void StartGetVipActivity() {
        start(GetVipActivity.class);
    }

    // ------------------------------------------------------------------ dynamic feed

    public void StartDynamicDetailActivity(String d_id, int requestCode) {
        // The request code is also sent as an extra here, while the clock detail below gets only
        // its id.
        startForResult(intent(com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity.class)
                .putExtra("d_id", d_id)
                .putExtra("requestCode", requestCode), requestCode);
    }

    public void StartClockDetailActivity(String pcw_id, int requestCode) {
        // Only "pcw_id" is sent; the request code is not repeated as an extra.
        startForResult(intent(com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail.DetailActivity.class)
                .putExtra("pcw_id", pcw_id), requestCode);
    }

    public void StartClockListActivity(boolean isMe, String cp_id, String ct_id, String cp_task_content) {
        // Four extras and no result: whether the list is the user's own, the CP id, the task id
        // and the task text.
        start(intent(ClockListActivity.class)
                .putExtra("isMe", isMe)
                .putExtra("cp_id", cp_id)
                .putExtra("ct_id", ct_id)
                .putExtra("cp_task_content", cp_task_content));
    }

    public void StartAtFriendListActivity(int requestCode) {
        // No extras are sent; whatever the friend list answers comes back under the given request
        // code.
        startForResult(intent(AtFriendListActivity.class), requestCode);
    }

    public void StartCommentReplyActivity(Review review, String pcw_id, String d_id, int requestCode) {
        // The comment being replied to travels with both ids and the request code, so one screen
        // serves clock and dynamic comments alike.
        startForResult(intent(CommentReplyActivity.class)
                .putExtra("review", review)
                .putExtra("pcw_id", pcw_id)
                .putExtra("d_id", d_id)
                .putExtra("requestCode", requestCode), requestCode);
    }

    public void StartReportActivity(int type, String id, int requestCode) {
        // Report type and the id of the reported item; the answer comes back under the given
        // request code.
        startForResult(intent(ReportActivity.class)
                .putExtra("type", type)
                .putExtra("id", id), requestCode);
    }

    /**
     * The type also serves as request code: the publish screen answers result 1 to it.
     */
    public void StartDynamicPublishActivty(int type, List<Topic> topicList, String address, List<LocalMedia> selecteMediadList) {
        // E.g. type 3 opens the publish screen in mode 3, and its result 1 comes back with request
        // code 3.
        startForResult(publishIntent(type, topicList, address, selecteMediadList), type);
    }

    public void StartDynamicPublishActivty(int type, List<Topic> topicList, String address, List<LocalMedia> selecteMediadList, Task task) {
        // The task is added after the shared intent is built, so the five-argument form differs
        // only by the "task" extra.
        startForResult(publishIntent(type, topicList, address, selecteMediadList).putExtra("task", task), type);
    }

    private static Intent publishIntent(int type, List<Topic> topicList, String address, List<LocalMedia> selecteMediadList) {
        // The casts hold because copy always returns an ArrayList, whatever list the caller
        // passed.
        return intent(DynamicPublishActivty.class)
                .putExtra("type", type)
                .putExtra("topicList", (Serializable) copy(topicList))
                .putExtra("address", address)
                .putExtra("selecteMediadList", (Serializable) copy(selecteMediadList));
    }

    /**
     * The chosen topics come back through EventBus, not as a result.
     */
    public void StartChooseTopicActivty(List<Topic> mTopicList) {
        // The selected topics are copied so the chooser can change its own list.
        start(intent(ChooseTopicActivty.class).putExtra("mTopicList", (Serializable) copy(mTopicList)));
    }

    public void StartChooseAddressActivty(List<String> mAddressList) {
        // putStringArrayListExtra needs an ArrayList; copy supplies one and turns null into an
        // empty list.
        start(intent(ChooseAddressActivty.class).putStringArrayListExtra("mAddressList", copy(mAddressList)));
    }

    public void StartTopicListActivity(String t_id) {
        // Topic id only.
        start(intent(TopicListActivity.class).putExtra("t_id", t_id));
    }

    public void StartNoticeListActivity() {
        start(NoticeListActivity.class);
    }

    // ------------------------------------------------------------------ messages

    public void StartFriendActivity() {
        start(FriendActivity.class);
    }

    public void StartApplyDetailActivity(MemberDetails memberDetails, int requestCode) {
        // The applicant's details travel as the "memberDetails" extra; the answer returns under
        // the caller's code.
        startForResult(intent(ApplyDetailActivity.class).putExtra("memberDetails", memberDetails), requestCode);
    }

    public void StartNotificationActivity() {
        start(NotificationActivity.class);
    }

    public void StartNotificationDetailActivity(Notification notification) {
        start(intent(NotificationDetailActivity.class).putExtra("notification", notification));
    }

    public void StartJieMianListActivity() {
        start(JieMianListActivity.class);
    }

    public void StartSearchActivity(int activityType, int requestCode) {
        // The activity type tells the search screen where it was opened from; the code only routes
        // the result.
        startForResult(intent(SearchActivity.class).putExtra("activityType", activityType), requestCode);
    }

    public void StartInviteActivity(int requestCode) {
        // No extras; the result comes back under the given request code.
        startForResult(intent(com.tortedex.sevendayslovers.ui.invite.InviteActivity.class), requestCode);
    }

    // ------------------------------------------------------------------ users / profile

    /**
     * The profile screen reads only "byUserId"; the nick name is passed along as "nick_name".
     */
    public void StartUserDetailActivity(String byUserId) {
        start(intent(NewDetailActivity.class).putExtra("byUserId", byUserId));
    }

    public void StartUserDetailActivity(String byUserId, String nick_name) {
        start(intent(NewDetailActivity.class)
                .putExtra("byUserId", byUserId)
                .putExtra("nick_name", nick_name));
    }

    public void StartUserDetailActivityForResult(String byUserId, String nick_name, int requestCode) {
        // Same extras as the two-argument form, started for a result instead.
        startForResult(intent(NewDetailActivity.class)
                .putExtra("byUserId", byUserId)
                .putExtra("nick_name", nick_name), requestCode);
    }

    public void StartMySelfDetailActivity() {
        // The user's own detail screen needs no extras.
        start(com.tortedex.sevendayslovers.ui.main.myself.detail.DetailActivity.class);
    }

    /**
     * The request code also tells the edit screen which page to show (BasicsFragment reads it too).
     */
    public void StartEditActivity(int requestCode) {
        startForResult(intent(EditActivity.class).putExtra("requestCode", requestCode), requestCode);
    }

    public void StartSingleEditorActivity(int requestCode, String single_editor_title) {
        // Single-line editor: only its title is sent and the edited text comes back under the
        // request code.
        startForResult(intent(SingleEditorActivity.class).putExtra("single_editor_title", single_editor_title), requestCode);
    }

    public void StartMultiEditorActivity(int requestCode, String multi_editor_title) {
        // Multi-line counterpart of the single editor, with its own title key.
        startForResult(intent(MultiEditorActivity.class).putExtra("multi_editor_title", multi_editor_title), requestCode);
    }

    /**
     * Mask picker of the onboarding / avatar flow; it answers result 2 under the given request code.
     */
    public void StartChooseActivity(ArrayList<String> images, String ma_id, int requestCode) {
        // The image list is put as given, without copying, unlike the topic and address lists
        // above.
        startForResult(intent(com.tortedex.sevendayslovers.ui.custommade.three.choose.ChooseActivity.class)
                .putStringArrayListExtra("images", images)
                .putExtra("ma_id", ma_id), requestCode);
    }

    public void StartAlbumActivity(String buid, String num) {
        // Both values are strings, the count included, and no result is expected.
        start(intent(AlbumActivity.class)
                .putExtra("buid", buid)
                .putExtra("num", num));
    }

    /**
     * AlbumActivity reloads on result 2 under request code 2.
     */
    public void StartAlbumChooseActivity(ArrayList<String> images) {
        // The request code is fixed at 2 whatever the caller wants.
        startForResult(intent(com.tortedex.sevendayslovers.ui.main.myself.album.choose.ChooseActivity.class)
                .putStringArrayListExtra("images", images), 2);
    }

    public void StartFangKeActivity() {
        start(FangKeActivity.class);
    }

    public void StartJieMianActivity() {
        start(JieMianActivity.class);
    }

    // ------------------------------------------------------------------ wallet / tasks / verification

    public static void StartMyWalletActivity() {
        // Static, like the records launcher below, so it can be called without init(); this works
        // because every helper it uses is static.
        start(MyWalletActivity.class);
    }

    /**
     * true: gift records (from the gift counters), false: wallet records (from MyWalletActivity).
     */
    public static void StartRecordsActivity(boolean isGigt) {
        // Only the flag is sent, and the records screen picks its list from it.
        start(intent(RecordsActivity.class).putExtra("isGigt", isGigt));
    }

    public void StartDiamondTaskActivity() {
        start(DiamondTaskActivity.class);
    }

    public void StartIDCardActivity() {
        start(IDCardActivity.class);
    }

    public void StartIDCardResultActivity() {
        start(IDCardResultActivity.class);
    }

    public void StartEducationActivity() {
        start(EducationActivity.class);
    }

    public void StartEducationResultActivity() {
        start(EducationResultActivity.class);
    }

    // account (AccountActivity reloads on RESULT_OK under request codes 1 to 3)

    public void StartBindAlipayActivity(GetWithdraw getWithdraw, int requestCode) {
        // Current withdrawal data passes to the bind screen; the caller chooses which of its
        // request codes answers.
        startForResult(intent(BindAlipayActivity.class).putExtra("getWithdraw", getWithdraw), requestCode);
    }

    public void StartInputBindAlipayCodeActivity(String phone, int requestCode) {
        // Phone number only; the verification result comes back under the caller's code.
        startForResult(intent(InputBindAlipayCodeActivity.class).putExtra("phone", phone), requestCode);
    }

    public void StartWithdrawDepositActivity(String alipay_account, String amount_balance, int requestCode) {
        // Account and balance travel as strings, so the withdraw screen gets them exactly as the
        // caller formatted them.
        startForResult(intent(WithdrawDepositActivity.class)
                .putExtra("alipay_account", alipay_account)
                .putExtra("amount_balance", amount_balance), requestCode);
    }

    public void StartRuleActivity() {
        start(RuleActivity.class);
    }

    public void StartStatementActivity() {
        start(StatementActivity.class);
    }

    public void StartStatementDetailsActivity(MemberMoneyLog memberMoneyLog) {
        // One statement entry, shown without a result.
        start(intent(StatementDetailsActivity.class).putExtra("memberMoneyLog", memberMoneyLog));
    }

    // ------------------------------------------------------------------ settings / invite

    public void StartSettingActivity() {
        start(SettingActivity.class);
    }

    public void StartAccountManagementActivity() {
        start(AccountManagementActivity.class);
    }

    public void StartBlackListActivity() {
        start(BlackListActivity.class);
    }

    public void StartHelpActivity() {
        start(HelpActivity.class);
    }

    public void StartHelpDetailActivity(Help help) {
        // The chosen help entry is the only extra.
        start(intent(HelpDetailActivity.class).putExtra("help", help));
    }

    public void StartInviteFriendActivity() {
        start(InviteFriendActivity.class);
    }

    public void StartInviteFriendListActivity() {
        // Plain start with no extras, like the other settings and invite screens here.
        start(InviteFriendListActivity.class);
    }

    public void StartAddressBookListActivity() {
        // Address book screen, started plainly with no extras and no result.
        start(AddressBookListActivity.class);
    }
}
