/*
 * Drives the home screen: a filtered list of recommended members under a header card that reflects
 * the member's CP matching state. On view setup it derives gender, province and city filters from
 * the stored member details and requests both the match status and the list. Filter changes,
 * pull-to-refresh and EventBus events re-issue those requests through the presenter, whose answers
 * arrive in the View callbacks. Every status reply resets and rebuilds the header. A single shared
 * CountDownTimer, replaced on each reply and cancelled in onDestroy, counts down to the next phase
 * and then asks for the status again.
 */
package com.tortedex.sevendayslovers.ui.main.newhome;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.tortedex.sevendayslovers.adapter.HomeIndexAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.HomeIndex;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Province;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.popupwindow.DialogHomeChooseGender;
import com.tortedex.sevendayslovers.result.HomeIndexCPStatusResult;
import com.tortedex.sevendayslovers.result.HomeIndexResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.NoFocusRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewHomeFragment extends BaseFragment<NewHomeContract.View, NewHomePresenter> implements NewHomeContract.View {

    @BindView(R.id.fragment_home_new_city)
    TextView fragmentHomeNewCity;
    @BindView(R.id.fragment_home_new_recycler)
    NoFocusRecyclerView fragmentHomeNewRecycler;
    @BindView(R.id.fragment_home_new_refresh)
    SwipeRefreshLayout fragmentHomeNewRefresh;

    @BindView(R.id.fragment_home_new_gender)
    TextView fragmentHomeNewGender;

    /**
     * Current list filters, sent with every HomeIndex request; gender is "1", "2" or "0" when no
     * gender is chosen, and the province and city values are passed on as they are.
     */
    private String mGender = "";
    private String mProvince = "";
    private String mCity = "";

    /**
     * Province tree, parsed once from the presenter's readJson in onViewInit and handed to the
     * city picker on each tap.
     */
    private List<Province> mProvinceList;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected NewHomePresenter bindPresenter() {
        return new NewHomePresenter(this);
    }

    /**
     * Member profile read from Preferences at view setup; only its gender, province and city are
     * used here.
     */
    private MemberDetails memberDetails;

    /**
     * The one countdown for the header; each status reply cancels it before building a new one, so
     * two timers never tick at once.
     */
    private CountDownTimer timer;

    /**
     * Milliseconds left in the current phase. It is set from the reply's now and end times and
     * lowered by 1000 on each tick, and the tick text is built from this field rather than from
     * millisUntilFinished.
     */
    private long TimestampValue;

    @Override
    protected void onViewInit() {
        // Precondition: Preferences must already hold the member details, because the parsed
        // object is used without a null check.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        // Default filter is the opposite of the member's own gender
        mGender = "1".equals(memberDetails.getGender()) ? "2" : "2".equals(memberDetails.getGender()) ? "1" : "0";
        // Example: a member whose stored gender is "1" gets filter "2" and the second label; any
        // stored gender other than "1" or "2" gives "0" and the third label.
        fragmentHomeNewGender.setText("1".equals(mGender) ? "男生" : "2".equals(mGender) ? "女生" : "不限");

        // The first list load uses the member's own province and city until the picker replaces
        // them through setProvinceCity.
        mProvince = memberDetails.getProvince();
        mCity = memberDetails.getCity();
        fragmentHomeNewCity.setText(mCity);

        mProvinceList = JSON.parseArray(getPresenter().readJson(getActivity()), Province.class);

        fragmentHomeNewRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping stays disabled until HomeIndexReturn re-enables it, so a second pull
                // cannot start while a list request is pending; the refresh token from the last
                // reply is sent back with the request.
                fragmentHomeNewRefresh.setRefreshing(true);
                fragmentHomeNewRefresh.setEnabled(false);
                getData(refresh);
            }
        });

        homeIndexAdapter = new HomeIndexAdapter(getActivity());

        // The header is inflated without a parent and its parts are looked up once here;
        // HomeIndexCPStatusReturn and onEventEvent only toggle and fill these references.
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, null);
        headerHomeRoot = HeaderView.findViewById(R.id.header_home_root);
        headerHomeTitle = HeaderView.findViewById(R.id.header_home_title);
        headerHomeTime0 = HeaderView.findViewById(R.id.header_home_time_0);
        headerHomeTime1 = HeaderView.findViewById(R.id.header_home_time_1);

        headerHomeMatchingStatus = HeaderView.findViewById(R.id.header_home_matching_status);
        headerHome0 = HeaderView.findViewById(R.id.header_home_0);

        headerHomeCpAvatarUrl = HeaderView.findViewById(R.id.header_home_cp_avatar_url);
        headerHomeSelfAvatarUrl = HeaderView.findViewById(R.id.header_home_self_avatar_url);
        headerHomeCpName = HeaderView.findViewById(R.id.header_home_cp_name);
        headerHomeCpDuration = HeaderView.findViewById(R.id.header_home_cp_duration);
        headerHome2 = HeaderView.findViewById(R.id.header_home_2);
        headerHomeIsPcw = HeaderView.findViewById(R.id.header_home_is_pcw);
        homeIndexAdapter.addHeaderView(HeaderView);
        // Load-more is closed as soon as it is asked for, so the list shows a single page per
        // request and never pages.
        homeIndexAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                homeIndexAdapter.loadMoreEnd();
            }
        }, fragmentHomeNewRecycler);

        // Tapping a row opens that member's detail screen by id and nickname.
        homeIndexAdapter.setiFragmentHomeAdapter(new HomeIndexAdapter.IFragmentHomeAdapter() {
            @Override
            public void OnClickListener(HomeIndex homeIndex) {
                StartIntentActivity.init().StartUserDetailActivity(homeIndex.getId(), homeIndex.getNick_name());
            }
        });

        fragmentHomeNewRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentHomeNewRecycler.setAdapter(homeIndexAdapter);

        // Starts with an empty refresh token so the first list request is a fresh load.
        refresh = "";
        getData("");
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Search opens the search screen, and the city row delegates to the presenter, which answers
     * via setProvinceCity. The gender row opens a dialog whose choice updates the label, resets
     * the refresh token and reloads only the list, leaving the header status untouched.
     */
    @OnClick({R.id.fragment_home_new_search, R.id.fragment_home_new_city_layout, R.id.fragment_home_new_gender_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_new_search:
                StartIntentActivity.init().StartSearchActivity(1, 3);
                break;
            case R.id.fragment_home_new_city_layout:
                getPresenter().getProvinceCity(getActivity(), mProvinceList);
                break;
            case R.id.fragment_home_new_gender_layout:
                DialogHomeChooseGender.getNewInstance().setiDialogHomeChooseGender(new DialogHomeChooseGender.IDialogHomeChooseGender() {
                    @Override
                    public void OnClickListener(String gender) {
                        mGender = gender;
                        fragmentHomeNewGender.setText("1".equals(mGender) ? "男生" : "2".equals(mGender) ? "女生" : "不限");
                        refresh = "";
                        getPresenter().HomeIndex(mGender, mProvince, mCity, refresh);
                    }
                }).show(getFragmentManager(), null);
                break;
        }
    }

    /**
     * Loads both the header status and the list; used on first setup and on pull-to-refresh.
     */
    private void getData(String refresh) {
        getPresenter().HomeIndexCPStatus();
        getPresenter().HomeIndex(mGender, mProvince, mCity, refresh);
    }

    private HomeIndexAdapter homeIndexAdapter;

    private View HeaderView;

    private RelativeLayout headerHomeRoot;
    private TextView headerHomeTitle;
    private TextView headerHomeTime0;
    private TextView headerHomeTime1;

    private TextView headerHomeMatchingStatus;
    private LinearLayout headerHome0;
    private ImageView headerHomeCpAvatarUrl;
    private ImageView headerHomeSelfAvatarUrl;
    private TextView headerHomeCpName;
    private TextView headerHomeCpDuration;

    private LinearLayout headerHome2;
    private TextView headerHomeIsPcw;

    /**
     * Refresh token returned by the last HomeIndexResult and passed back on pull-to-refresh; it is
     * reset to empty whenever a filter changes so that request starts over.
     */
    private String refresh;

    @Override
    public void HomeIndexCPStatusReturn(final HomeIndexCPStatusResult homeIndexCPStatusResult) {
        Preferences.saveHomeIndexCPStatusResult(JSON.toJSONString(homeIndexCPStatusResult));
        Preferences.saveRecommended("");

        headerHomeTitle.setVisibility(View.GONE);
        headerHomeTime0.setVisibility(View.GONE);
        headerHomeTime1.setVisibility(View.GONE);
        headerHomeMatchingStatus.setVisibility(View.GONE);
        headerHome0.setVisibility(View.GONE);
        headerHomeIsPcw.setVisibility(View.GONE);
        headerHome2.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
        }
        // Status "0": counts down to the start of matching, shown in the first time label.
        if ("0".equals(homeIndexCPStatusResult.getMatching_status())) {
            headerHomeTitle.setText("定制你的专属恋人");
            headerHomeTitle.setVisibility(View.VISIBLE);
            // Example: if getTimestampValue yields 65000, the timer runs for 65000 ms with 1000 ms
            // ticks. Each tick lowers TimestampValue by 1000 before CommonUtil.change formats it,
            // and onFinish then asks for the status again, which rebuilds this header.
            TimestampValue = CommonUtil.getTimestampValue(homeIndexCPStatusResult.getNow_time(), homeIndexCPStatusResult.getEnd_time());
            if (TimestampValue > 0) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(CommonUtil.getTimestampValue(homeIndexCPStatusResult.getNow_time(), homeIndexCPStatusResult.getEnd_time()), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimestampValue = TimestampValue - 1000;
                        // Ticks continue while the fragment is hidden, but the label is only
                        // updated while it is shown.
                        if (!isHidden()) {
                            headerHomeTime0.setText("距离开始还剩 " + CommonUtil.change(TimestampValue));
                        }
                    }

                    @Override
                    public void onFinish() {
                        getPresenter().HomeIndexCPStatus();
                    }
                };
                timer.start();
            } else {
                getPresenter().HomeIndexCPStatus();
            }
            headerHomeTime0.setVisibility(View.VISIBLE);
            headerHome0.setVisibility(View.VISIBLE);
            headerHomeIsPcw.setText("CP匹配");
            headerHomeIsPcw.setTextColor(getResources().getColor(R.color.c_FF4F7B));
            headerHomeIsPcw.setBackgroundResource(R.drawable.shape_white_25);
            headerHomeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With is_set "1" the tap goes to the matching screen; otherwise the
                    // preference screen opens first with the full reply.
                    if ("1".equals(homeIndexCPStatusResult.getIs_set())) {
                        StartIntentActivity.init().StartMatchingNewActivity(homeIndexCPStatusResult);
                    } else {
                        StartIntentActivity.init().StartPreferenceActivity(1, homeIndexCPStatusResult);
                    }
                }
            });
            headerHomeIsPcw.setVisibility(View.VISIBLE);
        } else if ("1".equals(homeIndexCPStatusResult.getMatching_status())) {
            headerHomeTitle.setText("定制你的专属恋人");
            headerHomeTitle.setVisibility(View.VISIBLE);

            TimestampValue = CommonUtil.getTimestampValue(homeIndexCPStatusResult.getNow_time(), homeIndexCPStatusResult.getEnd_time());
            if (TimestampValue > 0) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(CommonUtil.getTimestampValue(homeIndexCPStatusResult.getNow_time(), homeIndexCPStatusResult.getEnd_time()), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        TimestampValue = TimestampValue - 1000;
                        if (!isHidden()) {
                            headerHomeTime1.setText("距离公布结果还剩 " + CommonUtil.change(TimestampValue));
                        }
                    }

                    @Override
                    public void onFinish() {
                        getPresenter().HomeIndexCPStatus();
                    }
                };
                timer.start();
            } else {
                getPresenter().HomeIndexCPStatus();
            }
            headerHomeTime1.setVisibility(View.VISIBLE);

            headerHomeMatchingStatus.setVisibility(View.VISIBLE);
            headerHome0.setVisibility(View.VISIBLE);
            headerHomeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(homeIndexCPStatusResult.getIs_set())) {
                        StartIntentActivity.init().StartWaitActivity();
                    } else {
                        StartIntentActivity.init().StartPreferenceActivity(1, homeIndexCPStatusResult);
                    }
                }
            });
        } else if ("2".equals(homeIndexCPStatusResult.getMatching_status())) {

            // Status "2": flash recommendations are requested on every such reply and saved by
            // FlashWithRecommendedReturn; the rest of the header depends on cp_status.
            getPresenter().getFlashWithRecommended();

            // cp_status "0" or "3": the result awaits confirmation, and no countdown runs.
            if ("0".equals(homeIndexCPStatusResult.getCp_status()) || "3".equals(homeIndexCPStatusResult.getCp_status())) {

                headerHomeTitle.setText("定制你的专属恋人");
                headerHomeTitle.setVisibility(View.VISIBLE);

                headerHomeTime1.setText("匹配结果待确认…");
                headerHomeTime1.setVisibility(View.VISIBLE);

                headerHome0.setVisibility(View.VISIBLE);
                headerHomeIsPcw.setText("匹配结果");
                headerHomeIsPcw.setTextColor(getResources().getColor(R.color.c_FF4F7B));
                headerHomeIsPcw.setBackgroundResource(R.drawable.shape_white_25);
                headerHomeIsPcw.setVisibility(View.VISIBLE);

                // The first tap only installs the inner listener; navigation to the result or
                // preference screen happens from the second tap on.
                headerHomeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headerHomeRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(homeIndexCPStatusResult.getIs_set())) {
                                    StartIntentActivity.init().StartResultActivity();
                                } else {
                                    StartIntentActivity.init().StartPreferenceActivity(1, homeIndexCPStatusResult);
                                }
                            }
                        });
                    }
                });
            } else if ("1".equals(homeIndexCPStatusResult.getCp_status())) {
                // cp_status "1": a pair exists, so the second block shows both avatars, the
                // partner's name and the number of days together instead of the title.
                Glide.with(getActivity()).load(CommonUtil.getAvatarPath(homeIndexCPStatusResult.getSelf_avatar_url())).into(headerHomeSelfAvatarUrl);
                Glide.with(getActivity()).load(CommonUtil.getAvatarPath(homeIndexCPStatusResult.getCp_avatar_url())).into(headerHomeCpAvatarUrl);

                headerHomeCpName.setText(homeIndexCPStatusResult.getCp_name());

                headerHomeCpDuration.setText("我们在一起已有" + homeIndexCPStatusResult.getCp_duration() + "天");
                headerHome2.setVisibility(View.VISIBLE);

                // The button has three states, checked in order. If the member's own check-in is
                // missing, it shows the first label, pink on a white shape. Otherwise, if the
                // partner's check-in is missing, it shows the second label, white on a hollow
                // outline. Otherwise it shows the third label, white with background resource 0,
                // which removes the background.
                headerHomeIsPcw.setText("0".equals(homeIndexCPStatusResult.getSelf_is_pcw()) ? "今日打卡" : "0".equals(homeIndexCPStatusResult.getCp_is_pcw()) ? "提醒打卡" : "今日已打卡");
                headerHomeIsPcw.setTextColor(getResources().getColor("0".equals(homeIndexCPStatusResult.getSelf_is_pcw()) ? R.color.c_FF4F7B : "0".equals(homeIndexCPStatusResult.getCp_is_pcw()) ? R.color.c_FFFFFF : R.color.c_FFFFFF));
                headerHomeIsPcw.setBackgroundResource("0".equals(homeIndexCPStatusResult.getSelf_is_pcw()) ? R.drawable.shape_white_25 : "0".equals(homeIndexCPStatusResult.getCp_is_pcw()) ? R.drawable.hollow_ffffff_22 : 0);
                headerHomeIsPcw.setVisibility(View.VISIBLE);

                headerHomeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(homeIndexCPStatusResult.getIs_set())) {
                            // A paired member with is_set "1" goes to the CP screen for this
                            // cp_id.
                            StartIntentActivity.init().StartCPActivity(homeIndexCPStatusResult.getCp_id());
                        } else {
                            StartIntentActivity.init().StartPreferenceActivity(1, homeIndexCPStatusResult);
                        }
                    }
                });
            } else {
                // Any other cp_status shows the start countdown once as static text; no timer is
                // started here, so the text does not change until the next status reply.
                headerHomeTitle.setText("定制你的专属恋人");
                headerHomeTitle.setVisibility(View.VISIBLE);

                headerHomeTime0.setText("距离开始还剩 " + CommonUtil.change(CommonUtil.getTimestampValue(homeIndexCPStatusResult.getNow_time(), homeIndexCPStatusResult.getEnd_time())));
                headerHomeTime0.setVisibility(View.VISIBLE);
                headerHome0.setVisibility(View.VISIBLE);
                headerHomeIsPcw.setText("CP匹配");
                headerHomeIsPcw.setTextColor(getResources().getColor(R.color.c_FF4F7B));
                headerHomeIsPcw.setBackgroundResource(R.drawable.shape_white_25);
                headerHomeIsPcw.setVisibility(View.VISIBLE);

                headerHomeRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(homeIndexCPStatusResult.getIs_set())) {
                            StartIntentActivity.init().StartMatchingNewActivity(homeIndexCPStatusResult);
                        } else {
                            StartIntentActivity.init().StartPreferenceActivity(1, homeIndexCPStatusResult);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void HomeIndexReturn(HomeIndexResult homeIndexResult) {

        // The reply is saved to Preferences, and its refresh token is kept for the next
        // pull-to-refresh.
        Preferences.saveHomeIndexResult(JSON.toJSONString(homeIndexResult));

        refresh = homeIndexResult.getRefresh();
        // setNewData replaces the whole list rather than appending. Load-more is then closed
        // again, and the swipe gesture is re-enabled to end the refresh started in onRefresh.
        homeIndexAdapter.setNewData(homeIndexResult.getList());
        homeIndexAdapter.loadMoreEnd();

        fragmentHomeNewRefresh.setRefreshing(false);
        fragmentHomeNewRefresh.setEnabled(true);
    }

    @Override
    public void FlashWithRecommendedReturn(FlashWithRecommended flashWithRecommended) {
        // Refills the Preferences entry that HomeIndexCPStatusReturn empties on each status reply.
        Preferences.saveRecommended(JSON.toJSONString(flashWithRecommended));
    }

    @Override
    public void setProvinceCity(String provinceCode, String cityCode) {

        mProvince = provinceCode;
        mCity = cityCode;
        // The label shows the city value as given; the refresh token is reset and only the list is
        // reloaded.
        fragmentHomeNewCity.setText(mCity);
        refresh = "";
        getPresenter().HomeIndex(mGender, mProvince, mCity, refresh);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, and the handler relies on the header views
        // created in onViewInit.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(EventHomeIndexCPStatus eventHomeIndexCPStatus) {
        headerHomeTitle.setVisibility(View.GONE);
        headerHomeTime0.setVisibility(View.GONE);
        headerHomeTime1.setVisibility(View.GONE);
        headerHomeMatchingStatus.setVisibility(View.GONE);
        headerHome0.setVisibility(View.GONE);
        headerHomeIsPcw.setVisibility(View.GONE);
        headerHome2.setVisibility(View.GONE);
        headerHomeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.getInstance().show("小主太快了，有点受不了了...", 1);
            }
        });
        getPresenter().HomeIndexCPStatus();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first, so no tick or onFinish calls the presenter after the
        // fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
