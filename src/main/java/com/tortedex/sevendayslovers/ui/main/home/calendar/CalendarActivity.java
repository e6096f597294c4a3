/*
 * Shows a couple's check-in calendar and the check-ins for one chosen day, and lets the user like,
 * share, delete or report those entries. setTitle reads cp_id and sets time (selected day,
 * yyyy-MM-dd) and month (yyyy-MM) to today. The header's month arrows, day grid and date picker
 * each change those two fields and call getData. getData asks the presenter for the month's
 * calendar and that day's details. The presenter answers through the *Return callbacks, which
 * refill the grid, the entry list and the summary card. Like, delete and report replies act on the
 * Dynamic saved in a field when the user tapped it, not on anything in the reply.
 */
package com.tortedex.sevendayslovers.ui.main.home.calendar;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.CalendarTimeRecyclerAdapter;
import com.tortedex.sevendayslovers.adapter.TopicImageAdapter;
import com.tortedex.sevendayslovers.adapter.TopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.CalendaResult;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.DynamicInfo;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.PcwDetailDaysResult;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CalendarUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.ShareDakaDialog;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The list and its presenter come from BaseListActivity. The view fields used below without a
 * declaration here (fragmentList*, fragmentEditList*, avi_layout, bitmapDT, bitmapXT, shareDialog,
 * baseQuickAdapter) are inherited from it.
 */
public class CalendarActivity extends BaseListActivity<CalendarContract.View,CalendarPresenter> implements CalendarContract.View {
    /**
     * Last month-calendar reply. It is kept only for reference, because the grid is rebuilt
     * straight from the reply.
     */
    private CalendaResult calendaResult;
    /**
     * Last day-details reply, stored before the card is filled from it.
     */
    private PcwDetailDaysResult pcwDetailDaysResult;


    /**
     * Couple id from the launching intent's "cp_id" extra. Every calendar, detail and share
     * request sends it.
     */
    private String cp_id;
    /**
     * Selected day as yyyy-MM-dd. Month navigation, the detail request and the card's date text
     * all split it on "-" and index parts 0 to 2, so it must keep that padded form.
     */
    private String time;

    private TopicListAdapter topicListAdapter;
    private MemberDetails memberDetails;

    private TextView header_calenda_time;

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Builds the day's entry list. Each tap callback first records the tapped Dynamic so that the
     * matching presenter reply can update that same object.
     */
    @Override
    public BaseQuickAdapter bindAdapter() {
        topicListAdapter = new TopicListAdapter(this);
        topicListAdapter.setShowItemTopicView(true);
        topicListAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void toUsercDetail(Dynamic dynamic) {
                // Remembers the tapped item so the DeleteDynamic reply knows which entry to
                // update. A second tap before that reply arrives redirects it to the newer item.
                mPunchCardWall = dynamic;
                StartIntentActivity.init().StartUserDetailActivity(dynamic.getUser_id(), dynamic.getNick_name());
            }

            @Override
            public void toUsercCpDetail(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                StartIntentActivity.init().StartUserDetailActivity(dynamic.getCp_user_id(), dynamic.getCp_nick_name());
            }

            // Liking toggles on the local flag: "0" sends Zan, any other value sends RemoveZan.
            // mZanDynamic is the object whose count the reply will change.
            @Override
            public void toZan(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                mZanDynamic = dynamic;
                if ("0".equals(dynamic.getIs_zan())) {
                    getPresenter().Zan(dynamic.getId(), "3");
                } else {
                    getPresenter().RemoveZan(dynamic.getId(), "3");
                }
            }

            @Override
            public void toDynamicDetail(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                StartIntentActivity.init().StartClockDetailActivity(dynamic.getId(),1);
            }

            @Override
            public void toShare(Dynamic dynamic) {
                gotoShare(dynamic);
            }

            // The first option depends on ownership. The author gets the delete label and everyone
            // else gets the report label. The click repeats the same user-id test, so the label
            // shown and the action taken always agree.
            @Override
            public void toMore(final Dynamic dynamic) {
                mPunchCardWall = dynamic;
                DialogThreeOption.getNewInstance(dynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报", "", "")
                        .setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                            @Override
                            public void threeOptionOne() {
                                if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                                    getPresenter().DeleteDynamic("2", dynamic.getId());
                                } else {
                                    // For someone else's entry, the report dialog supplies a
                                    // numeric type and free text. Both are sent with the entry id,
                                    // and the type is turned into a string.
                                    DialogReport.showReportDialog(CalendarActivity.this, new DialogReport.IDialogReport() {
                                        @Override
                                        public void OnClickListener(int type, String content) {
                                            getPresenter().FeedBack("", "", dynamic.getId(), type + "", content, "");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void threeOptionTwo() {
                            }

                            @Override
                            public void threeOptionThree() {
                            }
                        }).show(getSupportFragmentManager(), null);
            }

            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });
        return topicListAdapter;
    }

    @Override
    protected CalendarPresenter bindPresenter() {
        return new CalendarPresenter(this);
    }

    /**
     * Besides the action bar, this sets cp_id, time and month to today. addHeaderView and getData
     * split and send these values, so they depend on this having run first.
     */
    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        cp_id = getIntent().getStringExtra("cp_id");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date(System.currentTimeMillis());
        time = sdf.format(currentTime);
        fragmentListActionbar.reset()
                .setTitle("打卡日历")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
        ;
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
        month=sdf2.format(currentTime);
        // The save-picture button shows the progress layout. 500 ms later it captures
        // fragment_list_daka_linear as a bitmap and opens the share dialog with it. Tapping the
        // image in that dialog opens a preview named from cp_id and the current millisecond time.
        fragment_list_savepic.setVisibility(View.VISIBLE);
        fragment_list_savepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avi_layout.setVisibility(View.VISIBLE);
                fragmentEditListIamge.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragment_list_daka_linear);
                        ShareDakaDialog shareDakaDialog = ShareDakaDialog.getNewInstance(CalendarActivity.this, bitmapDT, cp_id);
                        shareDakaDialog.setiShareDialogImageOnClick(new ShareDakaDialog.IShareDialogImageOnClick() {
                            @Override
                            public void ImageOnClick() {
                                ShareLookImageDialog.getNewInstance(CalendarActivity.this, bitmapDT, "SevenDaysLover_" + cp_id + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                            }
                        });
                        shareDakaDialog.show(getSupportFragmentManager(), null);
                        avi_layout.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
    }


    /**
     * Fills the summary card for the selected day. The current user's own details come from the
     * JSON kept in Preferences. The partner's avatar is picked by id: if the user is o_uid, the t_
     * avatar is shown, otherwise the o_ avatar. The partner's nickname is picked by comparing
     * nicknames instead of ids.
     */
    private void setUserDetail(PcwDetailDaysResult pcwDetailDaysResult) {
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        Glide.with(this).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url())).into(fragmentListAvatar);
        Glide.with(this).load(CommonUtil.getAvatarPath(memberDetails.getId().equals(pcwDetailDaysResult.getO_uid()) ? pcwDetailDaysResult.getT_avatar_url() : pcwDetailDaysResult.getO_avatar_url())).into(fragmentListAvatarOther);
        fragmentListCpName.setText(pcwDetailDaysResult.getCp_name());
        fragmentListNickname.setText(memberDetails.getNick_name() + "&" + (memberDetails.getNick_name().equals(pcwDetailDaysResult.getO_nick_name()) ? pcwDetailDaysResult.getT_nick_name() : pcwDetailDaysResult.getO_nick_name()));
        fragmentListTimeMonth.setText(month);
        // The card date is the month and day parts of time joined by a dot, so parts "03" and "07"
        // give "03.07".
        fragmentListTimeDate.setText(time.split("-")[1] + "." + time.split("-")[2]);
        fragmentListDuration.setText(pcwDetailDaysResult.getDuration() + "天");
        fragmentListLianxu.setText(pcwDetailDaysResult.getLianxu() + "天");
        fragmentListTopicList.setLayoutManager(new LinearLayoutManager(this));
        fragmentListTopicListOther.setLayoutManager(new LinearLayoutManager(this));
        // Both image lists are made visible again because the single-entry branch below hides one
        // of them. Without this, a side hidden on an earlier day would stay hidden.
        fragmentListTopicList.setVisibility(View.VISIBLE);
        fragmentListTopicListOther.setVisibility(View.VISIBLE);
        imageList=new ArrayList<>();
        imageListOther=new ArrayList<>();
        // With two or more entries, only the first two are read. The entry whose user_id matches
        // the current user fills the left message and images, and the other entry fills the right.
        if(pcwDetailDaysResult.getPcw_list()!=null&&pcwDetailDaysResult.getPcw_list().size()>1){
            fragmentListMsg.setText(pcwDetailDaysResult.getPcw_list().get(0).getUser_id().equals(memberDetails.getId())?pcwDetailDaysResult.getPcw_list().get(0).getMsg():pcwDetailDaysResult.getPcw_list().get(1).getMsg());
            fragmentListMsgOther.setText(pcwDetailDaysResult.getPcw_list().get(0).getUser_id().equals(memberDetails.getId())?pcwDetailDaysResult.getPcw_list().get(1).getMsg():pcwDetailDaysResult.getPcw_list().get(0).getMsg());
            for (DynamicInfo d:pcwDetailDaysResult.getPcw_list().get(0).getDynamic()){
                // Each image name is turned into its thumbnail form by inserting "_small" before
                // the extension, so "a.jpg" becomes "a_small.jpg".
                imageList.add(d.getImg().split("\\.")[0]+"_small."+d.getImg().split("\\.")[1]);
            }
            for (DynamicInfo d:pcwDetailDaysResult.getPcw_list().get(1).getDynamic()){
                imageListOther.add(d.getImg().split("\\.")[0]+"_small."+d.getImg().split("\\.")[1]);
            }
            // imageList always comes from entry 0 and imageListOther from entry 1. When entry 0 is
            // the partner's, the adapters are swapped so the user's images stay on the left.
            if(pcwDetailDaysResult.getPcw_list().get(0).getUser_id().equals(memberDetails.getId())){
                fragmentListTopicList.setAdapter(new TopicImageAdapter(this,imageList));
                fragmentListTopicListOther.setAdapter(new TopicImageAdapter(this,imageListOther));
            }else {
                fragmentListTopicList.setAdapter(new TopicImageAdapter(this,imageListOther));
                fragmentListTopicListOther.setAdapter(new TopicImageAdapter(this,imageList));
            }
        }else {
            // With exactly one entry, its message goes on its author's side and the other side is
            // blank. Its images come from the ";"-separated img string, and empty pieces such as
            // the one after a trailing ";" are skipped. Only the author's image list stays
            // visible.
            if(pcwDetailDaysResult.getPcw_list()!=null&&pcwDetailDaysResult.getPcw_list().size()>0){
                fragmentListMsg.setText(pcwDetailDaysResult.getPcw_list().get(0).getUser_id().equals(memberDetails.getId())?pcwDetailDaysResult.getPcw_list().get(0).getMsg():"");
                fragmentListMsgOther.setText(pcwDetailDaysResult.getPcw_list().get(0).getUser_id().equals(memberDetails.getId())?"":pcwDetailDaysResult.getPcw_list().get(0).getMsg());
                for (String d:pcwDetailDaysResult.getPcw_list().get(0).getImg().split(";")){
                    if (!TextUtil.isNull(d)) imageList.add(d.split("\\.")[0]+"_small."+d.split("\\.")[1]);
                }
                if(pcwDetailDaysResult.getPcw_list().get(0).getUser_id().equals(memberDetails.getId())){
                    fragmentListTopicList.setAdapter(new TopicImageAdapter(this,imageList));
                    fragmentListTopicListOther.setVisibility(View.GONE);
                }else {
                    fragmentListTopicList.setVisibility(View.GONE);
                    fragmentListTopicListOther.setAdapter(new TopicImageAdapter(this,imageList));
                }
            } else {
                fragmentListMsg.setText("");
                fragmentListMsgOther.setText("");
                fragmentListTopicList.setAdapter(new TopicImageAdapter(this,imageList));
                fragmentListTopicListOther.setAdapter(new TopicImageAdapter(this,imageListOther));
            }
        }
        fragmentListTimeDate.setText(time.split("-")[1] + "." + time.split("-")[2]);
        // The invite code is the current user's own code, not the partner's.
        fragmentListInviteCode.setText("邀请码：" + memberDetails.getSelf_code());
    }

    private View HeaderView;
    private CalendarTimeRecyclerAdapter calendarTimeRecyclerAdapter;

    private String month;

    /**
     * Builds the header that changes the selected day. Each path updates time and month, shows
     * month in the title and reloads through getData. The previous and next arrows move the whole
     * selected date by one month.
     */
    @Override
    protected View addHeaderView() {
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_calenda, null);
        HeaderView.findViewById(R.id.header_calenda_last_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, hence the -1. Calendar.add then clamps the day
                // where needed: day 31 moved into a 30-day month becomes day 30, and that day is
                // also the one whose details are requested.
                calendar.set(Integer.parseInt(time.split("-")[0]), Integer.parseInt(time.split("-")[1]) - 1, Integer.parseInt(time.split("-")[2]));
                calendar.add(Calendar.MONTH, -1);
                time = sdf.format(calendar.getTime());
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                month = sdf2.format(calendar.getTime());
                header_calenda_time.setText(month);
                getData(0);
            }
        });
        HeaderView.findViewById(R.id.header_calenda_next_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(time.split("-")[0]), Integer.parseInt(time.split("-")[1]) - 1, Integer.parseInt(time.split("-")[2]));
                calendar.add(Calendar.MONTH, 1);
                time = sdf.format(calendar.getTime());
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                month = sdf2.format(calendar.getTime());
                header_calenda_time.setText(month);
                getData(0);
            }
        });
        // Tapping the month title opens the presenter's date picker, starting at the selected day.
        // The chosen date comes back through setDatePicker.
        header_calenda_time = HeaderView.findViewById(R.id.header_calenda_time);
        header_calenda_time.setText(month);
        header_calenda_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getDatePicker(CalendarActivity.this, time);
            }
        });
        // Collapses or expands the day grid and swaps the arrow icon to match. The state starts
        // expanded because recyclerShow starts true.
        HeaderView.findViewById(R.id.header_calenda_time_recycler_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerShow = !recyclerShow;
                HeaderView.findViewById(R.id.header_calenda_time_recycler_layout).setVisibility(recyclerShow ? View.VISIBLE : View.GONE);
                ((ImageView) HeaderView.findViewById(R.id.header_calenda_time_recycler_show)).setImageResource(recyclerShow ? R.mipmap.icon_rili_sq_16 : R.mipmap.icon_rili_zk_16);
            }
        });
        headerCalendaTimeRecycler = HeaderView.findViewById(R.id.header_calenda_time_recycler);
        // Seven columns, one per weekday.
        headerCalendaTimeRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        // The grid adapter is given the selected day here, and again in PcwCalendarReturn each
        // time month data arrives.
        calendarTimeRecyclerAdapter = new CalendarTimeRecyclerAdapter(this, time);
        calendarTimeRecyclerAdapter.setiCalendarTimeRecyclerAdapter(new CalendarTimeRecyclerAdapter.ICalendarTimeRecyclerAdapter() {
            // A tapped day is parsed and formatted again through Calendar, so time and month keep
            // the padded patterns that the rest of the code splits on.
            @Override
            public void OnClickListener(String mTime) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(mTime.split("-")[0]), Integer.parseInt(mTime.split("-")[1]) - 1, Integer.parseInt(mTime.split("-")[2]));
                time = sdf.format(calendar.getTime());
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                month = sdf2.format(calendar.getTime());
                header_calenda_time.setText(month);
                getData(0);
            }
        });
        headerCalendaTimeRecycler.setAdapter(calendarTimeRecyclerAdapter);
        return HeaderView;
    }

    private RecyclerView headerCalendaTimeRecycler;
    private boolean recyclerShow = true;
    /**
     * The page number is ignored: the month calendar is always requested, and the day's entries
     * come in one reply. The detail request is skipped while time is empty.
     */
    @Override
    public void getData(int mPage) {
        getPresenter().PcwCalendar(cp_id,month);
        if (!TextUtil.isNull(time))
            getPresenter().PcwDetailDays(cp_id, time);
    }

    /**
     * Rebuilds the grid from the reply's list through CalendarUtil.getCurrentMonth. setTime runs
     * first so the new cells are built with the current selected day.
     */
    @Override
    public void PcwCalendarReturn(CalendaResult calendaResult) {
        this.calendaResult = calendaResult;
        calendarTimeRecyclerAdapter.setTime(time);
        calendarTimeRecyclerAdapter.setNewData(CalendarUtil.getCurrentMonth(calendaResult.getList()));
    }

    /**
     * The whole day arrives in one reply, so load-more is ended at once. Pull-to-refresh is
     * re-enabled and its spinner stopped before the summary card is refilled.
     */
    @Override
    public void PcwDetailDaysReturn(PcwDetailDaysResult pcwDetailDaysResult) {
        this.pcwDetailDaysResult = pcwDetailDaysResult;
        topicListAdapter.setNewData(pcwDetailDaysResult.getPcw_list());
        topicListAdapter.loadMoreEnd();
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
        setUserDetail(pcwDetailDaysResult);
    }

    /**
     * Updates the saved Dynamic locally instead of reloading. is_zan becomes "1" and the numeric
     * string count goes up by one, so "4" becomes "5". The list is then redrawn.
     */
    @Override
    public void ZanRetuen(String message) {
        mZanDynamic.setIs_zan("1");
        mZanDynamic.setZan_num((Integer.parseInt(mZanDynamic.getZan_num()) + 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("点赞成功", Toast.LENGTH_LONG);
    }

    /**
     * The reverse of a like: is_zan becomes "0" and the count drops by one, so "5" becomes "4".
     */
    @Override
    public void RemoveZanRetuen(String message) {
        mZanDynamic.setIs_zan("0");
        mZanDynamic.setZan_num((Integer.parseInt(mZanDynamic.getZan_num()) - 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("取消点赞成功", Toast.LENGTH_LONG);
    }

    @Override
    protected void onPause() {
        // Stops any voice playback from the list when the screen is left.
        super.onPause();
        if (topicListAdapter != null)
            topicListAdapter.stopVoice();
    }

    /**
     * Last Dynamic the user acted on. DeleteDynamicReturn removes this object from the list.
     */
    private Dynamic mPunchCardWall;
    /**
     * Dynamic whose like state the Zan and RemoveZan replies change.
     */
    private Dynamic mZanDynamic;
    /**
     * Thumbnail names for the left and right image lists. Both lists are replaced on every
     * setUserDetail call.
     */
    private List<String> imageList;
    private List<String> imageListOther;

    /**
     * Fills the off-screen share layouts from the entry. The picture is the thumbnail of the first
     * ";"-separated image, or the author's avatar when img is null or empty. The QR code is 200 by
     * 200 and points at the entry's web page under Config.IMAGE_PATH.
     */
    public void gotoShare(final Dynamic dynamic) {
        avi_layout.setVisibility(View.VISIBLE);
        if (dynamic.getImg() != null && !"".equals(dynamic.getImg())) {
            Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0].split("\\.")[0] + "_small." + dynamic.getImg().split(";")[0].split("\\.")[1])).into(fragmentEditListIamge);
        } else {
            Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListIamge);
        }
        Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
        fragmentEditListNick.setText(dynamic.getNick_name());
        fragmentEditListMsg.setText(dynamic.getMsg());
        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
        // 500 ms after the layouts are filled, both are captured as bitmaps, the progress layout
        // is hidden and the share dialog opens. The dialog gets the message, id, both bitmaps and
        // the original first image name, or the avatar if there is no image.
        fragmentEditListIamge.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);
                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, (dynamic.getImg() != null && !"".equals(dynamic.getImg())) ? dynamic.getImg().split(";")[0] : dynamic.getAvatar_url(), 1);
                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                    @Override
                    public void ImageOnClick() {
                        ShareLookImageDialog.getNewInstance(CalendarActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);
                avi_layout.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * The reply carries no id, so the entry removed is the one saved in mPunchCardWall at tap
     * time.
     */
    @Override
    public void DeleteDynamicReturn(String message) {
        topicListAdapter.deleteDynamic(mPunchCardWall);
        MyToast.getInstance().show(message, Toast.LENGTH_LONG);
    }

    /**
     * A report changes nothing in the list; only the server's message is shown.
     */
    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, Toast.LENGTH_LONG);
    }

    /**
     * Date-picker result. It sets time and month the same way a tapped grid day does, then reloads
     * both the month and the day.
     */
    @Override
    public void setDatePicker(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
        month=sdf2.format(date);
        header_calenda_time.setText(month);
        getData(0);
    }

}
