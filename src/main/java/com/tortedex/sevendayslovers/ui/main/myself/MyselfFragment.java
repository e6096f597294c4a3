/*
 * Shows the signed-in user's own profile page: a header inflated by hand with name, UID, avatar,
 * up to three recent visitor avatars, counts with unread dots, and VIP and wallet entries, above a
 * list of diamond tasks. The presenter's MineInfo and DiamondTask requests are fired on init, on
 * pull-to-refresh and on a DiamondTask event with an empty income type. Their replies come back
 * through MineInfoReturn and DiamondTaskReturn, which fill the header and the adapter. Header
 * views are plain fields found in onViewInit. EventBus registration runs from onCreate to
 * onDestroy, which bounds when the two subscribers can fire.
 */
package com.tortedex.sevendayslovers.ui.main.myself;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.MySelfRenWuAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.RengWuJiangLi;
import com.tortedex.sevendayslovers.bean.VisitList;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.result.DiamondTaskResult;
import com.tortedex.sevendayslovers.result.MineInfoResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的 fragment
 */
public class MyselfFragment extends BaseFragment<MyselfContract.View, MyselfPresneter> implements MyselfContract.View {

    @BindView(R.id.fragment_myself_nick_name_title)
    TextView fragmentMyselfNickNameTitle;
    @BindView(R.id.fragment_myself_invite)
    ImageView fragmentMyselfInvite;
    @BindView(R.id.fragment_myself_setting)
    ImageView fragmentMyselfSetting;
    @BindView(R.id.fragment_myself_meiri_recycler)
    RecyclerView fragmentMyselfMeiriRecycler;
    @BindView(R.id.fragment_myself_refresh)
    SwipeRefreshLayout fragmentMyselfRefresh;

    //头部布局
    private View HeaderView;
    RoundedImageView fragmentMyselAvatar;
    TextView fragmentMyselfNickName;
    TextView fragmentMyselfUid;
    TextView fragmentMyselfFangkeNum;
    ImageView fragmentMyselfFangkeOne;
    LinearLayout fragmentMyselfFangkeOneLayout;
    ImageView fragmentMyselfFangkeTwo;
    LinearLayout fragmentMyselfFangkeTwoLayout;
    ImageView fragmentMyselfFangkeThree;
    LinearLayout fragmentMyselfFangkeThreeLayout;
    LinearLayout fragmentMyselfFangke;
    TextView fragmentMyselfGuanzhuNum;
    TextView fragmentMyselfGuanzhuDot;
    RelativeLayout fragmentMyselfGuanzhu;
    TextView fragmentMyselfFensiNum;
    TextView fragmentMyselfFensiDot;
    RelativeLayout fragmentMyselfFensi;
    TextView fragmentMyselfJiemianNum;
    TextView fragmentMyselfJiemianDot;
    RelativeLayout fragmentMyselfJiemian;
    TextView fragmentMyselfLiwuNum;
    TextView fragmentMyselfLiwuDot;
    RelativeLayout fragmentMyselfLiwu;
    TextView fragmentMyselfVipStr;
    LinearLayout fragmentMyselfVip;
    TextView fragmentMyselfQianbaoStr;
    LinearLayout fragmentMyselfQianbao;

    /**
     * Rebuilt from scratch on each DiamondTaskReturn, with daily tasks first and auth tasks after
     * them, then handed to the adapter.
     */
    private List<DiamondTask> diamondTaskList;
    /**
     * Holds the header row plus the task rows; onEventEvent(DiamondTask) reads and changes its
     * rows through getData.
     */
    private MySelfRenWuAdapter meiriAdapter;
    /**
     * Last profile from MineInfoReturn; it is null until the first reply, and the album option in
     * the settings dialog does nothing while it is null.
     */
    private MineInfoResult mMineInfoResult;
    /**
     * Replaced with a new instance on each tap of an unfinished task and posted on EventBus; only
     * its income type is set.
     */
    private RengWuJiangLi rengWuJiangLi;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_myself;
    }

    @Override
    protected MyselfPresneter bindPresenter() {
        // Passes this fragment as the LifecycleProvider that the presenter hands to each request.
        return new MyselfPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // A swipe sends both requests and disables the layout so it cannot be swiped again. Only
        // MineInfoReturn clears the spinner and re-enables it.
        fragmentMyselfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragmentMyselfRefresh.setRefreshing(true);
                fragmentMyselfRefresh.setEnabled(false);
                getPresenter().MineInfo();
                getPresenter().DiamondTask();
            }
        });
        fragmentMyselfMeiriRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        meiriAdapter = new MySelfRenWuAdapter(getActivity());
        meiriAdapter.setiMySelfRenWuAdapter(new MySelfRenWuAdapter.IMySelfRenWuAdapter() {
            @Override
            public void OnClickListener(DiamondTask listBean) {
                // Income types "7" and "10" are compared as strings. For either type, a status
                // other than "1", "-1" or "2" matches neither inner branch, so the tap does
                // nothing.
                if ("7".equals(listBean.getIncome_type())) {
                    if ("1".equals(listBean.getStatus())) {
                        //去获钻石展示
                        StartIntentActivity.init().StartIDCardResultActivity();
                    } else if ("-1".equals(listBean.getStatus()) || "2".equals(listBean.getStatus())) {
                        //去认证
                        StartIntentActivity.init().StartIDCardActivity();
                    }
                } else if ("10".equals(listBean.getIncome_type())) {
                    if ("1".equals(listBean.getStatus())) {
                        //去获钻石展示
                        StartIntentActivity.init().StartEducationResultActivity();
                    } else if ("-1".equals(listBean.getStatus()) || "2".equals(listBean.getStatus())) {
                        //去认证
                        StartIntentActivity.init().StartEducationActivity();
                    }
                } else {
                    //未完成
                    if ("-1".equals(listBean.getStatus())) {
                        // Any other income type posts a RengWuJiangLi only when status is "-1";
                        // every other status, null included, shows the completed-task toast.
                        rengWuJiangLi = new RengWuJiangLi();
                        rengWuJiangLi.setIncome_type(listBean.getIncome_type());
                        EventBus.getDefault().post(rengWuJiangLi);
                    } else {
                        MyToast.getInstance().show("该任务已完成", 1);
                    }
                }
            }
        });

        /**********头部布局********/
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_myself, null);
        // These lookups must finish before the first MineInfoReturn, which writes to all of these
        // fields; the initial requests are sent only at the end of this method, after this block.
        fragmentMyselfNickName = HeaderView.findViewById(R.id.fragment_myself_nick_name);
        fragmentMyselfUid = HeaderView.findViewById(R.id.fragment_myself_uid);
        fragmentMyselfFangkeNum = HeaderView.findViewById(R.id.fragment_myself_fangke_num);
        fragmentMyselfFangkeOne = HeaderView.findViewById(R.id.fragment_myself_fangke_one);
        fragmentMyselfFangkeOneLayout = HeaderView.findViewById(R.id.fragment_myself_fangke_one_layout);
        fragmentMyselfFangkeTwo = HeaderView.findViewById(R.id.fragment_myself_fangke_two);
        fragmentMyselfFangkeTwoLayout = HeaderView.findViewById(R.id.fragment_myself_fangke_two_layout);
        fragmentMyselfFangkeThree = HeaderView.findViewById(R.id.fragment_myself_fangke_three);
        fragmentMyselfFangkeThreeLayout = HeaderView.findViewById(R.id.fragment_myself_fangke_three_layout);
        fragmentMyselfFangke = HeaderView.findViewById(R.id.fragment_myself_fangke);
        fragmentMyselAvatar = HeaderView.findViewById(R.id.fragment_myself_avatar);
        fragmentMyselfGuanzhuNum = HeaderView.findViewById(R.id.fragment_myself_guanzhu_num);
        fragmentMyselfGuanzhuDot = HeaderView.findViewById(R.id.fragment_myself_guanzhu_dot);
        fragmentMyselfGuanzhu = HeaderView.findViewById(R.id.fragment_myself_guanzhu);
        fragmentMyselfFensiNum = HeaderView.findViewById(R.id.fragment_myself_fensi_num);
        fragmentMyselfFensiDot = HeaderView.findViewById(R.id.fragment_myself_fensi_dot);
        fragmentMyselfFensi = HeaderView.findViewById(R.id.fragment_myself_fensi);
        fragmentMyselfJiemianNum = HeaderView.findViewById(R.id.fragment_myself_jiemian_num);
        fragmentMyselfJiemianDot = HeaderView.findViewById(R.id.fragment_myself_jiemian_dot);
        fragmentMyselfJiemian = HeaderView.findViewById(R.id.fragment_myself_jiemian);
        fragmentMyselfLiwuNum = HeaderView.findViewById(R.id.fragment_myself_liwu_num);
        fragmentMyselfLiwuDot = HeaderView.findViewById(R.id.fragment_myself_liwu_dot);
        fragmentMyselfLiwu = HeaderView.findViewById(R.id.fragment_myself_liwu);
        fragmentMyselfVipStr = HeaderView.findViewById(R.id.fragment_myself_vip_str);
        fragmentMyselfVip = HeaderView.findViewById(R.id.fragment_myself_vip);
        fragmentMyselfQianbaoStr = HeaderView.findViewById(R.id.fragment_myself_qianbao_str);
        fragmentMyselfQianbao = HeaderView.findViewById(R.id.fragment_myself_qianbao);
        // The header becomes the adapter's first row, so it scrolls with the task list; it is
        // added before the adapter is attached and before any data arrives.
        meiriAdapter.addHeaderView(HeaderView);
        fragmentMyselfMeiriRecycler.setAdapter(meiriAdapter);
        // The first load does not set the refresh spinner.
        getPresenter().MineInfo();
        getPresenter().DiamondTask();
    }

    /**
     * A failed request leaves the current header and list as they are.
     */
    @Override
    public void onError(Throwable e) {
    }

    /**
     * MyselfFragment_ViewBinding routes clicks on both toolbar icons here; the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.fragment_myself_invite, R.id.fragment_myself_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_myself_invite:
                //拉新
                StartIntentActivity.init().StartInviteFriendActivity();
                break;
            case R.id.fragment_myself_setting:
                // The three callbacks map in order to the three labels: edit profile, album and
                // settings. The dialog is shown through getFragmentManager with a null tag.
                DialogThreeOption.getNewInstance("编辑资料", "个人相册", "设置").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {

                    @Override
                    public void threeOptionOne() {
                        //编辑资料
                        StartIntentActivity.init().StartEditActivity(4);
                    }

                    @Override
                    public void threeOptionTwo() {
                        //个人相册
                        if (mMineInfoResult != null) {
                            // Uses the id from the last MineInfoResult, so this option only works
                            // after a profile reply has arrived.
                            StartIntentActivity.init().StartAlbumActivity(mMineInfoResult.getId(), "");
                        }
                    }

                    @Override
                    public void threeOptionThree() {
                        //设置
                        StartIntentActivity.init().StartSettingActivity();
                    }
                }).show(getFragmentManager(), null);
                break;
        }
    }

    @Override
    public void DiamondTaskReturn(DiamondTaskResult result) {
        // A new list is built on each reply and replaces the adapter data rather than adding to
        // it. Daily tasks are copied before auth tasks, and the section-label indices below depend
        // on that order.
        diamondTaskList = new ArrayList<>();
        for (int i = 0; i < result.getDaily().size(); i++) {
            diamondTaskList.add(result.getDaily().get(i));
        }
        for (int i = 0; i < result.getAuth().size(); i++) {
            diamondTaskList.add(result.getAuth().get(i));
        }
        // Index 0 is the first daily task and index daily.size() the first auth task; a label is
        // set only when its section is non-empty. For example, 3 daily and 2 auth tasks put the
        // "认证" section label on index 3.
        if (!result.getDaily().isEmpty()) {
            diamondTaskList.get(0).setShowType("每日任务");
        }
        if (!result.getAuth().isEmpty()) {
            diamondTaskList.get(result.getDaily().size()).setShowType("认证");
        }
        // The combined list becomes the adapter's task rows below the header.
        meiriAdapter.setNewData(diamondTaskList);
    }

    @Override
    public void MineInfoReturn(MineInfoResult mResult) {
        mMineInfoResult = mResult;
        // The nickname fills both the toolbar title and the header; onEventEvent(MemberDetails)
        // later updates these same texts without a request.
        fragmentMyselfNickNameTitle.setText(mResult.getNick_name());
        fragmentMyselfNickName.setText(mResult.getNick_name());
        fragmentMyselfUid.setText("UID:" + mResult.getId());
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(mResult.getAvatar_url())).into(fragmentMyselAvatar);
        // Listeners are set again on every reply. setOnClickListener replaces the earlier
        // listener, so repeated refreshes do not stack handlers.
        fragmentMyselAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartMySelfDetailActivity();
            }
        });
        // The visit count is put after a "+" sign, so 5 shows as "+5".
        fragmentMyselfFangkeNum.setText("+" + mResult.getVisit_num());
        // All three visitor slots are hidden first, so a reply with fewer visitors than the
        // previous one does not leave old avatars showing.
        fragmentMyselfFangkeOneLayout.setVisibility(View.GONE);
        fragmentMyselfFangkeTwoLayout.setVisibility(View.GONE);
        fragmentMyselfFangkeThreeLayout.setVisibility(View.GONE);
        // Shows the first min(size, 3) visitors in order. For example, a list of 2 fills slots one
        // and two and leaves slot three hidden, and an empty list shows none; entries after the
        // third are not shown.
        if (mResult.getVisit_list().size() >= 3) {
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(((VisitList) mResult.getVisit_list().get(0)).getAvatar_url())).into(fragmentMyselfFangkeOne);
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(((VisitList) mResult.getVisit_list().get(1)).getAvatar_url())).into(fragmentMyselfFangkeTwo);
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(((VisitList) mResult.getVisit_list().get(2)).getAvatar_url())).into(fragmentMyselfFangkeThree);
            fragmentMyselfFangkeOneLayout.setVisibility(View.VISIBLE);
            fragmentMyselfFangkeTwoLayout.setVisibility(View.VISIBLE);
            fragmentMyselfFangkeThreeLayout.setVisibility(View.VISIBLE);
        } else if (mResult.getVisit_list().size() >= 2) {
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(((VisitList) mResult.getVisit_list().get(0)).getAvatar_url())).into(fragmentMyselfFangkeOne);
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(((VisitList) mResult.getVisit_list().get(1)).getAvatar_url())).into(fragmentMyselfFangkeTwo);
            fragmentMyselfFangkeOneLayout.setVisibility(View.VISIBLE);
            fragmentMyselfFangkeTwoLayout.setVisibility(View.VISIBLE);
        } else if (mResult.getVisit_list().size() >= 1) {
            Glide.with(getActivity()).load(CommonUtil.getAvatarPath(((VisitList) mResult.getVisit_list().get(0)).getAvatar_url())).into(fragmentMyselfFangkeOne);
            fragmentMyselfFangkeOneLayout.setVisibility(View.VISIBLE);
        }
        fragmentMyselfFangke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartFangKeActivity();
            }
        });
        fragmentMyselfGuanzhuNum.setText(mResult.getAttention_num());
        fragmentMyselfGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow and fan rows open the same AttentionListFragment and differ only in
                // the title string; both pass the stored user id from Preferences.
                StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "我的关注", Preferences.getUserId());
            }
        });
        fragmentMyselfFensiNum.setText(mResult.getFan_num());
        // Each unread dot shows only when its flag is exactly "1"; null or any other value hides
        // it.
        fragmentMyselfFensiDot.setVisibility("1".equals(mResult.getFan_is_read()) ? View.VISIBLE : View.GONE);
        fragmentMyselfFensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "我的粉丝", Preferences.getUserId());
            }
        });
        fragmentMyselfJiemianNum.setText(mResult.getJm_num());
        fragmentMyselfJiemianDot.setVisibility("1".equals(mResult.getJm_is_read()) ? View.VISIBLE : View.GONE);
        fragmentMyselfJiemian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartJieMianActivity();
            }
        });
        fragmentMyselfLiwuNum.setText(mResult.getGift_num());
        fragmentMyselfLiwuDot.setVisibility("1".equals(mResult.getGift_is_read()) ? View.VISIBLE : View.GONE);
        fragmentMyselfLiwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.StartRecordsActivity(true);
            }
        });
        // Text and colour both come from the same is_vip test: "1" gives 已开通 in c_333434, and any
        // other value gives 开通享特权 in c_FF4F7B.
        fragmentMyselfVipStr.setText("1".equals(mResult.getIs_vip()) ? "已开通" : "开通享特权");
        fragmentMyselfVipStr.setTextColor(getResources().getColor("1".equals(mResult.getIs_vip()) ? R.color.c_333434 : R.color.c_FF4F7B));
        fragmentMyselfVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
            }
        });
        // 立即充值 in c_FF4F7B is shown when diamond is empty by TextUtil.isNull or exactly "0".
        // Otherwise the amount is followed by 钻石 in c_333434, so "120" becomes "120钻石". A value
        // such as "0.0" is not equal to "0" and takes the amount branch.
        fragmentMyselfQianbaoStr.setText(TextUtil.isNull(mResult.getDiamond()) || "0".equals(mResult.getDiamond()) ? "立即充值" : mResult.getDiamond() + "钻石");
        fragmentMyselfQianbaoStr.setTextColor(getResources().getColor(TextUtil.isNull(mResult.getDiamond()) || "0".equals(mResult.getDiamond()) ? R.color.c_FF4F7B : R.color.c_333434));
        fragmentMyselfQianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init();
                StartIntentActivity.StartMyWalletActivity();
            }
        });
        // Ends a pull-to-refresh cycle; DiamondTaskReturn leaves the refresh state alone.
        fragmentMyselfRefresh.setRefreshing(false);
        fragmentMyselfRefresh.setEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, not in onViewInit, means events can be delivered at any time from
        // onCreate until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * A non-empty income type updates the status of one matching row and redraws the list; an
     * empty one, by TextUtil.isNull, reloads the profile and the tasks from the server instead. If
     * no row matches, nothing changes.
     */
    @Subscribe
    public void onEventEvent(DiamondTask result) {
        //状态变化
        if (!TextUtil.isNull(result.getIncome_type())) {
            for (int i = 0; i < meiriAdapter.getData().size(); i++) {
                // The loop stops at the first match. If two rows share an income type, only the
                // earlier one is updated, and daily rows come before auth rows.
                if (meiriAdapter.getData().get(i).getIncome_type().equals(result.getIncome_type())) {
                    meiriAdapter.getData().get(i).setStatus(result.getStatus());
                    meiriAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            getPresenter().MineInfo();
            getPresenter().DiamondTask();
        }
    }

    @Subscribe
    public void onEventEvent(MemberDetails detailsResult) {
        // Updates only the title, nickname and UID texts. The avatar and counts wait for the next
        // MineInfo reply, and mMineInfoResult keeps its old values.
        fragmentMyselfNickNameTitle.setText(detailsResult.getNick_name());
        fragmentMyselfNickName.setText(detailsResult.getNick_name());
        fragmentMyselfUid.setText("UID:" + detailsResult.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the event delivery that started in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
