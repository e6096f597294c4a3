/*
 * Drives the home tab of a pairing app: the presenter supplies the user's profile, a banner list,
 * today's recommendation cards and a status record, and this fragment shows one of several layouts
 * for that status. onViewInit wires the views, adapters and listeners, then requests the banner,
 * today's recommendations and the profile. Each profile result (setPersonalInfo) stores
 * memberDetails and either requests the status record or builds a status -1 record locally;
 * FlashWithRecommendedRetuen then hides every section and shows only the ones for that status.
 * Click handlers read the memberDetails and flashWithRecommended fields at click time, so they
 * rely on a profile and a status result having arrived. A CountDownTimer, a java.util.Timer and
 * two NIM observers are started here and released in onDestroyView.
 */
package com.tortedex.sevendayslovers.ui.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.HeaderFragmentHomeAdapter;
import com.tortedex.sevendayslovers.adapter.HomePcwAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.bean.CPTaskInfo;
import com.tortedex.sevendayslovers.bean.Countdown;
import com.tortedex.sevendayslovers.bean.CpStatusList;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.GetCommitmentCp;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.bean.TaskStatus;
import com.tortedex.sevendayslovers.bean.TodayRecommend;
import com.tortedex.sevendayslovers.bean.TodayRecommendResult;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;
import com.tortedex.sevendayslovers.popupwindow.DialogBanner;
import com.tortedex.sevendayslovers.popupwindow.DialogHomeMore;
import com.tortedex.sevendayslovers.popupwindow.DialogHomeRelieveCp;
import com.tortedex.sevendayslovers.popupwindow.DialogHomeSetting;
import com.tortedex.sevendayslovers.popupwindow.DialogIsKeepOnCp;
import com.tortedex.sevendayslovers.popupwindow.DialogNewGuidelines;
import com.tortedex.sevendayslovers.ui.main.MainActivity;
import com.tortedex.sevendayslovers.ui.main.message.friend.FriendActivity;
import com.tortedex.sevendayslovers.ui.main.message.main.message.MessageFragment;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.NotificationUtils;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.WhewView;
import com.tortedex.sevendayslovers.view.WhewView200;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.tortedex.sevendayslovers.wangyi.SessionHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment<HomeContract.View, HomePresneter> implements HomeContract.View {
    public static boolean needUpdata;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout homeRefresh;
    @BindView(R.id.home_init_layout)
    RecyclerView homeInitLayout;
    @BindView(R.id.home_init_couple_wave)
    WhewView200 homeInitWave200;
    @BindView(R.id.home_init_couple_invite_code)
    EditText homeInitCoupleInviteCode;
    @BindView(R.id.home_init_couple_invite_code_my)
    TextView homeInitCoupleInviteCodeMy;
    @BindView(R.id.home_init_couple_invite)
    LinearLayout homeInitCoupleInvite;
    @BindView(R.id.home_init_couple_layout)
    LinearLayout homeInitCoupleLayout;
    @BindView(R.id.home_wait_layout)
    RecyclerView homeWaitLayout;
    @BindView(R.id.home_avatar)
    RoundedImageView homeAvatar;
    @BindView(R.id.home_nick)
    TextView homeNick;
    @BindView(R.id.home_sex)
    ImageView homeSex;
    @BindView(R.id.home_tofind)
    TextView homeTofind;
    @BindView(R.id.home_cancel)
    TextView homeCancel;
    @BindView(R.id.home_cp)
    TextView homeCp;
    @BindView(R.id.home_none_layout)
    LinearLayout homeNoneLayout;
    @BindView(R.id.home_flashwithrecommended_sign)
    TextView homeFlashwithrecommendedSign;
    @BindView(R.id.home_flashwithrecommended_preference_cp_type)
    TextView homeFlashwithrecommendedPreferenceCpType;
    @BindView(R.id.home_flashwithrecommended_preference_tendency_area)
    TextView homeFlashwithrecommendedPreferenceTendencyArea;
    @BindView(R.id.home_flashwithrecommended_preference_tendency_age)
    TextView homeFlashwithrecommendedPreferenceTendencyAge;
    @BindView(R.id.home_flashwithrecommended_preference)
    LinearLayout homeFlashwithrecommendedPreference;
    @BindView(R.id.home_flashwithrecommended_dynamic_one)
    ImageView homeFlashwithrecommendedDynamicOne;
    @BindView(R.id.home_flashwithrecommended_dynamic_two)
    ImageView homeFlashwithrecommendedDynamicTwo;
    @BindView(R.id.home_flashwithrecommended_dynamic_three)
    ImageView homeFlashwithrecommendedDynamicThree;
    @BindView(R.id.home_flashwithrecommended_dynamic)
    LinearLayout homeFlashwithrecommendedDynamic;
    @BindView(R.id.home_flashwithrecommended_high_growth_experience)
    TextView homeFlashwithrecommendedHighGrowthExperience;
    @BindView(R.id.home_flashwithrecommended_high_recently_busy)
    TextView homeFlashwithrecommendedHighRecentlyBusy;
    @BindView(R.id.home_flashwithrecommended_high_future_want)
    TextView homeFlashwithrecommendedHighFutureWant;
    @BindView(R.id.home_flashwithrecommended_high_features)
    TextView homeFlashwithrecommendedHighFeatures;
    @BindView(R.id.home_flashwithrecommended_high)
    LinearLayout homeFlashwithrecommendedHigh;
    @BindView(R.id.home_flashwithrecommended_layout)
    LinearLayout homeFlashwithrecommendedLayout;
    @BindView(R.id.home_avatar_layout)
    LinearLayout homeAvatarLayout;
    @BindView(R.id.home_cp_nick)
    TextView homeCPNick;
    @BindView(R.id.home_cp_sex)
    ImageView homeCPSex;
    @BindView(R.id.home_cp_remark)
    TextView homeCPRemark;
    @BindView(R.id.home_cp_avatar)
    RoundedImageView homeCPAvatar;
    @BindView(R.id.home_cp_avatar_other)
    RoundedImageView homeCPAvatarOther;
    @BindView(R.id.home_cp_layout)
    LinearLayout homeCPLayout;
    @BindView(R.id.home_remark)
    TextView homeRemark;
    @BindView(R.id.fragment_home_serach)
    ImageView fragment_home_serach;
    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.fragment_home_preference)
    TextView fragment_home_preference;
    @BindView(R.id.home_time)
    TextView homeTime;
    @BindView(R.id.home_chat)
    TextView homeChat;
    @BindView(R.id.home_chat_only)
    TextView homeChatOnly;

    @BindView(R.id.fragment_home_search)
    ImageView fragment_home_search;
    @BindView(R.id.fragment_home_cp_name)
    TextView fragment_home_cp_name;

    @BindView(R.id.fragment_home_cp_name_layout)
    LinearLayout fragment_home_cp_name_layout;
    @BindView(R.id.fragment_home_more)
    ImageView fragment_home_more;

    @BindView(R.id.home_hint)
    TextView homeHint;
    @BindView(R.id.home_hint_layout)
    LinearLayout home_hint_layout;

    @BindView(R.id.task_day_num)
    TextView taskDayNum;
    @BindView(R.id.fragment_home_pcw)
    RecyclerView fragmentHomePcw;


    @BindView(R.id.home_hint_layout_7)
    TextView home_hint_layout_7;


    @BindView(R.id.fragment_home_lianxu)
    TextView fragmentHomeLianxu;

    /**
     * These header, footer and header child views live in layouts inflated by hand in onViewInit
     * and added to the recycler adapters, so ButterKnife does not bind them; they stay null until
     * onViewInit runs.
     */
    private View HeaderFragmentHome;
    private View HeaderFragmentHomeWite;
    private View headerFragmentHomeFooter;
    private View headerFragmentHomeWaitFooter;
    private View headerFragmentHomeFooterRoot;
    private View headerFragmentHomeFooterWaitRoot;
    private HeaderFragmentHomeAdapter headerFragmentHomeAdapter;
    private HeaderFragmentHomeAdapter headerFragmentHomeWaitAdapter;
    private HomePcwAdapter homePcwAdapter;
    /**
     * Found inside the two inflated headers; TodayRecommendReturn and runnableUi write the "time
     * until update" text into both so the init list and the wait list show the same countdown.
     */
    TextView home_init_next_recommend_time;
    TextView home_wait_next_recommend_time;
    TextView homeWaitTime;
    TextView homeWaitNum;
    TextView homeWaitPass;
    ImageView homeWaitSerach;
    TextView homeWaitPreference;
    WhewView homeInitWave;
    RoundedImageView homeInitImage;
    LinearLayout homeInitText;
    /**
     * Set by UsePrivilegeRetuen and read once by the next setPersonalInfo, which clears it, opens
     * the matching screen and returns early instead of requesting the status record.
     */
    private boolean isUsePrivilege;
    /**
     * Latest profile from setPersonalInfo; FlashWithRecommendedRetuen, setMemberInfo and several
     * click listeners read it, so it must be set before any status is rendered.
     */
    private MemberDetails memberDetails;
    /**
     * Latest status record, either from the presenter or built with status -1 in setPersonalInfo;
     * chat, CP, cancel and avatar clicks all read its recommend, flags and cp_id.
     */
    private FlashWithRecommended flashWithRecommended;
    /**
     * Kept equal to !hidden by onHiddenChanged; the countdown ticks keep counting while it is
     * false but skip writing text and skip the refresh in onFinish.
     */
    private boolean isShowFragment = true;
    /**
     * Replaced on each setMemberInfo call with a positive remaining time; the old one is cancelled
     * first so only one countdown writes homeTime and homeWaitTime.
     */
    private CountDownTimer timer;
    private Countdown countdown;
    /**
     * Remaining countdown in milliseconds; onTick lowers it by a fixed 1000 per tick rather than
     * reading millisUntilFinished.
     */
    private long TimestampValue;
    /**
     * First guideline dialog shown for status 1; once set it stays non-null, so later status 1
     * renders in this fragment instance open no further guideline dialogs from that chain.
     */
    private Dialog dialog;
    private List<Task> task_list;
    private List<TaskStatus> task_status_list;
    /**
     * Marks that the next profile result was triggered by tapping homeInitText, so setPersonalInfo
     * opens matching (or the profile-completion prompt) instead of the one-time prompts.
     */
    private boolean homeInitTextOnClick;
    /**
     * Lets the phone-binding dialog or the contact-information jump in setPersonalInfo happen at
     * most once per fragment instance, even though profiles are refetched on every resume and
     * show.
     */
    private boolean isOneShow = true;
    /**
     * Filled by SetBanner and handed to DialogBanner in IsActivityReturn; IsActivity is only
     * requested from SetBanner with a non-empty list, so it is already set when that callback
     * runs.
     */
    private List<Banner> mBannerList;
    /**
     * The observer instances are kept so onDestroyView can pass the very same objects with false
     * to unregister them.
     */
    private Observer<CustomNotification> customNotificationObserver;
    private Observer<SystemMessage> systemMessageObserver;
    /**
     * Captured in onViewInit before any status render; status 1 repaints homeCancel, and
     * FlashWithRecommendedRetuen puts these back at the start of every render so other statuses
     * get the layout's look.
     */
    private ColorStateList homeCancelTextColors;
    private Drawable homeCancelBackground;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresneter bindPresenter() {
        return new HomePresneter(this);
    }

    /**
     * One reused instance; the isAdded check before showing it keeps a second profile refresh from
     * adding it twice while it is on screen.
     */
    private DialogIsKeepOnCp dialogIsKeepOnCp;
    /**
     * Guideline page 7, shown in the couple-mode branches of statuses -1, 2 and 4 until
     * Preferences reports it as seen; isAdded keeps repeated renders from stacking it.
     */
    DialogNewGuidelines dialogNewGuidelines;

    /**
     * 初始化变量
     */
    @Override
    protected void onViewInit() {

        // Both answers read flashWithRecommended at click time: keep-on sends 2 and no-keep-on
        // sends 1 to IsKeepOnCp, and IsKeepOnCpReturn then refreshes the profile.
        dialogIsKeepOnCp = DialogIsKeepOnCp.getNewInstance().setiDialogHomeSetting(new DialogIsKeepOnCp.IDialogHomeSetting() {
            @Override
            public void KeepOnCpOnClick() {
                getPresenter().IsKeepOnCp(flashWithRecommended.getCp_id(), 2);

            }

            @Override
            public void NoKeepOnCpOnClick() {
                getPresenter().IsKeepOnCp(flashWithRecommended.getCp_id(), 1);

            }
        });
        dialogNewGuidelines = DialogNewGuidelines.getNewInstance(7);
        // From API 21 the light-status-bar flag is ORed into the current flags so flags already
        // set on the decor view are kept; onHiddenChanged repeats this when the tab is shown
        // again.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | decorView.getSystemUiVisibility());
        }
        initToolBar(toolbar);
        // Read here, while homeCancel still has its layout styling, so later renders can restore
        // it after status 1 changes text color and background.
        homeCancelTextColors = homeCancel.getTextColors();
        homeCancelBackground = homeCancel.getBackground();
        // Opens the settings dialog with the current is_couple value; choosing preferences opens
        // PreferenceFragment and toggling couple mode goes to SetIsCouple, whose result refreshes
        // the profile. It reads memberDetails, so it depends on a profile having arrived.
        fragment_home_preference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHomeSetting.getNewInstance(memberDetails.getIs_couple()).setiDialogHomeSetting(new DialogHomeSetting.IDialogHomeSetting() {
                    @Override
                    public void PreferenceSetting() {
                        StartIntentActivity.init().StartBaseFragmentActivity("PreferenceFragment");
                    }

                    @Override
                    public void SetIsCouple(String is_couple) {
                        getPresenter().SetIsCouple(is_couple);
                    }
                }).show(getFragmentManager(), null);
            }
        });

        // Pull-to-refresh stays off until the first status render or error enables it, so the user
        // cannot refresh before onViewInit's requests return.
        homeRefresh.setEnabled(false);
        // A pull only refetches the profile; setPersonalInfo then requests the status record,
        // which re-renders and stops the spinner.
        homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getPersonalInfo();
            }
        });
        // Both recommendation lists use two-column grids; the init list is shown for status -1
        // outside couple mode and the wait list for statuses 2 and 4 outside couple mode.
        homeInitLayout.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeWaitLayout.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Inflated without a parent because the adapter, not a layout, places it as the list
        // header.
        HeaderFragmentHome = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_home, null);
        home_init_next_recommend_time = HeaderFragmentHome.findViewById(R.id.home_init_next_recommend_time);
        homeInitWave = HeaderFragmentHome.findViewById(R.id.home_init_wave);
        homeInitText = HeaderFragmentHome.findViewById(R.id.home_init_text);
        homeInitImage = HeaderFragmentHome.findViewById(R.id.home_init_image);
        // Header for the wait list; its search, preference, pass, time and count views are looked
        // up and wired below.
        HeaderFragmentHomeWite = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_home_wait, null);
        homeWaitSerach = HeaderFragmentHomeWite.findViewById(R.id.home_wait_serach);
        home_wait_next_recommend_time = HeaderFragmentHomeWite.findViewById(R.id.home_wait_next_recommend_time);
        // Uses the same search arguments (1, 3) as the toolbar search icons handled in both
        // onViewClicked overloads.
        homeWaitSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartSearchActivity(1, 3);
            }
        });
        homeWaitPreference = HeaderFragmentHomeWite.findViewById(R.id.home_wait_preference);
        homeWaitPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHomeSetting.getNewInstance(memberDetails.getIs_couple()).setiDialogHomeSetting(new DialogHomeSetting.IDialogHomeSetting() {
                    @Override
                    public void PreferenceSetting() {
                        StartIntentActivity.init().StartBaseFragmentActivity("PreferenceFragment");
                    }

                    @Override
                    public void SetIsCouple(String is_couple) {
                        getPresenter().SetIsCouple(is_couple);
                    }
                }).show(getFragmentManager(), null);
            }
        });
        homeWaitTime = HeaderFragmentHomeWite.findViewById(R.id.home_wait_time);
        homeWaitNum = HeaderFragmentHomeWite.findViewById(R.id.home_wait_num);
        homeWaitPass = HeaderFragmentHomeWite.findViewById(R.id.home_wait_pass);
        // Pass spends a privilege when the status record still has at least one;
        // UsePrivilegeRetuen then sets isUsePrivilege so the next profile result opens the
        // matching screen.
        homeWaitPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: num 1 calls UsePrivilege; num 0 shows the three-option dialog, where
                // option one opens the star service page for the current user, option two the VIP
                // page and option three does nothing.
                if (flashWithRecommended.getNum() >= 1) {
                    getPresenter().UsePrivilege();

                } else {
                    DialogHelper.GetMoreRecommend(getActivity(), "匹配次数已用完，您可以选择：", new DialogHelper.DialogHelperThreeOptionCallback() {
                        @Override
                        public void threeOptionOne() {
                            StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                        }

                        @Override
                        public void threeOptionTwo() {
                            StartIntentActivity.init().StartGetVipActivity();
                        }

                        @Override
                        public void threeOptionThree() {

                        }
                    });
                }

            }
        });

        // The flag is set before the refresh so setPersonalInfo can tell this tap from ordinary
        // refreshes and route to matching.
        homeInitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeInitTextOnClick = true;
                getPresenter().getPersonalInfo();
            }
        });


        // Opens the usage-guide page at Config.GUIDE; NewCpDetailReturn hides this hint row once a
        // CP detail arrives.
        home_hint_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartMerchantsInActivity("7天情侣使用指南", Config.GUIDE);
            }
        });


        // Two adapters share one callback shape and receive the same list in TodayRecommendReturn,
        // so the init and wait screens stay in step whichever is shown.
        headerFragmentHomeAdapter = new HeaderFragmentHomeAdapter(getActivity());
        headerFragmentHomeWaitAdapter = new HeaderFragmentHomeAdapter(getActivity());
        // Each adapter gets its own footer instance, because one view cannot be attached to two
        // lists; setPersonalInfo hides both footers for VIP or privileged users.
        headerFragmentHomeFooter = LayoutInflater.from(getActivity()).inflate(R.layout.footer_today_recommend, null);
        headerFragmentHomeWaitFooter = LayoutInflater.from(getActivity()).inflate(R.layout.footer_today_recommend, null);
        headerFragmentHomeFooterRoot = headerFragmentHomeFooter.findViewById(R.id.footer_today_recommend_root);
        headerFragmentHomeFooterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.GetMoreRecommend(getActivity(), "获取更多推荐：", new DialogHelper.DialogHelperThreeOptionCallback() {
                    @Override
                    public void threeOptionOne() {
                        StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                    }

                    @Override
                    public void threeOptionTwo() {
                        StartIntentActivity.init().StartGetVipActivity();
                    }

                    @Override
                    public void threeOptionThree() {

                    }
                });
            }
        });
        headerFragmentHomeFooterWaitRoot = headerFragmentHomeWaitFooter.findViewById(R.id.footer_today_recommend_root);
        headerFragmentHomeFooterWaitRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.GetMoreRecommend(getActivity(), "获取更多推荐：", new DialogHelper.DialogHelperThreeOptionCallback() {
                    @Override
                    public void threeOptionOne() {
                        StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                    }

                    @Override
                    public void threeOptionTwo() {
                        StartIntentActivity.init().StartGetVipActivity();
                    }

                    @Override
                    public void threeOptionThree() {

                    }
                });
            }
        });

        // Header goes in before the footer and before the adapter is attached, so the first layout
        // pass already includes both.
        headerFragmentHomeAdapter.addHeaderView(HeaderFragmentHome);
        headerFragmentHomeAdapter.addFooterView(headerFragmentHomeFooter);
        // "Get new data" asks for TodayRecommend(2, 2), while the initial load and the timer
        // expiry use (1, 0); a card tap opens the user detail with request code 1, which
        // onActivityResult answers by refetching the status record.
        headerFragmentHomeAdapter.setiHeaderFragmentHomeAdapter(new HeaderFragmentHomeAdapter.IHeaderFragmentHomeAdapter() {
            @Override
            public void getNewData() {
                getPresenter().TodayRecommend(2, 2);
            }

            @Override
            public void toMemberDetails(TodayRecommend item) {
                StartIntentActivity.init().StartUserDetailActivityForResult(item.getId(), item.getNick_name(), 1);
            }
        });
        homeInitLayout.setAdapter(headerFragmentHomeAdapter);
        headerFragmentHomeWaitAdapter.addHeaderView(HeaderFragmentHomeWite);
        headerFragmentHomeWaitAdapter.addFooterView(headerFragmentHomeWaitFooter);
        // Same callbacks as the init adapter so both lists behave alike.
        headerFragmentHomeWaitAdapter.setiHeaderFragmentHomeAdapter(new HeaderFragmentHomeAdapter.IHeaderFragmentHomeAdapter() {
            @Override
            public void getNewData() {
                getPresenter().TodayRecommend(2, 2);
            }

            @Override
            public void toMemberDetails(TodayRecommend item) {
                StartIntentActivity.init().StartUserDetailActivityForResult(item.getId(), item.getNick_name(), 1);
            }
        });
        homeWaitLayout.setAdapter(headerFragmentHomeWaitAdapter);
        // Both wave animations start here and are stopped and restarted by onHiddenChanged as the
        // tab hides and shows.
        homeInitWave.start();
        homeInitWave200.start();
        // Startup fires three independent requests: the banner (which may lead to the activity
        // popup), today's recommendations (which start the update timer) and the profile (which
        // leads to the status render).
        getPresenter().GetBanner("2");
        getPresenter().TodayRecommend(1, 0);
        getPresenter().getPersonalInfo();
        // Registered with true and unregistered in onDestroyView with false and the same instance.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                // Only contents carrying the marker key cause a refresh, and the exact text for id
                // 1 is excluded. Example: content {"SDL_CustomSysNotificationId":2} refreshes the
                // profile; {"SDL_CustomSysNotificationId":1} does not; a message without the key
                // is ignored.
                if (message.getContent().contains("SDL_CustomSysNotificationId")) {
                    if (!message.getContent().contains("{\"SDL_CustomSysNotificationId\":1}")) {
                        getPresenter().getPersonalInfo();
                    }
                }
            }
        }, true);

        // Reacts only to AddFriend system messages; other types, a null message or a null
        // attachment produce nothing.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage message) {
                Log.d("SystemMessage", "SystemMessage-------------------------------");
                if (message != null) {
                    // All four friend events (direct add, agree, reject, verification request)
                    // post the same notification with the message content, using the activity
                    // ActivityStack reports as the index activity as context.
                    if (message.getType() == SystemMessageType.AddFriend) {

                        AddFriendNotify attachData = (AddFriendNotify) message.getAttachObject();
                        if (attachData != null) {
                            if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                                showNotifictionIcon(ActivityStack.getInstance().getIndexActivity(), "好友申请", message.getContent(), "好友申请");
                            } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                                showNotifictionIcon(ActivityStack.getInstance().getIndexActivity(), "好友申请", message.getContent(), "好友申请");
                            } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                                showNotifictionIcon(ActivityStack.getInstance().getIndexActivity(), "好友申请", message.getContent(), "好友申请");
                            } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                                showNotifictionIcon(ActivityStack.getInstance().getIndexActivity(), "好友申请", message.getContent(), "好友申请");
                            }
                        }
                    }
                }
            }
        }, true);
        /**
         * 聊天回调
         */
        ChatLauncher.init().setOnErrorResult(new ChatLauncher.IOnErrorResult() {
            @Override
            public void onErrorResult(int code) {
                // Code 408 gets the network-timeout text and any other code the abnormal-user
                // text; onError switches to the empty layout and the toast repeats the text.
                String text = code == 408 ? "请求超时，请检查网络" : "该用户存在异常";
                onError(new Throwable(text));
                MyToast.getInstance().show(text, 0);
            }
        });
    }

    /**
     * Any failure leaves only the empty layout visible, stops the spinner and enables
     * pull-to-refresh so the user can retry.
     */
    @Override
    public void onError(Throwable e) {
        homeWaitLayout.setVisibility(View.GONE);
        homeFlashwithrecommendedLayout.setVisibility(View.GONE);
        homeNoneLayout.setVisibility(View.VISIBLE);
        homeRefresh.setRefreshing(false);
        homeRefresh.setEnabled(true);
    }

    /**
     * Only "1" opens the banner dialog, passing the list stored by SetBanner.
     */
    @Override
    public void IsActivityReturn(String is_activity) {
        //1-开启活动
        if ("1".equals(is_activity)) {
            DialogBanner.getNewInstance(getActivity(), mBannerList).show(getFragmentManager(), null);
        }
    }

    /**
     * Stored as JSON for use elsewhere; SignInRetuen clears it with an empty string.
     */
    @Override
    public void GetCommitmentCpReturn(GetCommitmentCp getCommitmentCp) {
        Preferences.saveGetCommitmentCp(JSONObject.toJSONString(getCommitmentCp));
    }

    /**
     * handler and timer_next_recommend_time are recreated by each TodayRecommendReturn;
     * onDestroyView cancels the timer and removes pending runnableUi posts.
     */
    private Handler handler = null;
    private TodayRecommendResult todayRecommendResult;
    private Timer timer_next_recommend_time;

    /**
     * next_recommend_time is in seconds and is multiplied by 1000 to compare with
     * System.currentTimeMillis(). Example: if it lies 90 seconds ahead, the difference is 90,000
     * ms, which CommonUtil.change formats for both labels.
     */
    @Override
    public void TodayRecommendReturn(TodayRecommendResult todayRecommendResult) {
        this.todayRecommendResult = todayRecommendResult;
        // The Handler binds to the thread that calls this method; the TimerTask runs on the
        // Timer's own thread and posts runnableUi through this handler to change the labels.
        handler = new Handler();
        List<TodayRecommend> todayRecommendList = todayRecommendResult.getList();
        // Both labels are written right away so they are correct before the first timer tick one
        // second later.
        home_wait_next_recommend_time.setText("距离更新 " + CommonUtil.change(todayRecommendResult.getNext_recommend_time() * 1000L - System.currentTimeMillis()));
        home_init_next_recommend_time.setText("距离更新 " + CommonUtil.change(todayRecommendResult.getNext_recommend_time() * 1000L - System.currentTimeMillis()));
        // A previous timer is cancelled so each result has exactly one ticking timer.
        if (timer_next_recommend_time != null) {
            timer_next_recommend_time.cancel();
        }
        timer_next_recommend_time = new Timer();
        // Runs every second after a one-second delay. The task captures this call's result, while
        // runnableUi reads the field, which this method has just set to the same object.
        timer_next_recommend_time.schedule(new TimerTask() {
            @Override
            public void run() {
                // While time remains, each tick refreshes the labels through the handler; once the
                // difference is zero or negative, each tick requests TodayRecommend(1, 0) until a
                // new result arrives and this method replaces the timer.
                if (todayRecommendResult.getNext_recommend_time() * 1000L - System.currentTimeMillis() > 0L) {
                    new Thread() {
                        public void run() {
                            handler.post(runnableUi);
                        }

                    }.start();

                } else {
                    getPresenter().TodayRecommend(1, 0);
                }

            }
        }, 1000L, 1000L);
        // A list of exactly two items goes through setNewDataTwo and any other size (including
        // empty) through setNewData; both adapters get the same list.
        if (todayRecommendList.size() == 2) {
            headerFragmentHomeAdapter.setNewDataTwo(todayRecommendList);
            headerFragmentHomeWaitAdapter.setNewDataTwo(todayRecommendList);
        } else {
            headerFragmentHomeAdapter.setNewData(todayRecommendList);
            headerFragmentHomeWaitAdapter.setNewData(todayRecommendList);
        }

    }

    /**
     * Refreshes the profile so the status render reflects the keep-on answer, then toasts the
     * server message.
     */
    @Override
    public void IsKeepOnCpReturn(String message) {
        getPresenter().getPersonalInfo();
        MyToast.getInstance().show(message, 1);
    }

    // 更新ui的Runnable
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // 更新UI
            home_wait_next_recommend_time.setText("距离更新 " + CommonUtil.change(todayRecommendResult.getNext_recommend_time() * 1000L - System.currentTimeMillis()));
            home_init_next_recommend_time.setText("距离更新 " + CommonUtil.change(todayRecommendResult.getNext_recommend_time() * 1000L - System.currentTimeMillis()));
        }
    };


    /**
     * Static, so it can run from the system-message observer with any context. From Android O it
     * delegates to NotificationUtils with type 2; below O it builds the notification itself.
     */
    public static void showNotifictionIcon(Context context, String title, String content, String tiucker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(context);
            notificationUtils.sendNotification(title, content, 2);
            //兼容8.0以下
        } else {
            // Below O: tapping opens FriendActivity and dismisses the notification, with the
            // default notification sound and a vibration pattern of 0 ms wait, 100 ms on, 1000 ms
            // off.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            Intent intent = new Intent(context, FriendActivity.class);
            //点击通知之后自动删除
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setDefaults(Notification.DEFAULT_SOUND);
            //铃声

            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            //手机震动：需要VIBRATE权限
            long[] numbers = new long[]{0, 100, 1000};
            builder.setVibrate(numbers);
            builder.setTicker(tiucker);
            builder.setContentTitle(title);
            builder.setContentText(content);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
            // newest notification owns the tap target.
            PendingIntent intentPend = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(intentPend);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 means a new friend notification replaces the previous one instead of
            // stacking.
            manager.notify(0, builder.build());
        }
    }

    /**
     * Tears down what onViewInit and the result callbacks started, before the base class releases
     * the view.
     */
    @Override
    public void onDestroyView() {
        // The countdown writes homeTime and homeWaitTime, which go with the view.
        if (timer != null) {
            timer.cancel();
        }
        if (timer_next_recommend_time != null) {
            timer_next_recommend_time.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnableUi);
        }
        // The same observer instances are passed with false, which stops NIM events from reaching
        // a fragment whose views are gone.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, false);
        super.onDestroyView();
    }

    /**
     * Hidden: animations stop and countdown text updates pause. Shown: animations restart, the
     * light status bar is reapplied and the profile is refetched so the status render is current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        isShowFragment = !hidden;
        if (hidden) {
            homeInitWave.stop();
            homeInitWave200.stop();
        } else {
            homeInitWave.start();
            homeInitWave200.start();
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | decorView.getSystemUiVisibility());
            }
            getPresenter().getPersonalInfo();
        }
    }

    /**
     * Refetches on every resume, so returning from matching, chat or profile screens re-renders
     * the status.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getPersonalInfo();
    }

    /**
     * Renders one status: side requests and saved state first, then every section is hidden, then
     * the switch shows the sections for that status, and finally the keep-on dialog may appear.
     * Statuses other than -1 to 4 leave every section hidden.
     */
    @Override
    public void FlashWithRecommendedRetuen(final FlashWithRecommended flashWithRecommended) {
        this.flashWithRecommended = flashWithRecommended;
        // Status 1 requests CP task info, whose callback stores already_task_num; any other status
        // resets that count to 0.
        if (flashWithRecommended.getStatus() == 1) {
            getPresenter().CPTaskInfo("");
        } else {
            SessionHelper.already_task_num = 0;
        }
        // Saved as JSON even for the locally built status -1 record; SignInRetuen clears it.
        Preferences.saveRecommended(JSON.toJSONString(flashWithRecommended));
        // Only records with a CP id request the commitment data; the locally built status -1
        // record has none.
        if (flashWithRecommended.getCp_id() != null) {
            getPresenter().GetCommitmentCp(flashWithRecommended.getCp_id());
        }
        // Marks the message tab for reloading after every status render.
        MessageFragment.needUpdata = true;
        // Every section and the toolbar controls are hidden first, so the switch only has to turn
        // on what its status needs and nothing from the previous status remains.
        homeFlashwithrecommendedLayout.setVisibility(View.GONE);
        homeAvatarLayout.setVisibility(View.GONE);
        homeCPLayout.setVisibility(View.GONE);
        homeWaitLayout.setVisibility(View.GONE);
        homeNoneLayout.setVisibility(View.GONE);
        homeInitLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        fragment_home_preference.setVisibility(View.GONE);
        fragment_home_serach.setImageResource(R.mipmap.icon_sousuo_uid_dark_24);
        fragment_home_preference.setVisibility(View.GONE);
        fragment_home_serach.setVisibility(View.GONE);

        homeInitCoupleLayout.setVisibility(View.GONE);
        // Undoes the status 1 styling and chat listener on homeCancel; the listener sends clicks
        // back to onViewClicked, where home_cancel opens the give-up confirmation.
        homeCancel.setTextColor(homeCancelTextColors);
        homeCancel.setBackgroundDrawable(homeCancelBackground);
        homeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        // Example: cp_status "-1" in the profile gives status -1 here; in couple mode ("1"), the
        // invite-code layout shows with the user's own code and an input for the partner's code.
        switch (flashWithRecommended.getStatus()) {
            // Status -1: outside couple mode ("0") only the init recommendation list and the
            // preference control show; in couple mode the invite-code layout shows instead.
            case -1:
                if ("0".equals(memberDetails.getIs_couple())) {
                    fragment_home_serach.setImageResource(R.mipmap.nav_right1);
                    homeInitLayout.setVisibility(View.VISIBLE);
                    fragment_home_preference.setVisibility(View.VISIBLE);


                } else {
                    // This couple-mode block also appears in statuses 2 and 4: it reinstalls the
                    // same preference dialog listener, shows search and invite views, and
                    // submitting a non-empty code calls SignIn with type "3".
                    fragment_home_serach.setImageResource(R.mipmap.nav_right1);
                    toolbar.setVisibility(View.GONE);
                    fragment_home_preference.setVisibility(View.VISIBLE);

                    fragment_home_preference.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHomeSetting.getNewInstance(memberDetails.getIs_couple()).setiDialogHomeSetting(new DialogHomeSetting.IDialogHomeSetting() {
                                @Override
                                public void PreferenceSetting() {
                                    StartIntentActivity.init().StartBaseFragmentActivity("PreferenceFragment");
                                }

                                @Override
                                public void SetIsCouple(String is_couple) {
                                    getPresenter().SetIsCouple(is_couple);
                                }
                            }).show(getFragmentManager(), null);
                        }
                    });

                    fragment_home_serach.setVisibility(View.VISIBLE);
                    homeInitCoupleLayout.setVisibility(View.VISIBLE);
                    homeInitCoupleInviteCodeMy.setText("我的邀请码：" + memberDetails.getSelf_code());
                    homeInitCoupleInvite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtil.isNull(homeInitCoupleInviteCode)) {
                                MyToast.getInstance().show("请输入邀请码", 1);
                            } else {
                                getPresenter().SignIn("", "3", homeInitCoupleInviteCode.getText().toString());
                            }
                        }
                    });

                    // Guideline 7 shows only if Preferences has not recorded it as seen and the
                    // single instance is not already added.
                    if (!Preferences.getKeyNewGuidelinesSeven() && !dialogNewGuidelines.isAdded()) {
                        dialogNewGuidelines.show(getFragmentManager(), null);
                    }
                }

                break;
            // Status 0: a new match waiting for the user's choice, with a 24-hour hint, countdown
            // and the recommended user's details.
            case 0://匹配结果
                mActionBar.setTitleZ("匹配结果");
                toolbar.setVisibility(View.VISIBLE);
                // The decline label depends on couple mode: "0" gets one wording, any other value
                // the other.
                homeCancel.setText("0".equals(memberDetails.getIs_couple()) ? "不合适" : "暂时不");
                homeCp.setText("组成CP");
                homeCp.setBackgroundResource(R.drawable.button_enable);
                homeCp.setEnabled(true);
                homeHint.setText("请在24小时内确认");
                homeTime.setVisibility(View.VISIBLE);
                homeWaitTime.setVisibility(View.VISIBLE);
                homeAvatarLayout.setVisibility(View.VISIBLE);
                setMemberInfo();
                homeFlashwithrecommendedLayout.setVisibility(View.VISIBLE);
                if (!Preferences.getKeyNewGuidelinesOne()) {
                    DialogNewGuidelines.getNewInstance(1).show(getFragmentManager(), null);
                }

                break;
            // Status 1: a CP is formed. The countdown is hidden, the CP card is shown, and task
            // info and the CP detail are requested; NewCpDetailReturn then sets the CP name, day
            // count and check-in button.
            case 1:
                homeCancel.setText("聊天");
                // setOnClickListener replaces the listener ButterKnife installed for home_cancel
                // through @OnClick. While status 1 is shown, the button opens the chat instead of
                // the give-up dialog; other statuses restore it.
                homeCancel.setTextColor(getResources().getColor(R.color.c_FF4F7B));
                homeCancel.setBackgroundResource(R.drawable.hollow_ff0844_22);
                homeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                    }
                });
                homeTime.setVisibility(View.GONE);
                homeWaitTime.setVisibility(View.GONE);
                homeCPLayout.setVisibility(View.VISIBLE);
                homeFlashwithrecommendedLayout.setVisibility(View.VISIBLE);
                setMemberInfo();
                // The task info result is received by UserTaskInfoRetuen, which leaves the screen
                // unchanged.
                getPresenter().UserTaskInfo("");
                getPresenter().NewCpDetail(flashWithRecommended.getCp_id());
                // Shows the first unseen guideline among 8, 9 and 10 in that order; if all three
                // are recorded as seen, no dialog is created and the next status 1 render checks
                // again.
                if (dialog == null) {
                    if (!Preferences.getKeyNewGuidelinesJrdk()) {
                        dialog = DialogHelper.showNewOneDialog(8);
                    } else if (!Preferences.getKeyNewGuidelinesDkrl()) {
                        dialog = DialogHelper.showNewOneDialog(9);
                    } else if (!Preferences.getKeyNewGuidelinesJccp()) {
                        dialog = DialogHelper.showNewOneDialog(10);
                    }
                }
                break;
            // Status 2 and status 4 are handled alike: outside couple mode the wait list with
            // countdown and member details shows, in couple mode the invite-code layout.
            case 2://今天推荐
                if ("0".equals(memberDetails.getIs_couple())) {
                    homeTime.setVisibility(View.VISIBLE);
                    homeWaitTime.setVisibility(View.VISIBLE);
                    homeWaitLayout.setVisibility(View.VISIBLE);
                    setMemberInfo();

                } else {
                    fragment_home_serach.setImageResource(R.mipmap.nav_right1);
                    toolbar.setVisibility(View.GONE);
                    fragment_home_preference.setVisibility(View.VISIBLE);
                    fragment_home_preference.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHomeSetting.getNewInstance(memberDetails.getIs_couple()).setiDialogHomeSetting(new DialogHomeSetting.IDialogHomeSetting() {
                                @Override
                                public void PreferenceSetting() {
                                    StartIntentActivity.init().StartBaseFragmentActivity("PreferenceFragment");
                                }

                                @Override
                                public void SetIsCouple(String is_couple) {
                                    getPresenter().SetIsCouple(is_couple);
                                }
                            }).show(getFragmentManager(), null);
                        }
                    });
                    fragment_home_serach.setVisibility(View.VISIBLE);
                    homeInitCoupleLayout.setVisibility(View.VISIBLE);
                    homeInitCoupleInviteCodeMy.setText("我的邀请码：" + memberDetails.getSelf_code());
                    homeInitCoupleInvite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtil.isNull(homeInitCoupleInviteCode)) {
                                MyToast.getInstance().show("请输入邀请码", 1);
                            } else {
                                getPresenter().SignIn("", "3", homeInitCoupleInviteCode.getText().toString());
                            }
                        }
                    });

                    if (!Preferences.getKeyNewGuidelinesSeven() && !dialogNewGuidelines.isAdded()) {
                        dialogNewGuidelines.show(getFragmentManager(), null);
                    }
                }
                break;
            // Status 3: a CP request is pending. The labels depend on which side of the pair the
            // user is and on that side's own confirmation flag.
            case 3://      待确认
                toolbar.setVisibility(View.VISIBLE);
                homeTime.setVisibility(View.VISIBLE);
                homeWaitTime.setVisibility(View.VISIBLE);
                // The user is the O side when their id equals o_uid, and o_flag "1" means they
                // have confirmed; otherwise the T side's t_flag is checked. A confirmed side sees
                // give-up and chat; an unconfirmed side sees decline and form-CP with the "other
                // side confirmed" hint.
                if (Preferences.getUserId().equals(flashWithRecommended.getO_uid())) {
                    if ("1".equals(flashWithRecommended.getO_flag())) {
                        homeCancel.setText("放弃组CP");
                        homeCp.setText("聊天");
                        homeCp.setBackgroundResource(R.drawable.button_enable);
                        homeCp.setEnabled(true);
                        homeHint.setText("请耐心等待对方确认");
                        mActionBar.setTitleZ("等待对方确认");
                    } else {
                        homeCancel.setText("0".equals(memberDetails.getIs_couple()) ? "不合适" : "暂时不");
                        homeCp.setText("组成CP");
                        homeCp.setBackgroundResource(R.drawable.button_enable);
                        homeCp.setEnabled(true);
                        homeHint.setText("对方已确认");
                        if (!Preferences.getKeyNewGuidelinesOne()) {
                            DialogNewGuidelines.getNewInstance(1).show(getFragmentManager(), null);
                        }
                        mActionBar.setTitleZ("匹配结果");
                    }


                } else {
                    // T side: with t_flag "1" the chat button uses the button_disable background
                    // but stays enabled, and the toolbar title is left unchanged, unlike the O
                    // side.
                    if ("1".equals(flashWithRecommended.getT_flag())) {
                        homeCancel.setText("放弃组CP");
                        homeCp.setText("聊天");
                        homeCp.setBackgroundResource(R.drawable.button_disable);
                        homeCp.setEnabled(true);
                        homeHint.setText("请耐心等待对方确认");
                    } else {
                        homeCancel.setText("0".equals(memberDetails.getIs_couple()) ? "不合适" : "暂时不");
                        homeCp.setText("组成CP");
                        homeCp.setBackgroundResource(R.drawable.button_enable);
                        homeCp.setEnabled(true);
                        homeHint.setText("对方已确认");
                        if (!Preferences.getKeyNewGuidelinesOne()) {
                            DialogNewGuidelines.getNewInstance(1).show(getFragmentManager(), null);
                        }
                    }


                }
                setMemberInfo();
                homeAvatarLayout.setVisibility(View.VISIBLE);

                homeFlashwithrecommendedLayout.setVisibility(View.VISIBLE);
                break;
            // Status 4 shows the same sections as status 2.
            case 4:
                if ("0".equals(memberDetails.getIs_couple())) {
                    homeTime.setVisibility(View.VISIBLE);
                    homeWaitTime.setVisibility(View.VISIBLE);
                    homeWaitLayout.setVisibility(View.VISIBLE);
                    setMemberInfo();
                } else {
                    fragment_home_serach.setImageResource(R.mipmap.nav_right1);
                    toolbar.setVisibility(View.GONE);
                    fragment_home_preference.setVisibility(View.VISIBLE);
                    fragment_home_preference.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHomeSetting.getNewInstance(memberDetails.getIs_couple()).setiDialogHomeSetting(new DialogHomeSetting.IDialogHomeSetting() {
                                @Override
                                public void PreferenceSetting() {
                                    StartIntentActivity.init().StartBaseFragmentActivity("PreferenceFragment");
                                }

                                @Override
                                public void SetIsCouple(String is_couple) {
                                    getPresenter().SetIsCouple(is_couple);
                                }
                            }).show(getFragmentManager(), null);
                        }
                    });
                    fragment_home_serach.setVisibility(View.VISIBLE);
                    homeInitCoupleLayout.setVisibility(View.VISIBLE);
                    homeInitCoupleInviteCodeMy.setText("我的邀请码：" + memberDetails.getSelf_code());
                    homeInitCoupleInvite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtil.isNull(homeInitCoupleInviteCode)) {
                                MyToast.getInstance().show("请输入邀请码", 1);
                            } else {
                                getPresenter().SignIn("", "3", homeInitCoupleInviteCode.getText().toString());
                            }
                        }
                    });

                    if (!Preferences.getKeyNewGuidelinesSeven() && !dialogNewGuidelines.isAdded()) {
                        dialogNewGuidelines.show(getFragmentManager(), null);
                    }
                }
                break;
        }
        // Every render stops the pull spinner and enables pull-to-refresh, whichever status
        // arrived.
        homeRefresh.setRefreshing(false);
        homeRefresh.setEnabled(true);
        // The keep-on dialog appears only for a formed CP (status 1) whose record has
        // cp_show_dialog "1", and not again while it is already added.
        if (flashWithRecommended.getStatus() == 1 && "1".equals(flashWithRecommended.getCp_show_dialog())) {
            //续CP提示弹窗
            if (!dialogIsKeepOnCp.isAdded()) {
                dialogIsKeepOnCp.show(getFragmentManager(), null);
            }
        }
    }

    /**
     * Reached for both an invite-code sign-in (type "3") and giving up a match (type "2"): stored
     * status and commitment data are cleared, the task count resets, the wait list shows, and the
     * profile refresh re-renders the real status.
     */
    @Override
    public void SignInRetuen(StatusBean data) {
        MessageFragment.needUpdata = true;
        // Empty strings overwrite the saved JSON so other screens do not read the old pairing.
        Preferences.saveRecommended("");
        Preferences.saveGetCommitmentCp("");
        SessionHelper.already_task_num = 0;
        homeNoneLayout.setVisibility(View.GONE);
        homeFlashwithrecommendedLayout.setVisibility(View.GONE);
        homeWaitLayout.setVisibility(View.VISIBLE);
        getPresenter().getPersonalInfo();
    }

    /**
     * The flag makes the next setPersonalInfo open the matching screen instead of re-rendering the
     * home status.
     */
    @Override
    public void UsePrivilegeRetuen(String data) {
        isUsePrivilege = true;
        getPresenter().getPersonalInfo();
    }

    /**
     * Server status "1" opens the chat at once; otherwise chat opens only if the user's own side
     * has confirmed (o_flag for the O side, t_flag for the T side), and an unconfirmed user gets a
     * dialog whose confirm button opens the manifesto screen.
     */
    @Override
    public void AllowChattingRetuen(StatusBean data) {
        if ("1".equals(data.getStatus())) {
            ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
        } else {
            if (Preferences.getUserId().equals(flashWithRecommended.getO_uid())) {
                if ("1".equals(flashWithRecommended.getO_flag())) {
                    ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                } else {
                    DialogHelper.showChatDialog(getActivity(), "发起失败", "确认处CP之后才可以发起对话～", "立即处CP", "我知道啦", true, new DialogHelper.DialogHelperCallback() {
                        @Override
                        public void onConfirm() {
                            StartIntentActivity.init().StartManifestoActivity(flashWithRecommended.getRecommend(), 1);
                        }

                        @Override
                        public void onCancel() {


                        }
                    });
                }
            } else {
                if ("1".equals(flashWithRecommended.getT_flag())) {
                    ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                } else {
                    DialogHelper.showChatDialog(getActivity(), "发起失败", "确认处CP之后才可以发起对话～", "立即处CP", "我知道啦", true, new DialogHelper.DialogHelperCallback() {
                        @Override
                        public void onConfirm() {
                            StartIntentActivity.init().StartManifestoActivity(flashWithRecommended.getRecommend(), 1);
                        }

                        @Override
                        public void onCancel() {


                        }
                    });
                }
            }


        }
    }

    /**
     * Stores the task count and info in static SessionHelper fields for other screens;
     * FlashWithRecommendedRetuen resets the count to 0 for any status other than 1.
     */
    @Override
    public void CPTaskInfoRetuen(CPTaskInfo cpTaskInfo) {
        SessionHelper.already_task_num = cpTaskInfo.getAlready_task_num();
        SessionHelper.cpTaskInfo = cpTaskInfo;
    }

    /**
     * An empty list stores the empty list and requests nothing, so the activity popup is never
     * asked for.
     */
    @Override
    public void SetBanner(List<Banner> bannerList) {
        mBannerList = bannerList;
        // Only the first banner's image is loaded into the init header image, and the activity
        // check is requested only when at least one banner exists.
        if (bannerList.size() >= 1) {
            Glide.with(getActivity())
                    .load(CommonUtil.getAvatarPath(bannerList.get(0).getB_banner()))
                    .into(homeInitImage);
            getPresenter().IsActivity();
        }
    }

    /**
     * Order matters: memberDetails must be stored before FlashWithRecommendedRetuen runs, because
     * every status branch reads it.
     */
    @Override
    public void setPersonalInfo(final MemberDetails memberDetails) {
        this.memberDetails = memberDetails;
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // Both recommendation footers ("get more") hide when is_vip or is_privilege is "1".
        // Example: is_vip "0" and is_privilege "1" hides them.
        headerFragmentHomeFooterRoot.setVisibility("1".equals(memberDetails.getIs_vip()) || "1".equals(memberDetails.getIs_privilege()) ? View.GONE : View.VISIBLE);
        headerFragmentHomeFooterWaitRoot.setVisibility("1".equals(memberDetails.getIs_vip()) || "1".equals(memberDetails.getIs_privilege()) ? View.GONE : View.VISIBLE);
        // Any cp_status other than "-1" needs the server status record; "-1" is rendered at once
        // as status -1 with no request and no CP id.
        if (!"-1".equals(memberDetails.getCp_status())) {
            // After a privilege was spent, this result opens the matching screen and returns,
            // skipping the status render and the tap and one-time prompt handling below.
            if (isUsePrivilege) {
                isUsePrivilege = false;
                StartIntentActivity.init().StartMatchingActivity();
                return;
            } else {
                getPresenter().getFlashWithRecommended();
            }
        } else {
            // A bare record with only status -1 set; case -1 reads only memberDetails, so no
            // recommend or countdown data is needed.
            FlashWithRecommended flashWithRecommended = new FlashWithRecommended();
            flashWithRecommended.setStatus(-1);
            FlashWithRecommendedRetuen(flashWithRecommended);
        }
        // The tap flag is used once: with is_popups "1" the user is invited to complete the
        // profile (skip opens matching), otherwise matching opens directly.
        if (homeInitTextOnClick) {
            homeInitTextOnClick = false;
            if ("1".equals(memberDetails.getIs_popups())) {
                DialogHelper.showChatDialog(getActivity(), "完善资料", "完整的资料可以获得更精确的闪配推荐和更多的被推荐机会。", "立即完善资料", "暂时跳过", true, new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        StartIntentActivity.init().StartEditActivity(2);
                    }

                    @Override
                    public void onCancel() {
                        StartIntentActivity.init().StartMatchingActivity();
                    }
                });
            } else {
                StartIntentActivity.init().StartMatchingActivity();
            }
        } else {
            // Without a tap, one one-time prompt can appear: show == 5 offers phone binding,
            // otherwise jump_flag "1" opens the contact information screen. Either one clears
            // isOneShow, so neither appears again in this instance.
            if (memberDetails.getShow() == 5 && isOneShow) {
                isOneShow = false;
                DialogHelper.showIOSDialog(getActivity(), "温馨提示", "平台检测到您的账号存在安全隐患，为了您的账号安全，请前往绑定手机号", "立即绑定", "暂时跳过", new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        StartIntentActivity.init().StartBindInputPhoneNumActivity(4);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else if ("1".equals(memberDetails.getJump_flag()) && isOneShow) {
                isOneShow = false;
                StartIntentActivity.init().StartBaseFragmentActivity("ContactInformationFragment");
            }
        }
    }

    @Override
    public void UserTaskInfoRetuen(UserTaskInfo data) {
    }

    /**
     * Fills the match and CP cards from the current flashWithRecommended and memberDetails and
     * starts the countdown; it needs countdown and recommend present in the record.
     */
    private void setMemberInfo() {
        countdown = flashWithRecommended.getCountdown();
        // Remaining time comes from the countdown's start and end values; a zero or negative
        // result is still written to the labels, but no timer starts.
        TimestampValue = CommonUtil.getTimestampValue(countdown.getStart_time(), countdown.getEnd_time());
        homeTime.setText(CommonUtil.getTimeDate(TimestampValue));
        homeWaitTime.setText(CommonUtil.getTimeDate(TimestampValue));
        // Example: 90,000 ms remaining starts a timer with 1000 ms ticks; ticks show 89,000,
        // 88,000 and so on, and onFinish writes 00:00:00 and refetches the profile.
        if (TimestampValue > 0) {
            if (timer != null) {
                timer.cancel();
            }
            // A new CountDownTimer is built for each positive value, after cancelling the old one,
            // so renders never leave two timers writing the labels.
            timer = new CountDownTimer(CommonUtil.getTimestampValue(countdown.getStart_time(), countdown.getEnd_time()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The value is lowered even while the fragment is hidden, so the text is
                    // correct when updates resume.
                    TimestampValue = TimestampValue - 1000;
                    if (isShowFragment) {
                        homeTime.setText(CommonUtil.getTimeDate(TimestampValue));
                        homeWaitTime.setText(CommonUtil.getTimeDate(TimestampValue));
                    }
                }

                @Override
                public void onFinish() {
                    // When hidden at expiry, no refresh happens here; showing the tab again
                    // refetches the profile through onHiddenChanged.
                    if (isShowFragment) {
                        homeTime.setText("00:00:00");
                        homeWaitTime.setText("00:00:00");
                        getPresenter().getPersonalInfo();
                    }
                }
            };
            timer.start();
        }

        // Both the match card and the CP card show the recommended user; the CP card also shows
        // the current user's own avatar from memberDetails.
        Glide.with(getActivity())
                .load(CommonUtil.getAvatarPath(flashWithRecommended.getRecommend().getAvatar_url_flag(), flashWithRecommended.getRecommend().getAvatar_url(), flashWithRecommended.getRecommend().getHeader_default()))
                .into(homeAvatar);
        homeNick.setText(flashWithRecommended.getRecommend().getNick_name());
        // Shows the remaining privilege count from the status record, the same num that the pass
        // button checks.
        homeWaitNum.setText("今日剩余特权：" + flashWithRecommended.getNum() + "次");
        homeSex.setImageResource("1".equals(flashWithRecommended.getRecommend().getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        homeRemark.setText(CommonUtil.getAge(flashWithRecommended.getRecommend().getBirthday()) + "岁" + "·" + CommonUtil.getConstellation(flashWithRecommended.getRecommend().getBirthday()) + "·" + flashWithRecommended.getRecommend().getSchool() + "·" + flashWithRecommended.getRecommend().getCity());


        Glide.with(getActivity())
                .load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url_flag(), memberDetails.getAvatar_url(), memberDetails.getHeader_default()))
                .into(homeCPAvatar);
        Glide.with(getActivity())
                .load(CommonUtil.getAvatarPath(flashWithRecommended.getRecommend().getAvatar_url_flag(), flashWithRecommended.getRecommend().getAvatar_url(), flashWithRecommended.getRecommend().getHeader_default()))
                .into(homeCPAvatarOther);
        homeCPNick.setText(flashWithRecommended.getRecommend().getNick_name());
        homeCPSex.setImageResource("1".equals(flashWithRecommended.getRecommend().getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        homeCPRemark.setText(CommonUtil.getAge(flashWithRecommended.getRecommend().getBirthday()) + "岁" + "·" + CommonUtil.getConstellation(flashWithRecommended.getRecommend().getBirthday()) + "·" + flashWithRecommended.getRecommend().getSchool() + "·" + flashWithRecommended.getRecommend().getCity());


        // All three detail sections are hidden and every dynamic image and its click are cleared
        // first, so fewer dynamics than last time leave no stale images or taps.
        homeFlashwithrecommendedDynamic.setVisibility(View.GONE);
        homeFlashwithrecommendedHigh.setVisibility(View.GONE);
        homeFlashwithrecommendedPreference.setVisibility(View.GONE);

        homeFlashwithrecommendedDynamicOne.setImageResource(0);
        homeFlashwithrecommendedDynamicOne.setOnClickListener(null);

        homeFlashwithrecommendedDynamicTwo.setImageResource(0);
        homeFlashwithrecommendedDynamicTwo.setOnClickListener(null);

        homeFlashwithrecommendedDynamicThree.setImageResource(0);
        homeFlashwithrecommendedDynamicThree.setOnClickListener(null);


        // Detail priority: dynamics first, then the member essays, then basic profile fields, else
        // the empty layout. Example: two dynamics fill the first two images and the third stays
        // cleared.
        if (flashWithRecommended.getDynamic() != null && flashWithRecommended.getDynamic().size() > 0) {
            homeFlashwithrecommendedDynamic.setVisibility(View.VISIBLE);
            if (flashWithRecommended.getDynamic().size() > 0) {
                Glide.with(getActivity())
                        .load(CommonUtil.getAvatarPath(flashWithRecommended.getDynamic().get(0).getImg()))
                        .into(homeFlashwithrecommendedDynamicOne);
                homeFlashwithrecommendedDynamicOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntentActivity.init().StartDynamicDetailActivity(flashWithRecommended.getDynamic().get(0).getId(), 1);
                    }
                });
            }
            // Each later slot is filled only if the list is long enough, so one to three dynamics
            // map to slots one to three.
            if (flashWithRecommended.getDynamic().size() > 1) {
                Glide.with(getActivity())
                        .load(CommonUtil.getAvatarPath(flashWithRecommended.getDynamic().get(1).getImg()))
                        .into(homeFlashwithrecommendedDynamicTwo);
                homeFlashwithrecommendedDynamicTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntentActivity.init().StartDynamicDetailActivity(flashWithRecommended.getDynamic().get(1).getId(), 1);
                    }
                });
            }
            if (flashWithRecommended.getDynamic().size() > 2) {
                Glide.with(getActivity())
                        .load(CommonUtil.getAvatarPath(flashWithRecommended.getDynamic().get(2).getImg()))
                        .into(homeFlashwithrecommendedDynamicThree);

                homeFlashwithrecommendedDynamicThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntentActivity.init().StartDynamicDetailActivity(flashWithRecommended.getDynamic().get(2).getId(), 1);
                    }
                });
            }

        } else if (flashWithRecommended.getMember_info() != null && (
                !"".equals(flashWithRecommended.getMember_info().getGrowth_experience())
                        || !"".equals(flashWithRecommended.getMember_info().getRecently_busy())
                        || !"".equals(flashWithRecommended.getMember_info().getFuture_want())
                        || !"".equals(flashWithRecommended.getMember_info().getFeatures())
        )
                ) {
            // Reached when any of the four essay fields is not the empty string; each text view
            // hides when its own field is empty. Only "" counts as empty in these checks.
            homeFlashwithrecommendedHigh.setVisibility(View.VISIBLE);
            homeFlashwithrecommendedHighGrowthExperience.setText(flashWithRecommended.getMember_info().getGrowth_experience());
            homeFlashwithrecommendedHighGrowthExperience.setVisibility("".equals(flashWithRecommended.getMember_info().getGrowth_experience()) ? View.GONE : View.VISIBLE);
            homeFlashwithrecommendedHighRecentlyBusy.setText(flashWithRecommended.getMember_info().getRecently_busy());
            homeFlashwithrecommendedHighRecentlyBusy.setVisibility("".equals(flashWithRecommended.getMember_info().getRecently_busy()) ? View.GONE : View.VISIBLE);
            homeFlashwithrecommendedHighFutureWant.setText(flashWithRecommended.getMember_info().getFuture_want());
            homeFlashwithrecommendedHighFutureWant.setVisibility("".equals(flashWithRecommended.getMember_info().getFuture_want()) ? View.GONE : View.VISIBLE);
            homeFlashwithrecommendedHighFeatures.setText(flashWithRecommended.getMember_info().getFeatures());
            homeFlashwithrecommendedHighFeatures.setVisibility("".equals(flashWithRecommended.getMember_info().getFeatures()) ? View.GONE : View.VISIBLE);
        } else if (flashWithRecommended.getRecommend() != null && (
                !"".equals(flashWithRecommended.getRecommend().getBirthday())
                        || !"".equals(flashWithRecommended.getRecommend().getSchool())
                        || !"".equals(flashWithRecommended.getRecommend().getCity())
        )
                ) {
            // Age and constellation both come from birthday and both hide when it is empty; school
            // goes to the area view and city to the age view.
            homeFlashwithrecommendedPreference.setVisibility(View.VISIBLE);
            homeFlashwithrecommendedPreferenceCpType.setText(CommonUtil.getAge(flashWithRecommended.getRecommend().getBirthday()) + "岁");
            homeFlashwithrecommendedSign.setText(CommonUtil.getConstellation(flashWithRecommended.getRecommend().getBirthday()));
            homeFlashwithrecommendedPreferenceCpType.setVisibility("".equals(flashWithRecommended.getRecommend().getBirthday()) ? View.GONE : View.VISIBLE);
            homeFlashwithrecommendedSign.setVisibility("".equals(flashWithRecommended.getRecommend().getBirthday()) ? View.GONE : View.VISIBLE);
            homeFlashwithrecommendedPreferenceTendencyArea.setText(flashWithRecommended.getRecommend().getSchool());
            homeFlashwithrecommendedPreferenceTendencyArea.setVisibility("".equals(flashWithRecommended.getRecommend().getSchool()) ? View.GONE : View.VISIBLE);
            homeFlashwithrecommendedPreferenceTendencyAge.setText(flashWithRecommended.getRecommend().getCity());
            homeFlashwithrecommendedPreferenceTendencyAge.setVisibility("".equals(flashWithRecommended.getRecommend().getCity()) ? View.GONE : View.VISIBLE);
        } else {
            // No detail to show replaces the whole card with the empty layout, even after the
            // status branch made the card visible.
            homeWaitLayout.setVisibility(View.GONE);
            homeFlashwithrecommendedLayout.setVisibility(View.GONE);
            homeNoneLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Request code 1 matches the user-detail screens opened from cards and avatars; RESULT_OK
     * refetches only the status record, reusing the stored profile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getPresenter().getFlashWithRecommended();
        }
    }

    /**
     * ButterKnife routes these ids here; home_cancel also arrives through the listener
     * FlashWithRecommendedRetuen installs, except in status 1, where its listener opens the chat.
     */
    @OnClick({R.id.home_avatar_layout, R.id.home_cp_avatar, R.id.home_cp_task_layout, R.id.home_cancel, R.id.home_cp, R.id.home_chat, R.id.home_chat_only, R.id.home_tofind, R.id.fragment_home_more, R.id.fragment_home_search, R.id.fragment_home_cp_name_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_search:
                StartIntentActivity.init().StartSearchActivity(1, 3);
                break;
            case R.id.home_tofind:
                ((MainActivity) getActivity()).toFind();
                break;
            case R.id.home_chat:
                getPresenter().AllowChatting(flashWithRecommended.getRecommend().getId());
                break;
            case R.id.home_chat_only:
                ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                break;
            // Same side rule as AllowChattingRetuen: a confirmed user chats, an unconfirmed one
            // goes to the manifesto screen. In status 1, NewCpDetailReturn replaces homeCp's
            // listener with the check-in handler.
            case R.id.home_cp:
                if (Preferences.getUserId().equals(flashWithRecommended.getO_uid())) {
                    if ("1".equals(flashWithRecommended.getO_flag())) {
                        ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                    } else {
                        StartIntentActivity.init().StartManifestoActivity(flashWithRecommended.getRecommend(), 1);
                    }
                } else {
                    if ("1".equals(flashWithRecommended.getT_flag())) {
                        ChatLauncher.init().launchChat(getActivity(), flashWithRecommended.getRecommend().getYx_user_id(), flashWithRecommended.getRecommend().getId());
                    } else {
                        StartIntentActivity.init().StartManifestoActivity(flashWithRecommended.getRecommend(), 1);
                    }
                }
                break;
            case R.id.home_cp_task_layout:
                StartIntentActivity.init().StartCalendaActivity(flashWithRecommended.getCp_id());
                break;
            // Confirming give-up calls SignIn with the recommended user's id and type "2";
            // SignInRetuen then clears the stored pairing and refreshes.
            case R.id.home_cancel:
                DialogHelper.showChatDialog(getActivity(), "温馨提示", "缘分来之不易，放弃组成CP，对方将从您的闪配页删除，且无法追回", "确认放弃", "再考虑一下", false, new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        getPresenter().SignIn(flashWithRecommended.getRecommend().getId(), "2", "");
                    }

                    @Override
                    public void onCancel() {


                    }
                });
                break;
            // Both avatars open the recommended user's detail with request code 1, so an OK result
            // refetches the status record.
            case R.id.home_avatar_layout:
            case R.id.home_cp_avatar:
                StartIntentActivity.init().StartUserDetailActivityForResult(flashWithRecommended.getRecommend().getId(), flashWithRecommended.getRecommend().getNick_name(), 1);
                break;
            case R.id.fragment_home_more:
                // The more-menu rename choice does nothing; relieve-CP opens a second confirmation
                // before calling the presenter.
                DialogHomeMore.getNewInstance().setiDialogHomeSetting(new DialogHomeMore.IDialogHomeSetting() {
                    @Override
                    public void UpdateCpName() {//改名


                    }

                    @Override
                    public void RelieveCp() {
                        DialogHomeRelieveCp.getNewInstance().setiDialogHomeSetting(new DialogHomeRelieveCp.IDialogHomeSetting() {
                            @Override
                            public void RelieveCp() {
                                // The partner is whichever CP id is not the user's own. Example:
                                // when memberDetails id equals cp_o_uid, cp_t_uid is sent;
                                // otherwise cp_o_uid.
                                getPresenter().RemoveCp(memberDetails.getId().equals(memberDetails.getCp_o_uid()) ? memberDetails.getCp_t_uid() : memberDetails.getCp_o_uid(), "1");
                            }
                        }).show(getFragmentManager(), null);
                    }
                }).show(getFragmentManager(), null);
                break;
            case R.id.fragment_home_cp_name_layout:
                StartIntentActivity.init().StartUpdataCPNameActivity();
                break;

        }
    }

    /**
     * A separate overload for the other search icon id, with the same search arguments.
     */
    @OnClick(R.id.fragment_home_serach)
    public void onViewClicked() {
        StartIntentActivity.init().StartSearchActivity(1, 3);
    }

    /**
     * The invite-code result only refreshes the profile; the status render then shows the new
     * state.
     */
    @Override
    public void inputFillInviteCodeReturn(String msg) {
        getPresenter().getPersonalInfo();
    }

    @Override
    public void SetIsCoupleReturn(String msg) {
        getPresenter().getPersonalInfo();
    }

    /**
     * Fills the formed-CP card. The whole body sits in one try, so an exception partway (for
     * example a missing status list) keeps what was already set and is only printed.
     */
    @Override
    public void NewCpDetailReturn(final NewCpDetail newCpDetail) {
        try {
            fragment_home_cp_name.setText(newCpDetail.getCp_name());
            home_hint_layout.setVisibility(View.GONE);

            // duration is the CP day count; the value "7" switches the streak text, the seven-day
            // hint and the check-in button to the keep-on variants.
            taskDayNum.setText(newCpDetail.getDuration() + "天");
            // Example: duration "5" and lianxu "3" gives the streak text for 3 days; duration "7"
            // gives the "continue check-ins after keeping the CP" text instead.
            fragmentHomeLianxu.setText("7".equals(newCpDetail.getDuration()) ? "延续CP关系后继续打卡" : "已连续打卡" + newCpDetail.getLianxu() + "天");
            // At duration "7" with is_keep_on "1", the hint says the relationship will end;
            // otherwise it says it will continue automatically. The row is shown only at duration
            // "7".
            home_hint_layout_7.setText("7".equals(newCpDetail.getDuration())
                    && "1".equals(newCpDetail.getIs_keep_on())
                    ? "你或Ta已选择结束CP，满7天后关系结束、打卡终止"
                    : "满7天候将自动延续CP关系");
            home_hint_layout_7.setVisibility("7".equals(newCpDetail.getDuration()) ? View.VISIBLE : View.GONE);

            // A new six-column layout manager and adapter are built on each call, so the progress
            // grid always shows the latest detail.
            fragmentHomePcw.setLayoutManager(new GridLayoutManager(getActivity(), 6));
            homePcwAdapter = new HomePcwAdapter(newCpDetail);
            fragmentHomePcw.setAdapter(homePcwAdapter);
            // Only the list entry whose pcw_days equals now_few_days, i.e. today's, sets the
            // check-in button; if none matches, the button keeps the labels from the status
            // render.
            for (final CpStatusList cpStatusList : newCpDetail.getCp_status_list()) {
                if (newCpDetail.getNow_few_days().equals(cpStatusList.getPcw_days())) {
                    // At duration "7" the last assignment decides the label. is_keep_on "1" gives
                    // continue-CP; "2" gives by pcw_status: "3" done, "2" remind, else check in;
                    // any other value shows the same status labels but with continue-and-check-in
                    // as the default.
                    if ("7".equals(newCpDetail.getDuration())) {
                        homeCp.setText("1".equals(newCpDetail.getIs_keep_on()) ? "继续CP关系" : "2".equals(newCpDetail.getIs_keep_on()) ? "今日打卡" : "继续CP并打卡");
                        homeCp.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "今日打卡");
                        homeCp.setBackgroundResource(R.drawable.shape_ff2c5f_fc986b_22);
                        if ("1".equals(newCpDetail.getIs_keep_on())) {
                            homeCp.setText("继续CP关系");
                        } else if ("2".equals(newCpDetail.getIs_keep_on())) {
                            homeCp.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "今日打卡");
                        } else {
                            homeCp.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "继续CP并打卡");
                        }
                        // The click follows is_keep_on: "1" only sends IsKeepOnCp with 2, "2" only
                        // checks in, any other value does both. Example: is_keep_on "0" and
                        // pcw_status "1" sends keep-on and then runs DaKa.
                        homeCp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(newCpDetail.getIs_keep_on())) {
                                    getPresenter().IsKeepOnCp(flashWithRecommended.getCp_id(), 2);

                                } else if ("2".equals(newCpDetail.getIs_keep_on())) {
                                    DaKa(cpStatusList);

                                } else {
                                    getPresenter().IsKeepOnCp(flashWithRecommended.getCp_id(), 2);
                                    DaKa(cpStatusList);
                                }
                            }
                        });

                    } else {
                        // Before day seven the label follows pcw_status, and status "3" (already
                        // checked in) uses the grey background.
                        homeCp.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "今日打卡");
                        homeCp.setBackgroundResource("3".equals(cpStatusList.getPcw_status()) ? R.drawable.shape_cecece_22 : R.drawable.shape_ff2c5f_fc986b_22);
                        homeCp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DaKa(cpStatusList);

                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows the server's reply to a reminder as a toast.
     */
    @Override
    public void RemindPunchReturn(String message) {
        MyToast.getInstance().show(message, 1);
    }


    /**
     * Only shows a toast with the same label the button shows for that pcw_status: "3" done, "2"
     * remind, anything else check in.
     */
    private void DaKa(CpStatusList cpStatusList) {
        if ("3".equals(cpStatusList.getPcw_status())) {
            MyToast.getInstance().show("今日已打卡", 1);
        } else if ("2".equals(cpStatusList.getPcw_status())) {
            MyToast.getInstance().show("提醒Ta打卡", 1);
        } else {
            MyToast.getInstance().show("今日打卡", 1);
        }
    }

    /**
     * cp_status is set to "0" locally before the refresh, so the stored object no longer reports
     * the old value; the profile result then replaces memberDetails.
     */
    @Override
    public void RemoveCpReturn(String message) {
        memberDetails.setCp_status("0");
        getPresenter().getPersonalInfo();
        MyToast.getInstance().show(message, 1);
    }

}
