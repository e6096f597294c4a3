/*
 * Builds the message tab: a refreshable list of recent chat contacts under a header with invite,
 * system notice, unveil and service-account rows. onViewInit reads the AppStart settings, sets up
 * the adapter, header and refresh, then loads data. It also registers a broadcast receiver that
 * hides the system notice dot. getData asks the presenter for the unveil count, the notice read
 * state and the recent contacts, and the answers come back through the View callbacks. The contact
 * matching the service account fills a header row, the rest go to the adapter, and needUpdata or
 * onActivityResult trigger reloads.
 */
package com.tortedex.sevendayslovers.ui.main.message.main.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.MessageAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.result.UnveilMaskRedResult;
import com.tortedex.sevendayslovers.ui.main.home.HomeFragment;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MessageFragment extends BaseFragment<MessageContract.View, MessagePresenter> implements MessageContract.View {

    @BindView(R.id.message_refresh)
    SwipeRefreshLayout messageRefresh;
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;

    public MessageAdapter baseQuickAdapter;

    private View HeaderView;

    ImageView headerMessageAvatar;
    ImageView headerMessageNoticeDot;
    TextView headerMessageNick;
    TextView headerMessageContent;
    ImageView headerMessageSex;
    TextView headerMessageTime;
    ImageView headerMessageSystemDot;


    LinearLayout headerMessageSystem;
    RelativeLayout headerMessageService;
    public RelativeLayout headerMessageInvite;
    TextView headerMessageSystemDotJiemian;
    LinearLayout headerMessageSystemJiemian;

    /**
     * The recent contact whose id equals the AppStart service id; it is null until such a contact
     * arrives, and it keeps its value across later contact lists.
     */
    private RecentContact serviceContact;
    /**
     * Set from outside this class and consumed in onHiddenChanged, which clears it and reloads
     * once when the tab is shown.
     */
    public static boolean needUpdata;

    /**
     * Stays null when onViewInit returns early, which is why onDestroy checks it before
     * unregistering.
     */
    private SetReadFriendReturnBroad netBroadCastReciver;

    /**
     * Parsed once in onViewInit; its service account id selects the header contact and the ids
     * used to open the service chat.
     */
    private AppStart appStart;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter bindPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    protected void onViewInit() {
        // The layout's 搜索 is handled only by the old message tab (ui.main.message.MessageFragment).
        ((View) messageRefresh.getParent()).findViewById(R.id.search).setVisibility(View.GONE);
        // If the stored AppStart JSON fails to parse, both dialog buttons go to the start
        // activity. The return then skips adapter, header, refresh and receiver setup.
        try {
            appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        } catch (Exception e) {
            DialogHelper.showIOSDialog(getActivity(), "系统异常", "请重新启动应用", new DialogHelper.DialogHelperCallback() {
                @Override
                public void onConfirm() {
                    StartIntentActivity.init().StartStartActivity();
                }

                @Override
                public void onCancel() {
                    StartIntentActivity.init().StartStartActivity();
                }
            });
            return;
        }
        messageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseQuickAdapter = new MessageAdapter(getActivity());
        baseQuickAdapter.setiMessageAdapter(new MessageAdapter.IMessageAdapter() {

            @Override
            public void UpdataYxUser(int type, String user_id, String nickName) {
                getPresenter().UpdataYxUser(type, user_id, nickName);
            }
        });
        // Asks the adapter to keep the header shown together with its empty view, so the header
        // rows appear even with no recent contacts.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.addHeaderView(addHeaderView());
        // A pull disables further pulls until onRecentContactSuccess re-enables the layout and
        // stops the spinner.
        messageRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageRefresh.setRefreshing(true);
                messageRefresh.setEnabled(false);
                getData();
            }
        });
        messageRecycler.setAdapter(baseQuickAdapter);
        getData();

        // 监听系统通知已读的广播
        IntentFilter filter = new IntentFilter();
        // 注册一个广播action
        filter.addAction("com.tortedex.sevendayslovers.SetReadNoticeReturn");
        netBroadCastReciver = new SetReadFriendReturnBroad();
        // Registered on the hosting activity, so onDestroy unregisters it from that same activity.
        getActivity().registerReceiver(netBroadCastReciver, filter);
    }

    /**
     * Reacts only to the read-notice action and only hides the system notice dot.
     */
    public class SetReadFriendReturnBroad extends BroadcastReceiver {

        public SetReadFriendReturnBroad() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.tortedex.sevendayslovers.SetReadNoticeReturn".equals(intent.getAction())) {
                headerMessageSystemDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netBroadCastReciver != null) {
            getActivity().unregisterReceiver(netBroadCastReciver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs each time the tab becomes visible again: it sets the light status bar, reloads if
        // needUpdata is set, and shows guideline dialog 5 while its preference is still false.
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decor = getActivity().getWindow().getDecorView();
                // ORs the flag into the current visibility so other system UI flags stay set.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            if (needUpdata) {
                // Cleared before getData so one set of the flag gives exactly one reload.
                needUpdata = false;
                getData();
            }

            if (!Preferences.getKeyNewGuidelinesFive()) {
                DialogHelper.showNewOneDialog(5);
            }
        }
    }

    private View addHeaderView() {
        // Inflated without a parent and added as the adapter header in onViewInit; the header view
        // fields stay null until this runs.
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_message, null);
        headerMessageInvite = (RelativeLayout) HeaderView.findViewById(R.id.header_message_invite);
        headerMessageInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartInviteFriendActivity();
            }
        });
        headerMessageSystem = (LinearLayout) HeaderView.findViewById(R.id.header_message_system);
        headerMessageSystemDot = (ImageView) HeaderView.findViewById(R.id.header_message_system_notice_dot);
        headerMessageSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartNotificationActivity();
            }
        });
        headerMessageSystemJiemian = (LinearLayout) HeaderView.findViewById(R.id.header_message_system_jiemian);
        headerMessageSystemDotJiemian = (TextView) HeaderView.findViewById(R.id.header_message_system_notice_dot_jiemian);
        headerMessageSystemJiemian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartJieMianListActivity();
            }
        });
        headerMessageAvatar = (ImageView) HeaderView.findViewById(R.id.header_message_avatar);
        headerMessageNoticeDot = (ImageView) HeaderView.findViewById(R.id.header_message_notice_dot);
        headerMessageNick = (TextView) HeaderView.findViewById(R.id.header_message_nick);
        headerMessageContent = (TextView) HeaderView.findViewById(R.id.header_message_content);
        headerMessageSex = (ImageView) HeaderView.findViewById(R.id.header_message_sex);
        headerMessageTime = (TextView) HeaderView.findViewById(R.id.header_message_time);
        headerMessageService = (RelativeLayout) HeaderView.findViewById(R.id.header_message_service);
        return HeaderView;
    }


    /**
     * Fills the service-account header row. It looks up cached user info for serviceContact's id,
     * or for the AppStart service id while serviceContact is null. With no cached info it fetches
     * the account and fills the row only when the callback code is 200. In both paths the avatar
     * and time are set only when serviceContact is known. The text falls back to a welcome line
     * when the contact's content is null or empty, and the unread dot shows only for a non-zero
     * unread count.
     */
    private void loadServiceChat() {
        final NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(serviceContact == null ? appStart.getXiaoqi_yx_id() : serviceContact.getContactId());
        if (user == null) {
            List<String> accounts = new ArrayList<>();
            accounts.add(appStart.getXiaoqi_yx_id());
            // The fetch asks only for the AppStart service id, and the result is used only for the
            // avatar.
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                    if (code == 200) {
                        // 本地没有缓存，使用刚获取到的用户信息
                        if (serviceContact != null && result != null && !result.isEmpty())
                            Glide.with(ActivityStack.getInstance().getIndexActivity()).load(CommonUtil.getAvatarPath(result.get(0).getAvatar())).into(headerMessageAvatar);
                        headerMessageContent.setText((serviceContact != null && serviceContact.getContent() != null && !serviceContact.getContent().equals("")) ? serviceContact.getContent() : "欢迎加入7天情侣，我是你的恋爱小秘书！");
                        if (serviceContact != null)
                            headerMessageTime.setText(CommonUtil.getBeforeTime(CommonUtil.getBeforeTime(serviceContact.getTime(), "yyyy-MM-dd HH:mm:ss")));
                        headerMessageNoticeDot.setVisibility(serviceContact != null && serviceContact.getUnreadCount() != 0 ? View.VISIBLE : View.GONE);
                        // The click opens the service chat with the ids from AppStart, not with
                        // the contact's id.
                        headerMessageService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatLauncher.init().launchChat(ActivityStack.getInstance().getIndexActivity(), appStart.getXiaoqi_yx_id(), appStart.getXiaoqi());
                            }
                        });
                    }
                }
            });
        } else {
            // With cached info, the row is filled only when ActivityStack.getInstance().getList() is not
            // empty.
            if (ActivityStack.getInstance().getList().size() > 0) {
                if (serviceContact != null)
                    Glide.with(ActivityStack.getInstance().getIndexActivity()).load(CommonUtil.getAvatarPath(user.getAvatar())).into(headerMessageAvatar);
                headerMessageContent.setText((serviceContact != null && serviceContact.getContent() != null && !serviceContact.getContent().equals("")) ? serviceContact.getContent() : "欢迎加入7天情侣，我是你的恋爱小秘书！");
                if (serviceContact != null)
                    headerMessageTime.setText(CommonUtil.getBeforeTime(CommonUtil.getBeforeTime(serviceContact.getTime(), "yyyy-MM-dd HH:mm:ss")));
                headerMessageNoticeDot.setVisibility(serviceContact != null && serviceContact.getUnreadCount() != 0 ? View.VISIBLE : View.GONE);
                headerMessageService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatLauncher.init().launchChat(ActivityStack.getInstance().getIndexActivity(), appStart.getXiaoqi_yx_id(), appStart.getXiaoqi());
                    }
                });
            }
        }
    }


    /**
     * Issues three separate presenter requests, answered through UnveilMaskRedReturn,
     * IsReadNoticeNumReturn and onRecentContactSuccess.
     */
    private void getData() {
        getPresenter().UnveilMaskRed();
        getPresenter().IsReadNoticeNum();//获取消息通知状态
        getPresenter().doFetchRecentContact();
    }

    @Override
    public void UnveilMaskRedReturn(UnveilMaskRedResult unveilMaskRedResult) {
        // The count string is shown as is, and the badge hides only for exactly "0".
        headerMessageSystemDotJiemian.setText(unveilMaskRedResult.getRed1());
        headerMessageSystemDotJiemian.setVisibility("0".equals(unveilMaskRedResult.getRed1()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserSuccess() {
        // Called after the presenter has fetched missing users; reloading contacts lets
        // onRecentContactSuccess take the cached path if every user is now cached.
        getPresenter().doFetchRecentContact();
    }

    @Override
    public void onRecentContactSuccess(List<RecentContact> recentContacts) {
        // Looks up cached user info for every contact in place, because Observable.from with no
        // scheduler runs the subscription synchronously, so users holds one entry per contact in
        // the same order. If any entry is null, the presenter fetches users and the list stays
        // unchanged until onUserSuccess reloads contacts. An empty contact list counts as all
        // cached.
        boolean isNull = false;
        List<NimUserInfo> users = new ArrayList<>();
        Observable.from(recentContacts).map(RecentContact::getContactId).map(s -> NIMClient.getService(UserService.class).getUserInfo(s)).subscribe(o -> users.add((NimUserInfo) o));
        for (NimUserInfo user : users) {
            if (user == null) {//要是user为空，那么久重新获取
                isNull = true;
                break;
            } else
                isNull = false;
        }
        if (isNull) {
            getPresenter().doFetchUser(recentContacts);
        } else {
            //服务号
            loadServiceChat();
            // The header is first drawn with the serviceContact from an earlier call, or null, and
            // then again for each contact whose id equals the AppStart service id.
            for (RecentContact recentContact : recentContacts) {
                if (recentContact.getContactId().equals(appStart.getXiaoqi_yx_id())) {
                    try {
                        serviceContact = recentContact;
                        loadServiceChat();
                    } catch (Exception e) {

                    }
                }
            }
            // Example: contacts [A, S, B], where S has the service id, give the header row S and
            // the list [A, B].
            List<RecentContact> list = new ArrayList<>();
            Observable.from(recentContacts).filter(recentContact -> !recentContact.getContactId().equals(appStart.getXiaoqi_yx_id())).subscribe(o -> list.add((RecentContact) o));
            baseQuickAdapter.setNewData(list);//刷新对话列表界面
        }
        // These run on both branches, so the spinner stops and refresh is re-enabled even while
        // users are still being fetched.
        baseQuickAdapter.loadMoreEnd();
        messageRefresh.setEnabled(true);
        messageRefresh.setRefreshing(false);
    }

    @Override
    public void onRecentContactChanged() {
        getPresenter().doFetchRecentContact();
    }

    //设置信息状态已读返回
    @Override
    public void SetReadNoticeReturn(String data) {
        headerMessageSystemDot.setVisibility(View.GONE);
    }

    @Override
    public void UpdataYxUserReturn(String user_id, int type, String yx_user_id, String nickName) {
        // Type 1 opens a chat with the returned account ids, type 2 opens the user's detail page,
        // and any other type does nothing.
        if (1 == type) {
            ChatLauncher.init().launchChat(getActivity(), yx_user_id, user_id);
        } else if (2 == type) {
            StartIntentActivity.init().StartUserDetailActivity(user_id, nickName);
        }
    }

    @Override
    public void IsReadNoticeNumReturn(String data) {
        // Only the exact string "0" hides the dot; null or any other value shows it.
        headerMessageSystemDot.setVisibility("0".equals(data) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result, whatever its request or result code, flags the home fragment for an
        // update and reloads this tab.
        HomeFragment.needUpdata = true;
        getData();
    }
}
