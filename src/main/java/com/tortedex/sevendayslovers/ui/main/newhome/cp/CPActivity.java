/*
 * Screen for one CP pairing, identified by the "cp_id" intent extra, showing both partners, the
 * day counters, a check-in grid and a single action button. The detail is requested from
 * CPPresenter on start, on swipe refresh, after keeping the pairing on, and whenever an
 * EventHomeIndexCPStatus arrives. NewCpDetailReturn then rebinds the views and stores the detail
 * for later clicks. The action button's listener calls DaKa, which picks the presenter call from
 * duration, is_keep_on and the matching day's pcw_status. DaKa also stores that day entry, which
 * TaskListReturn reads when the task list comes back, so TaskList must run after DaKa.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.cp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.HomePcwAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.CpStatusList;
import com.tortedex.sevendayslovers.bean.NewCpDetail;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.event.EventHomeIndexCPStatus;
import com.tortedex.sevendayslovers.popupwindow.DialogHomeMore;
import com.tortedex.sevendayslovers.popupwindow.DialogHomeRelieveCp;
import com.tortedex.sevendayslovers.popupwindow.DialogTaskNew;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CPActivity extends BaseActivity<CPContract.View, CPPresenter> implements CPContract.View {
    @BindView(R.id.activity_matching_cp_name_title)
    TextView mActivityMatchingCpNameTitle;
    @BindView(R.id.activity_matching_cp_more)
    ImageView mActivityMatchingCpMore;
    @BindView(R.id.activity_matching_cp_avatar)
    RoundedImageView mActivityMatchingCpAvatar;
    @BindView(R.id.activity_matching_cp_avatar_other)
    RoundedImageView mActivityMatchingCpAvatarOther;
    @BindView(R.id.activity_matching_cp_avatar_layout)
    LinearLayout mActivityMatchingCpAvatarLayout;
    @BindView(R.id.activity_matching_cp_chat)
    TextView mActivityMatchingCpChat;
    @BindView(R.id.activity_matching_cp_name)
    TextView mActivityMatchingCpName;
    @BindView(R.id.activity_matching_cp_duration)
    TextView mActivityMatchingCpDuration;
    @BindView(R.id.home_hint_layout_7)
    TextView home_hint_layout_7;
    @BindView(R.id.activity_matching_cp_duration_lianxu)
    TextView mActivityMatchingCpDurationLianxu;
    @BindView(R.id.activity_matching_cp_pcw)
    TextView mActivityMatchingCpPcw;
    @BindView(R.id.activity_matching_cp_pcw_recycler)
    RecyclerView mActivityMatchingCpPcwRecycler;
    @BindView(R.id.activity_matching_cp_refresh)
    SwipeRefreshLayout mActivityMatchingCpRefresh;
    /**
     * Rebuilt from each detail response and given the whole detail object.
     */
    private HomePcwAdapter mHomePcwAdapter;
    private String cp_id;
    /**
     * Last loaded detail; DaKa reads its duration and is_keep_on.
     */
    private NewCpDetail mNewCpDetail;
    private Task mTask;
    /**
     * Day entry saved by DaKa and read by TaskListReturn for its pcw_days.
     */
    private CpStatusList mCpStatusList;

    @Override
    protected int bindLayout() {
        return R.layout.activity_matching_cp;
    }

    @Override
    protected CPPresenter bindPresenter() {
        // Clears the base class flag setStatusBarCompat while the presenter is being created.
        setStatusBarCompat = false;
        return new CPPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Read once here; every later detail, keep-on, remind and calendar call reuses this id.
        cp_id = getIntent().getStringExtra("cp_id");
        mActivityMatchingCpRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping is disabled while the request runs and is re-enabled at the end of
                // NewCpDetailReturn.
                mActivityMatchingCpRefresh.setRefreshing(true);
                mActivityMatchingCpRefresh.setEnabled(false);
                getPresenter().NewCpDetail(cp_id);
            }
        });
        getPresenter().NewCpDetail(cp_id);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void NewCpDetailReturn(NewCpDetail newCpDetail) {
        mNewCpDetail = newCpDetail;
        try {
            // Each avatar goes into mActivityMatchingCpAvatar if its uid equals the signed-in
            // user's id, otherwise into mActivityMatchingCpAvatarOther; for example, when the user
            // is O_uid, the O avatar fills the first view and the T avatar the other.
            Glide.with(CPActivity.this).load(CommonUtil.getAvatarPath(newCpDetail.getO_avatar_url())).into(Preferences.getUserId().equals(newCpDetail.getO_uid()) ? mActivityMatchingCpAvatar : mActivityMatchingCpAvatarOther);
            Glide.with(CPActivity.this).load(CommonUtil.getAvatarPath(newCpDetail.getT_avatar_url())).into(Preferences.getUserId().equals(newCpDetail.getT_uid()) ? mActivityMatchingCpAvatar : mActivityMatchingCpAvatarOther);
            mActivityMatchingCpMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more button opens a settings dialog; renaming starts the CP name
                    // activity, while relieving opens a second dialog and then a confirmation
                    // dialog before RemoveCp is called.
                    DialogHomeMore.getNewInstance().setiDialogHomeSetting(new DialogHomeMore.IDialogHomeSetting() {
                        @Override
                        public void UpdateCpName() {
                            StartIntentActivity.init().StartUpdataCPNameActivity();
                        }

                        @Override
                        public void RelieveCp() {
                            DialogHomeRelieveCp.getNewInstance().setiDialogHomeSetting(new DialogHomeRelieveCp.IDialogHomeSetting() {
                                @Override
                                public void RelieveCp() {
                                    DialogHelper.showIOSDialog(CPActivity.this, "温馨提示", "您确定要解除CP吗？", new DialogHelper.DialogHelperCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // Sends the partner's uid: T_uid when the user is
                                            // O_uid, otherwise O_uid.
                                            getPresenter().RemoveCp(Preferences.getUserId().equals(newCpDetail.getO_uid()) ? newCpDetail.getT_uid() : newCpDetail.getO_uid(), "1");
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }
                            }).show(getSupportFragmentManager(), null);
                        }
                    }).show(getSupportFragmentManager(), null);
                }
            });
            mActivityMatchingCpAvatarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartIntentActivity.init().StartUserDetailActivity(Preferences.getUserId().equals(newCpDetail.getO_uid()) ? newCpDetail.getT_uid() : newCpDetail.getO_uid());
                }
            });
            mActivityMatchingCpChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens chat with the partner's yx user id and uid, both chosen by the same
                    // O/T comparison as the avatars.
                    ChatLauncher.init().launchChat(CPActivity.this, Preferences.getUserId().equals(newCpDetail.getO_uid()) ? newCpDetail.getT_yx_user_id() : newCpDetail.getO_yx_user_id(), Preferences.getUserId().equals(newCpDetail.getO_uid()) ? newCpDetail.getT_uid() : newCpDetail.getO_uid());
                }
            });
            mActivityMatchingCpNameTitle.setText(newCpDetail.getCp_name());
            mActivityMatchingCpName.setText(newCpDetail.getCp_name());
            mActivityMatchingCpDuration.setText(newCpDetail.getDuration() + "天");
            // Example: a duration of "7" shows the keep-on text, while a duration of "3" with
            // lianxu "3" shows 已连续打卡3天.
            mActivityMatchingCpDurationLianxu.setText("7".equals(newCpDetail.getDuration()) ? "延续CP关系后继续打卡" : "已连续打卡" + newCpDetail.getLianxu() + "天");
            // The hint is shown only when duration is "7", and its text switches to the ending
            // notice only when is_keep_on is also "1".
            home_hint_layout_7.setText("7".equals(newCpDetail.getDuration()) && "1".equals(newCpDetail.getIs_keep_on()) ? "你或Ta已选择结束CP，满7天后关系结束、打卡终止" : "满7天候将自动延续CP关系");
            home_hint_layout_7.setVisibility("7".equals(newCpDetail.getDuration()) ? View.VISIBLE : View.GONE);
            // Six columns per row in the check-in grid.
            mActivityMatchingCpPcwRecycler.setLayoutManager(new GridLayoutManager(CPActivity.this, 6));
            mHomePcwAdapter = new HomePcwAdapter(newCpDetail);
            mActivityMatchingCpPcwRecycler.setAdapter(mHomePcwAdapter);
            // Only an entry whose pcw_days equals now_few_days sets the button. If none matches,
            // the button keeps its earlier text and listener; if several match, the last one wins.
            for (CpStatusList cpStatusList : newCpDetail.getCp_status_list()) {
                if (newCpDetail.getNow_few_days().equals(cpStatusList.getPcw_days())) { //当前打卡天
                    if ("7".equals(newCpDetail.getDuration())) {
                        // On a duration of "7" the background is always the gradient shape, and
                        // the text depends first on is_keep_on, then on pcw_status.
                        mActivityMatchingCpPcw.setBackgroundResource(R.drawable.shape_ff2c5f_fc986b_22);
                        if ("1".equals(newCpDetail.getIs_keep_on())) {
                            mActivityMatchingCpPcw.setText("继续CP关系");
                        } else if ("2".equals(newCpDetail.getIs_keep_on())) {
                            mActivityMatchingCpPcw.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "今日打卡");
                        } else {
                            mActivityMatchingCpPcw.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "继续CP并打卡");
                        }
                        mActivityMatchingCpPcw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures this entry, so DaKa acts on the day
                                // matched in this response.
                                DaKa(cpStatusList);
                            }
                        });
                    } else {
                        mActivityMatchingCpPcw.setText("3".equals(cpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(cpStatusList.getPcw_status()) ? "提醒Ta打卡" : "今日打卡");
                        // Status "3" gets the grey shape; any other status gets the gradient.
                        mActivityMatchingCpPcw.setBackgroundResource("3".equals(cpStatusList.getPcw_status()) ? R.drawable.shape_cecece_22 : R.drawable.shape_ff2c5f_fc986b_22);
                        mActivityMatchingCpPcw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DaKa(cpStatusList);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while binding, such as a null field in the detail, stops the binding
            // where it happened; the refresh reset below still runs.
            e.printStackTrace();
        }
        // Placed after the try block so the spinner stops and swiping works again even when
        // binding failed.
        mActivityMatchingCpRefresh.setRefreshing(false);
        mActivityMatchingCpRefresh.setEnabled(true);
    }

    @Override
    public void RemoveCpReturn(String msg) {
        EventBus.getDefault().post(new EventHomeIndexCPStatus());
        MyToast.getInstance().show(msg, 1);
        finish();
    }

    @Override
    public void IsKeepOnCpReturn(String msg) {
        // Because this activity is itself subscribed, posting the event already triggers
        // onEventEvent, so together with the call below the detail is requested twice.
        EventBus.getDefault().post(new EventHomeIndexCPStatus());
        MyToast.getInstance().show(msg, 1);
        getPresenter().NewCpDetail(cp_id);
    }

    /**
     * Back closes the screen; the streak layout opens the calendar for this cp_id.
     */
    @OnClick({R.id.activity_matching_cp_back, R.id.activity_matching_cp_duration_lianxu_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_matching_cp_back:
                finish();
                break;
            case R.id.activity_matching_cp_duration_lianxu_layout:
                StartIntentActivity.init().StartCalendaActivity(cp_id);
                break;
        }
    }

    /**
     * Chooses the action for the current day. With a duration other than "7", status "3" only
     * shows a toast, "2" calls RemindPunch, and any other status calls TaskList. With duration
     * "7", is_keep_on "1" calls IsKeepOnCp(cp_id, 2), and "2" follows the same status rules. Any
     * other is_keep_on value keeps on and requests tasks together; for example, duration "7",
     * is_keep_on "0" and status "1" calls both IsKeepOnCp and TaskList.
     */
    private void DaKa(CpStatusList cpStatusList) {
        // Saved for TaskListReturn, which needs this day's pcw_days.
        mCpStatusList = cpStatusList;
        if ("7".equals(mNewCpDetail.getDuration())) {
            if ("1".equals(mNewCpDetail.getIs_keep_on())) {
                getPresenter().IsKeepOnCp(cp_id, 2);
            } else if ("2".equals(mNewCpDetail.getIs_keep_on())) {
                if ("3".equals(mCpStatusList.getPcw_status())) {
                    MyToast.getInstance().show("今日已打卡", 1);
                } else if ("2".equals(mCpStatusList.getPcw_status())) {
                    getPresenter().RemindPunch(cp_id);
                } else {
                    getPresenter().TaskList();
                }
            } else {
                // Resets the button text from the saved status before acting, matching the text
                // set in NewCpDetailReturn.
                mActivityMatchingCpPcw.setText("3".equals(mCpStatusList.getPcw_status()) ? "今日已打卡" : "2".equals(mCpStatusList.getPcw_status()) ? "提醒Ta打卡" : "继续CP并打卡");
                if ("3".equals(mCpStatusList.getPcw_status())) {
                    MyToast.getInstance().show("今日已打卡", 1);
                } else if ("2".equals(mCpStatusList.getPcw_status())) {
                    getPresenter().RemindPunch(cp_id);
                } else {
                    getPresenter().IsKeepOnCp(cp_id, 2);
                    getPresenter().TaskList();
                }
            }
        } else {
            if ("3".equals(mCpStatusList.getPcw_status())) {
                MyToast.getInstance().show("今日已打卡", 1);
            } else if ("2".equals(mCpStatusList.getPcw_status())) {
                getPresenter().RemindPunch(cp_id);
            } else {
                getPresenter().TaskList();
            }
        }
    }

    @Override
    public void RemindPunchReturn(String msg) {
        MyToast.getInstance().show(msg, 1);
    }

    @Override
    public void TaskListReturn(List<Task> taskList) {
        if (null != taskList && taskList.size() > 0) {
            // mCpStatusList is set by DaKa, which is the only path in this file that calls
            // TaskList.
            DialogTaskNew mDialogTaskNew = DialogTaskNew.getNewInstance(CPActivity.this, taskList, mCpStatusList.getPcw_days());
            mDialogTaskNew.show(getSupportFragmentManager(), null);
        } else {
            mTask = new Task();
            mTask.setFew_days(mCpStatusList.getPcw_days());
            StartIntentActivity.init().StartDynamicPublishActivty(7, new ArrayList(), "", new ArrayList(), mTask);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(EventHomeIndexCPStatus eventHomeIndexCPStatus) {
        getPresenter().NewCpDetail(cp_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
