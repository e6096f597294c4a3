/*
 * Hosts the four main tabs and turns pushed notifications and EventBus events into screen changes.
 * onViewInit builds the fragments, adds them all once, and lets BottomBar taps drive loadFragment,
 * which only toggles which one is visible. NIM custom notifications are matched by id text and
 * routed to dialogs, the wait screen or the CP screen, using static references to other open
 * activities to choose. A startup notice is fetched through MainPresneter unless a stored flag
 * skips it. EventBus registration from onCreate and both observers end in onDestroy.
 */
package com.tortedex.sevendayslovers.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.NotificationDiamondTask;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.event.EventNotification;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.result.IndexNoticeResult;
import com.tortedex.sevendayslovers.ui.main.dynamic.DynamicFragment;
import com.tortedex.sevendayslovers.ui.main.message.main.MainFragment;
import com.tortedex.sevendayslovers.ui.main.myself.MyselfFragment;
import com.tortedex.sevendayslovers.ui.main.myself.diamondtask.DiamondTaskActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.NewHomeFragment;
import com.tortedex.sevendayslovers.ui.main.newhome.result.ResultActivity;
import com.tortedex.sevendayslovers.ui.main.newhome.wait.WaitActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.BottomBar;
import com.tortedex.sevendayslovers.view.DialogIndexNotice;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<MainContract.View, MainPresneter> implements MainContract.View {

    @BindView(R.id.main_bottom_bar)
    public BottomBar bottomBar;

    /**
     * Tab fragments in bottom bar order: 0 home, 1 dynamic, 2 message, 3 myself; loadFragment
     * positions index straight into this list.
     */
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;

    /**
     * The same instances as in mFragments, kept so onActivityResult can forward a result to one
     * tab.
     */
    private NewHomeFragment homeFragment;
    private DynamicFragment dynamicFragment;
    private MainFragment messageFragment;
    private MyselfFragment myselfFragment;

    private DialogIndexNotice dialogIndexNotice;

    /**
     * Stored so onDestroy can pass the same instances back with false to stop observing.
     */
    private Observer<CustomNotification> customNotificationObserver;
    private Observer<SystemMessage> systemMessageObserver;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresneter bindPresenter() {
        return new MainPresneter(this);
    }

    @Override
    protected void onViewInit() {

        // Both fields are set first because loadNavigation's tap callback and addFragments both
        // end in loadFragment, which reads them.
        mFragments = getFragments();
        mFragmentManager = getSupportFragmentManager();
        loadNavigation();
        addFragments();

        // Runtime permission prompts apply from API 23; on older versions the block is skipped.
        // The request goes out with code 123.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.RECORD_AUDIO
            };
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // Passing true registers the observer. Each notification's content is matched as text, not
        // parsed, and the first branch whose quoted key and id digits appear wins; ids 100 to 102
        // are tested before the short ids 2, 3 and 4.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                // 处理自定义通知消息
                if (message.getContent().contains("SDL_CustomSysNotificationId") && message.getContent().contains("\"SDL_CustomSysNotificationId\":100")) {
                    // Each CP branch posts EventHomeIndexCPStatus before opening anything; for id
                    // 100 the type 3 dialog opens only while WaitActivity's static reference is
                    // set, otherwise the post is all that happens.
                    EventBus.getDefault().post(new EventHomeIndexCPStatus());

                    if (null != WaitActivity.waitActivity) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        StartIntentActivity.init().StartDialogActivity(bundle);

                    }


                } else if (message.getContent().contains("SDL_CustomSysNotificationId") && message.getContent().contains("\"SDL_CustomSysNotificationId\":101")) {
                    EventBus.getDefault().post(new EventHomeIndexCPStatus());
                    // With ResultActivity open, the static WaitActivity.bundle gets type 1 before
                    // the wait screen is started, then ResultActivity is finished; without it,
                    // type 1 goes to the dialog screen instead. Id 102 takes the same path with
                    // type 2.
                    if (null != ResultActivity.resultActivity) {
                        WaitActivity.bundle = new Bundle();
                        WaitActivity.bundle.putInt("type", 1);
                        StartIntentActivity.init().StartWaitActivity();
                        ResultActivity.resultActivity.finish();

                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        StartIntentActivity.init().StartDialogActivity(bundle);
                    }

                } else if (message.getContent().contains("SDL_CustomSysNotificationId") && message.getContent().contains("\"SDL_CustomSysNotificationId\":102")) {
                    EventBus.getDefault().post(new EventHomeIndexCPStatus());
                    if (null != ResultActivity.resultActivity) {
                        WaitActivity.bundle = new Bundle();
                        WaitActivity.bundle.putInt("type", 2);
                        StartIntentActivity.init().StartWaitActivity();
                        ResultActivity.resultActivity.finish();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        StartIntentActivity.init().StartDialogActivity(bundle);
                    }

                } else if (message.getContent().contains("SDL_CustomSysNotificationId") &&
                        (message.getContent().contains("\"SDL_CustomSysNotificationId\":2") || message.getContent().contains("\"SDL_CustomSysNotificationId\":3"))) {
                    EventBus.getDefault().post(new EventHomeIndexCPStatus());

                    try {
                        // cp_id is read from a fresh parse each time. If the key is absent, get
                        // returns null and toString throws, which the empty catch absorbs, so
                        // nothing opens; bad JSON ends the same way.
                        if (!TextUtil.isNull(JSON.parseObject(message.getContent()).get("cp_id").toString())) {

                            // The CP screen opens only while ResultActivity is showing, which is
                            // finished after the start call.
                            if (null != ResultActivity.resultActivity) {
                                StartIntentActivity.init().StartCPActivity(JSON.parseObject(message.getContent()).get("cp_id").toString());
                                ResultActivity.resultActivity.finish();
                            }

                        }
                    } catch (Exception e) {

                    }

                } else if (message.getContent().contains("SDL_CustomSysNotificationId") && message.getContent().contains("\"SDL_CustomSysNotificationId\":4")) {
                    try {
                        // The id 4 payload nests a second JSON text under
                        // SDL_CustomSysNotificationContent; it becomes a NotificationDiamondTask
                        // passed as a Serializable with type 4. A missing field or bad JSON throws
                        // and the branch does nothing.
                        NotificationDiamondTask notificationDiamondTask = JSON.parseObject(JSON.parseObject(message.getContent()).get("SDL_CustomSysNotificationContent").toString(), NotificationDiamondTask.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        bundle.putSerializable("notificationDiamondTask", notificationDiamondTask);
                        StartIntentActivity.init().StartDialogActivity(bundle);
                    } catch (Exception e) {

                    }
                }
            }
        }, true);
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage message) {

            }
        }, true);

        // "0" means the notice has not been accepted; rightClickListener stores "1", so later
        // launches skip the request, as does any other stored value.
        if ("0".equals(Preferences.getINDEXNOTICE())) {
            getPresenter().IndexNotice();
        }

    }

    /**
     * Called by MainPresneter after the notice request succeeds. Every literal occurrence of
     * notice_red in the notice is wrapped in red underlined font before HTML parsing: notice "See
     * terms here" with notice_red "terms" becomes "See <font color=#FF0000><u>terms</u></font>
     * here". notice_red must be non-null for replace to work.
     */
    @Override
    public void IndexNoticeReturn(final IndexNoticeResult indexNoticeResult) {

        String title = indexNoticeResult.getTitle();
        Spanned content = Html.fromHtml(indexNoticeResult.getNotice().
                replace(indexNoticeResult.getNotice_red(), "<font color=\"#FF0000\"><u>" + indexNoticeResult.getNotice_red() + "</u></font>"));

        // The dialog is assigned to the field before show, so leftClickListener can dismiss it and
        // then clear the ActivityStack; a content tap opens a screen with the notice_red text and
        // Config.IMAGE_PATH plus "/web/register".
        dialogIndexNotice = DialogIndexNotice.getNewInstance(title, content).setiDialogIndexNotice(new DialogIndexNotice.IDialogIndexNotice() {
            @Override
            public void contentClickListener() {
                StartIntentActivity.init().StartMerchantsInActivity(indexNoticeResult.getNotice_red(), Config.IMAGE_PATH + "/web/register");
            }

            @Override
            public void leftClickListener() {
                dialogIndexNotice.dismiss();
                ActivityStack.getInstance().clearActivity();
            }

            @Override
            public void rightClickListener() {
                Preferences.saveINDEXNOTICE("1");
            }
        });
        dialogIndexNotice.show(getSupportFragmentManager(), null);

    }

    /**
     * Builds new fragments and fills the typed fields as a side effect; the insertion order fixes
     * each tab's position.
     */
    private List<Fragment> getFragments() {

        List<Fragment> fragments = new ArrayList<>();
        homeFragment = new NewHomeFragment();
        fragments.add(homeFragment);

        dynamicFragment = new DynamicFragment();
        fragments.add(dynamicFragment);

        messageFragment = new MainFragment();
        fragments.add(messageFragment);

        myselfFragment = new MyselfFragment();
        fragments.add(myselfFragment);

        return fragments;

    }

    private void loadNavigation() {

        bottomBar.setiBottomBarChoose(new BottomBar.IBottomBarChoose() {
            @Override
            public void bottomBarChoose(int position) {
                loadFragment(position);
            }
        });
        bottomBar.init();

    }

    /**
     * All four are added to R.id.container once; tab switches only show or hide them, so each
     * keeps its view and state instead of being recreated.
     */
    private void addFragments() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.container, fragment);
        }
        loadFragment(0);
        transaction.commit();
    }

    /**
     * One transaction shows the fragment at position and hides the rest: position 2 shows the
     * message fragment and hides 0, 1 and 3. A position outside 0 to 3 hides all four.
     */
    private void loadFragment(int position) {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();

    }

    public void toFind() {
        bottomBar.toFind(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request codes 1 to 4 go to the home, dynamic, message and myself fragments in that
        // order, so a tab starting an activity for a result must use its own code; other codes
        // reach only super.
        switch (requestCode) {

            case 1:
                homeFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                dynamicFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                messageFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 4:
                myselfFragment.onActivityResult(requestCode, resultCode, data);
                break;

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the @Subscribe methods get events only between
        // these two points.
        EventBus.getDefault().register(this);


    }

    /**
     * Routes on the RengWuJiangLi income_type string. Types 7, 10, 11 and any unlisted type do
     * nothing; 14 and 15 open the same publish screen. For 8, 16 and 17 a long toast is shown
     * while DiamondTaskActivity's static reference is set, otherwise the bar switches with toFind
     * (0 for 8, 1 for 16 and 17).
     */
    @Subscribe
    public void onEventEvent(RengWuJiangLi rengWuJiangLi) {

        if ("7".equals(rengWuJiangLi.getIncome_type())) {
        } else if ("8".equals(rengWuJiangLi.getIncome_type())) {
            if (null != DiamondTaskActivity.diamondTaskActivity) {
                MyToast.getInstance().show("在他人主页可进行揭面操作", Toast.LENGTH_LONG);
            } else {
                bottomBar.toFind(0);
            }

        } else if ("9".equals(rengWuJiangLi.getIncome_type())) {
            StartIntentActivity.init().StartAlbumActivity(Preferences.getUserId(), "");
        } else if ("10".equals(rengWuJiangLi.getIncome_type())) {
        } else if ("11".equals(rengWuJiangLi.getIncome_type())) {
        } else if ("12".equals(rengWuJiangLi.getIncome_type())) {
            StartIntentActivity.init().StartEditActivity(5);
        } else if ("13".equals(rengWuJiangLi.getIncome_type())) {
            // The check-in's success comes back through DiamondCheckInRetuen, which posts a
            // DiamondTask event.
            getPresenter().DiamondCheckIn();
        } else if ("14".equals(rengWuJiangLi.getIncome_type())) {
            StartIntentActivity.init().StartDynamicPublishActivty(4, new ArrayList(), "", new ArrayList());
        } else if ("15".equals(rengWuJiangLi.getIncome_type())) {
            StartIntentActivity.init().StartDynamicPublishActivty(4, new ArrayList(), "", new ArrayList());
        } else if ("16".equals(rengWuJiangLi.getIncome_type())) {
            if (null != DiamondTaskActivity.diamondTaskActivity) {
                MyToast.getInstance().show("在他人主页可进行动态点赞操作", Toast.LENGTH_LONG);
            } else {
                bottomBar.toFind(1);
            }

        } else if ("17".equals(rengWuJiangLi.getIncome_type())) {
            if (null != DiamondTaskActivity.diamondTaskActivity) {
                MyToast.getInstance().show("在他人主页可进行动态评论操作", Toast.LENGTH_LONG);
            } else {
                bottomBar.toFind(1);
            }

        } else if ("18".equals(rengWuJiangLi.getIncome_type())) {
            // Type 18 reads the cached HomeIndexCPStatusResult JSON from Preferences; only when
            // TextUtil.isNull rejects it and cp_status is "1" does the CP screen open with its
            // cp_id, otherwise a short toast is shown.
            if (!TextUtil.isNull(Preferences.getHomeIndexCPStatusResult()) &&
                    "1".equals(JSON.parseObject(Preferences.getHomeIndexCPStatusResult(), HomeIndexCPStatusResult.class).getCp_status())) {
                HomeIndexCPStatusResult homeIndexCPStatusResult = JSON.parseObject(Preferences.getHomeIndexCPStatusResult(), HomeIndexCPStatusResult.class);
                StartIntentActivity.init().StartCPActivity(homeIndexCPStatusResult.getCp_id());
            } else {
                MyToast.getInstance().show("您还没有cp无法打卡", Toast.LENGTH_SHORT);
            }

        }


    }


    /**
     * A push notification arrived (PushReceiver): the message tab shows its dot.
     */
    @Subscribe
    public void onEvent(EventNotification eventNotification) {
        bottomBar.setMsgDotVisibility(eventNotification.isShow());
    }

    /**
     * Also receives the EventHomeIndexCPStatus events this activity posts from its notification
     * observer.
     */
    @Subscribe
    public void onEventEvent(EventHomeIndexCPStatus eventHomeIndexCPStatus) {

        if (eventHomeIndexCPStatus.isShowMatchingFailure()) {


        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null checks cover a destroy that happens before onViewInit assigned the observers.
        if (customNotificationObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        }
        if (systemMessageObserver != null) {
            NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, false);
        }

    }

    /**
     * The returned reward is not read here; only the DiamondTask event is posted.
     */
    @Override
    public void DiamondCheckInRetuen(RengWuJiangLi rengWuJiangLi) {
        EventBus.getDefault().post(new DiamondTask());
    }

    @Override
    public void onError(Throwable e) {

    }


}
