/*
 * Shows the message tab: a header with the CP status, an invite row, friend-request and
 * system-notice entries and the service account chat, above a list of the remaining recent chats.
 * Each load starts with the presenter's CPStatusFriend request. Its callback fills the header and
 * asks for recent contacts. onRecentContactSuccess then either fetches missing user info, which
 * leads back through onUserSuccess to a fresh contact fetch, or fills the service and CP rows and
 * the list. Pull-to-refresh, load-more, custom notifications, activity results and the static
 * needUpdata flag all restart this chain.
 */
package com.tortedex.sevendayslovers.ui.main.message;

import android.content.Intent;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.MessageAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.CPStatusFriend;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.ui.main.home.HomeFragment;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Describe：消息列表
 */
public class MessageFragment extends BaseFragment<MessageContract.View, MessagePresenter> implements MessageContract.View {
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.message_refresh)
    SwipeRefreshLayout messageRefresh;
    /**
     * Inflated once in addHeaderView. onDestroyView compares against it to decide whether to clear
     * the static invite row.
     */
    private View HeaderView;
    /**
     * Reset to 1 on refresh and raised by load-more. getData receives it, but the request it makes
     * does not depend on it.
     */
    private int mPage;
    private RelativeLayout header_message_cp;
    public MessageAdapter baseQuickAdapter;

    /**
     * Latest status from CPStatusFriendReturn. It is null until the first response, so
     * onHiddenChanged and onRecentContactSuccess test it before use.
     */
    private CPStatusFriend cpStatusFriend;
    private LinearLayout header_message_cp_layout;
    private ImageView headerMessageCPAvatar;
    private ImageView headerMessageCPAvatarNew;
    private TextView headerMessageCPNick;
    private TextView headerMessageCPNickNew;
    private TextView headerMessageCPRemark;
    private TextView header_message_cp_content;
    private TextView header_message_cp_time;
    private ImageView header_message_cp_notice_dot;
    /**
     * Static, so it can outlive this view. onDestroyView clears it only while it still points into
     * this fragment's header.
     */
    public static RelativeLayout headerMessageInvite;
    TextView headerMessageFriendNotice;
    ImageView headerMessageFriendNoticeDot;
    LinearLayout headerMessageFriend;
    LinearLayout headerMessageSystem;
    ImageView headerMessageSystemDot;
    ImageView headerMessageAvatar;
    ImageView headerMessageNoticeDot;
    TextView headerMessageNick;
    TextView headerMessageContent;
    ImageView headerMessageSex;
    TextView headerMessageTime;
    RelativeLayout headerMessageService;
    /**
     * Parsed from preferences in onViewInit. It supplies the service account's IM id and the id
     * used to open its chat, so it must be set before any recent-contact callback arrives.
     */
    private AppStart appStart;
    /**
     * Recent contact of the service account, set in onRecentContactSuccess when it appears among
     * the contacts. Nothing here clears it between loads.
     */
    private RecentContact serviceContact;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter bindPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Public static reload request. onHiddenChanged clears it before reloading, so each request
     * triggers one reload the next time the fragment is shown.
     */
    public static boolean needUpdata;

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitleZ("消息")
                .setRightText("忽略未读")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().doIgnore();
                        getPresenter().SetReadFriend();
                        //========== 一般系统通知  ==========//
                        getPresenter().SetReadNotice();
                    }
                });

        // Must run before getData. Every recent-contact result compares contact ids with this
        // object's service id.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        messageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        baseQuickAdapter = new MessageAdapter(getActivity());
        baseQuickAdapter.setiMessageAdapter(new MessageAdapter.IMessageAdapter() {
            @Override
            public void UpdataYxUser(int type, String yx_user_id, String nickName) {
                getPresenter().UpdataYxUser(type, yx_user_id, nickName);
            }
        });
        // Keeps the header shown alongside the adapter's empty view, so the header rows stay
        // usable when no other chats exist.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.addHeaderView(addHeaderView());
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());

        messageRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe stays disabled while a load runs, so a second pull can't start another
                // chain. onRecentContactSuccess turns it back on.
                messageRefresh.setRefreshing(true);
                messageRefresh.setEnabled(false);
                getData(mPage = 1);
            }
        });
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more also disables swipe until the response arrives. Because
                // onRecentContactSuccess always calls loadMoreEnd, the list reports its end after
                // each load.
                messageRefresh.setRefreshing(false);
                messageRefresh.setEnabled(false);
                getData(++mPage);
            }
        }, messageRecycler);
        messageRecycler.setAdapter(baseQuickAdapter);
        getData(mPage = 1);

        // Any custom notification reloads the whole header and list. The observer is registered
        // with true and is removed in onDestroyView.
        customNotificationObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                // 自定义通知
                getData(mPage = 1);
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
    }

    private Observer<CustomNotification> customNotificationObserver;

    @Override
    public void onDestroyView() {
        // Unregisters with false, the same observer object that was registered with true. Setting
        // the field to null keeps a second call from unregistering again.
        if (customNotificationObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
            customNotificationObserver = null;
        }
        // Another fragment may have replaced the shared static field. The field is cleared only
        // when it still holds this header's invite row.
        if (HeaderView != null && headerMessageInvite == HeaderView.findViewById(R.id.header_message_invite))
            headerMessageInvite = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment becomes visible again: it sets the light status bar flag,
        // performs any pending reload and may show the guide dialog.
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            if (needUpdata) {
                needUpdata = false;
                getData(mPage = 1);
            }
            // Guide dialog 5 appears only while that guide is unseen and the last known CP status
            // is "-1", "2" or "4". A null status skips it.
            if (!Preferences.getKeyNewGuidelinesFive() && cpStatusFriend != null)
                if ("-1".equals(cpStatusFriend.getCp_status()) || "2".equals(cpStatusFriend.getCp_status()) || "4".equals(cpStatusFriend.getCp_status()))
                    DialogHelper.showNewOneDialog(5);
        }
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        StartIntentActivity.init().StartSearchActivity(1, 3);
    }

    // Header View
    private View addHeaderView() {
        // Inflated without a parent and handed to the adapter as its header. These lookups must
        // finish before CPStatusFriendReturn runs, because that callback writes into the views.
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_message, null);
        // CP未组建
        headerMessageCPAvatar = HeaderView.findViewById(R.id.header_message_cp_avatar);
        headerMessageCPNick = HeaderView.findViewById(R.id.header_message_cp_nick);
        headerMessageCPRemark = HeaderView.findViewById(R.id.header_message_cp_remark);

        // CP已组建
        header_message_cp_layout = HeaderView.findViewById(R.id.header_message_cp_layout);
        header_message_cp = HeaderView.findViewById(R.id.header_message_cp);
        headerMessageCPAvatarNew = HeaderView.findViewById(R.id.header_message_cp_avatar_new);
        headerMessageCPNickNew = HeaderView.findViewById(R.id.header_message_cp_nick_new);
        header_message_cp_sex = HeaderView.findViewById(R.id.header_message_cp_sex);
        header_message_cp_content = HeaderView.findViewById(R.id.header_message_cp_content);
        header_message_cp_time = HeaderView.findViewById(R.id.header_message_cp_time);
        header_message_cp_notice_dot = HeaderView.findViewById(R.id.header_message_cp_notice_dot);

        // 邀请、好友请求、系统通知
        headerMessageInvite = HeaderView.findViewById(R.id.header_message_invite);
        headerMessageFriendNotice = HeaderView.findViewById(R.id.header_message_friend_notice);
        headerMessageFriendNoticeDot = HeaderView.findViewById(R.id.header_message_friend_notice_dot);
        headerMessageFriend = HeaderView.findViewById(R.id.header_message_friend);
        // Marks friend requests read before opening the friend screen. SetReadFriendReturn hides
        // the dot once the presenter answers.
        headerMessageFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().SetReadFriend();
                StartIntentActivity.init().StartFriendActivity();
            }
        });
        headerMessageSystem = HeaderView.findViewById(R.id.header_message_system);
        headerMessageSystemDot = HeaderView.findViewById(R.id.header_message_system_notice_dot);
        headerMessageSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartNotificationActivity();   // 一般系统通知
            }
        });

        // 恋爱小秘书私信
        headerMessageAvatar = HeaderView.findViewById(R.id.header_message_avatar);
        headerMessageNoticeDot = HeaderView.findViewById(R.id.header_message_notice_dot);  //未读数  0隐藏
        headerMessageNick = HeaderView.findViewById(R.id.header_message_nick);
        headerMessageContent = HeaderView.findViewById(R.id.header_message_content);
        headerMessageSex = HeaderView.findViewById(R.id.header_message_sex);
        headerMessageTime = HeaderView.findViewById(R.id.header_message_time);
        headerMessageService = HeaderView.findViewById(R.id.header_message_service);

        return HeaderView;
    }

    /**
     * Fills the service account row. It falls back to the appStart id, the welcome text and a
     * hidden unread dot when no service contact was found.
     */
    private void loadServiceChat() {
        // Looks up the cached IM profile. With a null serviceContact the lookup uses the appStart
        // service id instead.
        final NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(serviceContact == null ? appStart.getXiaoqi_yx_id() : serviceContact.getContactId());
        // The avatar is loaded only from a found contact. Otherwise the layout's own image stays
        // in place.
        if (serviceContact != null)
            Glide.with(ActivityStack.getInstance().getIndexActivity()).load(CommonUtil.getAvatarPath(user.getAvatar())).into(headerMessageAvatar);
        // An empty or null last message shows the built-in welcome text instead.
        headerMessageContent.setText(serviceContact != null && serviceContact.getContent() != null && !serviceContact.getContent().equals("") ? serviceContact.getContent() : "欢迎加入7天情侣，我是你的恋爱小秘书！");
        if (serviceContact != null)
            headerMessageTime.setText(CommonUtil.getBeforeTime(CommonUtil.getBeforeTime(serviceContact.getTime(), "yyyy-MM-dd HH:mm:ss")));
        // Example: an unread count of 3 shows the dot, while 0 or a missing contact hides it.
        headerMessageNoticeDot.setVisibility(serviceContact == null || serviceContact.getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
        // The click always opens the chat by the appStart ids, whether or not a contact was found.
        headerMessageService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatLauncher.init().launchChat(ActivityStack.getInstance().getIndexActivity(), appStart.getXiaoqi_yx_id(), appStart.getXiaoqi());
            }
        });
    }

    private ImageView header_message_cp_sex;

    /**
     * Fills the formed-CP row from the CP member's profile and the latest message in that chat. It
     * is called only when the status is "1" and the contact id equals the member's IM id.
     */
    private void loadCPChat(final RecentContact item) {
        Glide.with(getActivity())
                .load(CommonUtil.getAvatarPath(cpStatusFriend.getCp_member().getAvatar_url_flag(), cpStatusFriend.getCp_member().getAvatar_url(), cpStatusFriend.getCp_member().getHeader_default()))
                .into(headerMessageCPAvatarNew);
        headerMessageCPNickNew.setText(cpStatusFriend.getCp_member().getNick_name());
        // The profile is fetched once and captured by both click listeners. onRecentContactSuccess
        // only gets here after confirming that no contact's profile is null.
        final NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
        header_message_cp_time.setText(CommonUtil.getBeforeTime(CommonUtil.getBeforeTime(item.getTime(), "yyyy-MM-dd HH:mm:ss")));
        header_message_cp_content.setText(item.getContent());
        header_message_cp_notice_dot.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Replaces the listener that CPStatusFriendReturn set on this row, because loadCPChat
        // always runs later in the same load.
        header_message_cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user_id extra that is null, empty or the text "false" counts as unknown. The
                // presenter is then asked to resolve it, and UpdataYxUserReturn acts on the
                // answer.
                if (user.getExtensionMap().get("user_id") != null && !"".equals(user.getExtensionMap().get("user_id").toString()) && !"false".equals(user.getExtensionMap().get("user_id").toString()))
                    ChatLauncher.init().launchChat(getActivity(), item.getContactId(), user.getExtensionMap().get("user_id").toString());
                else
                    getPresenter().UpdataYxUser(1, item.getContactId(), "");
            }
        });
        headerMessageCPAvatarNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user.getExtensionMap().get("user_id") != null && !"".equals(user.getExtensionMap().get("user_id").toString()) && !"false".equals(user.getExtensionMap().get("user_id").toString()))
                    StartIntentActivity.init().StartUserDetailActivity(user.getExtensionMap().get("user_id").toString(), user.getName());
                else
                    getPresenter().UpdataYxUser(1, item.getContactId(), "");
            }
        });
        header_message_cp_sex.setImageResource(user.getGenderEnum() == GenderEnum.MALE ? R.mipmap.icon_man : R.mipmap.icon_woman);
    }

    /**
     * Every call restarts the whole chain with the CP status request, whatever page number is
     * passed.
     */
    private void getData(int mPage) {
        // 初始化关系匹配状态
        getPresenter().CPStatusFriend();
    }

    @Override
    public void CPStatusFriendReturn(final CPStatusFriend cpStatusFriend) {
        this.cpStatusFriend = cpStatusFriend;
        headerMessageFriendNotice.setText(cpStatusFriend.getFriend_num() + "个好友请求待处理");
        // A count of "0" hides the request text. The dot also hides once is_read_friend is "1".
        headerMessageFriendNotice.setVisibility("0".equals(cpStatusFriend.getFriend_num()) ? View.GONE : View.VISIBLE);
        headerMessageFriendNoticeDot.setVisibility("0".equals(cpStatusFriend.getFriend_num()) || "1".equals(cpStatusFriend.getIs_read_friend()) ? View.GONE : View.VISIBLE);

        // Statuses "0" and "3" with a known member show that member's avatar and nick. Every other
        // case shows the invite prompt.
        if (cpStatusFriend.getCp_member() != null && ("0".equals(cpStatusFriend.getCp_status()) || "3".equals(cpStatusFriend.getCp_status()))) {
            Glide.with(getActivity())
                    .load(CommonUtil.getAvatarPath(cpStatusFriend.getCp_member().getAvatar_url_flag(), cpStatusFriend.getCp_member().getAvatar_url(), cpStatusFriend.getCp_member().getHeader_default()))
                    .into(headerMessageCPAvatar);
            headerMessageCPNick.setText(cpStatusFriend.getCp_member().getNick_name());
            headerMessageCPRemark.setVisibility(View.VISIBLE);
        } else {
            headerMessageCPAvatar.setImageResource(R.mipmap.icon_attention);
            headerMessageCPNick.setText("邀请好友组成CP");
            headerMessageCPRemark.setVisibility(View.GONE);
        }
        headerMessageInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a member present and a status other than "4", "2" or "-1", the stored
                // recommendation decides the target. Otherwise the invite screen opens.
                if (cpStatusFriend.getCp_member() != null && !"4".equals(cpStatusFriend.getCp_status()) && !"2".equals(cpStatusFriend.getCp_status()) && !"-1".equals(cpStatusFriend.getCp_status())) {
                    final FlashWithRecommended flashWithRecommended = JSON.parseObject(Preferences.getRecommended(), FlashWithRecommended.class);
                    // When the current user is o_uid, o_flag decides; otherwise t_flag does. A
                    // flag of "1" opens the chat with the recommended user, and any other value
                    // opens the manifesto screen.
                    if (Preferences.getUserId().equals(flashWithRecommended.getO_uid())) {
                        if ("1".equals(flashWithRecommended.getO_flag()))
                            ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                        else
                            StartIntentActivity.init().StartManifestoActivity(flashWithRecommended.getRecommend(), 3);
                    } else {
                        if ("1".equals(flashWithRecommended.getT_flag()))
                            ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                        else
                            StartIntentActivity.init().StartManifestoActivity(flashWithRecommended.getRecommend(), 3);
                    }
                } else
                    StartIntentActivity.init().StartInviteActivity(3);   // 邀请好友
            }
        });
        // Status "1" swaps the invite row for the formed-CP row. Example: "1" hides the invite row
        // and shows the CP layout, while "3" does the reverse.
        headerMessageInvite.setVisibility("1".equals(cpStatusFriend.getCp_status()) ? View.GONE : View.VISIBLE);
        header_message_cp_layout.setVisibility("1".equals(cpStatusFriend.getCp_status()) ? View.VISIBLE : View.GONE);
        header_message_cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatLauncher.init().launchChat(ActivityStack.getInstance().getIndexActivity(), cpStatusFriend.getCp_member().getYx_user_id(), cpStatusFriend.getCp_member().getId());
            }
        });

        // Continues the chain. The fetch result arrives in onRecentContactSuccess.
        getPresenter().doFetchRecentContact();
    }

    @Override
    public void onUserSuccess() {
        // Missing profiles are now fetched, so contacts are requested again. This time every
        // profile should resolve.
        getPresenter().doFetchRecentContact();
    }

    @Override
    public void onRecentContactSuccess(List<RecentContact> contacts) {
        boolean isNull = false;
        List<NimUserInfo> users = new ArrayList<>();
        // No scheduler is set, so the RxJava pipeline runs synchronously and users is complete
        // before the loop below.
        Observable<NimUserInfo> observable = Observable.from(contacts)
                .map(RecentContact::getContactId)
                .map(s -> NIMClient.getService(UserService.class).getUserInfo(s));
        observable.subscribe(o -> users.add(o));
        // Stops at the first null profile. Example: profiles [A, null, B] set isNull to true and
        // trigger doFetchUser. An empty contact list leaves it false.
        for (NimUserInfo user : users) {
            if (user == null) {
                isNull = true;
                break;
            } else isNull = false;
        }
        if (isNull)
            getPresenter().doFetchUser(contacts);
        else {
            // Fills the service row with defaults or the previous contact first. It runs again
            // below if the service contact is in this result.
            loadServiceChat();
            for (RecentContact contact : contacts) {
                if (contact.getContactId().equals(appStart.getXiaoqi_yx_id())) {
                    try {
                        serviceContact = contact;
                        loadServiceChat();
                    } catch (Exception e) {
                    }
                } else if (cpStatusFriend != null && cpStatusFriend.getCp_member() != null && "1".equals(cpStatusFriend.getCp_status()) && contact.getContactId().equals(cpStatusFriend.getCp_member().getYx_user_id()))
                    loadCPChat(contact);
            }
            // The list excludes the service account and the CP member's chat, which appear in the
            // header. Example: [service, CP, A, B] becomes [A, B].
            List<RecentContact> contactList = new ArrayList<>();
            if (cpStatusFriend != null) {
                Observable<RecentContact> observable1 = Observable.from(contacts)
                        .filter(contact -> !contact.getContactId().equals(appStart.getXiaoqi_yx_id()) && (cpStatusFriend.getCp_member() == null || !contact.getContactId().equals(cpStatusFriend.getCp_member().getYx_user_id())));
                observable1.subscribe(o -> contactList.add(o));
            } else {
                Observable<RecentContact> observable1 = Observable.from(contacts)
                        .filter(contact -> !contact.getContactId().equals(appStart.getXiaoqi_yx_id()));
                observable1.subscribe(o -> contactList.add(o));
            }

            baseQuickAdapter.setNewData(contactList);
        }

        // Paging ends after every load, so load-more triggers at most once per list fill.
        baseQuickAdapter.loadMoreEnd();
        messageRefresh.setEnabled(true);
        messageRefresh.setRefreshing(false);
    }

    @Override
    public void onRecentContactChanged() {
        // Any change in recent contacts refetches them without repeating the CP status request.
        getPresenter().doFetchRecentContact();
    }

    @Override
    public void SetReadFriendReturn(String message) {
        headerMessageFriendNoticeDot.setVisibility(View.GONE);
    }

    @Override
    public void SetReadNoticeReturn(String message) {
        headerMessageSystemDot.setVisibility(View.GONE);
    }

    @Override
    public void UpdataYxUserReturn(String user_id, int type, String yx_user_id, String nickName) {
        // Type 1 opens the chat with the resolved user id, and type 2 opens that user's profile.
        // Any other type is ignored.
        if (1 == type)
            ChatLauncher.init().launchChat(getActivity(), yx_user_id, user_id);
        else if (2 == type)
            StartIntentActivity.init().StartUserDetailActivity(user_id, nickName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HomeFragment.needUpdata = true;
        getData(1);
    }
}
