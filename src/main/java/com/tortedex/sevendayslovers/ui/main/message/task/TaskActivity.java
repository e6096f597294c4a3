/*
 * Drives a day-by-day task screen built from the UserTaskInfo that the presenter returns. Each
 * UserTaskInfoRetuen rebuilds the toolbar, the image grid, a countdown to the task end, six day
 * icons, up to four task titles and the sign-in button; clicking a day icon, a countdown finishing
 * and a finished punch all request a fresh load into that same method. Signing in is a chain of
 * callbacks: the picked files go to UploadImg, onUploadSuccess joins the returned paths and calls
 * PunchCard, and PunchCardRetuen clears the selection and reloads. CurrentDay, LookCurrentDay,
 * ct_id, flag and the gallery selection are fields shared by these callbacks, so they hold
 * whatever the last click or response set.
 */
package com.tortedex.sevendayslovers.ui.main.message.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.ReportImageAdapter;
import com.tortedex.sevendayslovers.adapter.i.IReportImageAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.FlashWithRecommended;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Task;
import com.tortedex.sevendayslovers.bean.TaskStatus;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.bean.UserTaskInfo;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.wangyi.SessionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Implements the presenter's view callbacks; every screen update after the first layout comes
 * through UserTaskInfoRetuen.
 */
public class TaskActivity extends BaseActivity<TaskContract.View, TaskPresneter> implements TaskContract.View{

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.task_one_day)
    ImageView taskOneDay;
    @BindView(R.id.task_two_day)
    ImageView taskTwoDay;
    @BindView(R.id.task_three_day)
    ImageView taskThreeDay;
    @BindView(R.id.task_four_day)
    ImageView taskFourDay;
    @BindView(R.id.task_five_day)
    ImageView taskFiveDay;
    @BindView(R.id.task_six_day)
    ImageView taskSixDay;
    @BindView(R.id.task_day_num)
    TextView taskDayNum;
    @BindView(R.id.task_over_time)
    TextView taskOverTime;
    @BindView(R.id.task_finish_dksb)
    ImageView taskFinishDksb;
    @BindView(R.id.task_content_title_a)
    TextView taskContentTitleA;
    @BindView(R.id.task_content_title_b)
    TextView taskContentTitleB;
    @BindView(R.id.task_content_title_c)
    TextView taskContentTitleC;
    @BindView(R.id.task_content_title_d)
    TextView taskContentTitleD;
    @BindView(R.id.task_content_text)
    TextView taskContentText;
    @BindView(R.id.task_content_image)
    RecyclerView taskContentImage;
    @BindView(R.id.task_choose_layout)
    LinearLayout taskChooseLayout;
    @BindView(R.id.task_choose_iamge)
    ImageView taskChooseIamge;
    @BindView(R.id.task_sign_in)
    TextView taskSignIn;
    /**
     * Parsed from stored JSON in onViewInit; its recommend user id is the target of the rename tip
     * message.
     */
    private FlashWithRecommended flashWithRecommended;
    private MemberDetails mMemberDetails;
    private ReportImageAdapter reportImageAdapter;
    /**
     * Paths shown in the image grid, rebuilt from scratch each time a gallery result or a reload
     * arrives.
     */
    private ArrayList<String> images;
    /**
     * Gallery selection kept across reloads; it is handed back to the picker so earlier picks stay
     * checked, and it is nulled after a successful punch.
     */
    private List<LocalMedia> selecteMediadList;
    /**
     * Rename dialog, dismissed in UpdataCpNameReturn once the server accepts the new name.
     */
    private Dialog mDialogHelper;
    /**
     * Set only from the first load that finds it empty, so it keeps the first now_few_days even
     * when other days are viewed later.
     */
    private String CurrentDay;
    /**
     * Id of the selected task title, sent with PunchCard; reset to the first task on each load.
     */
    private String ct_id;
    /**
     * Checkbox state sent to PunchCard as "1" or "0"; starts at 1, the pressed icon.
     */
    private int flag = 1;
    private UserTaskInfo userTaskInfo;
    private List<TaskStatus> task_status_list;
    private List<Task> task_list;
    /**
     * The day of the latest response; sign-in is enabled only while it equals CurrentDay.
     */
    private String LookCurrentDay;
    /**
     * At most one countdown exists, because a new one is only made after cancelling the old one.
     */
    private CountDownTimer timer;
    private String avatarrealpath;
    /**
     * Milliseconds left until the task end; the countdown lowers it by 1000 each tick to format
     * the label.
     */
    private long TimestampValue;


    @Override
    protected int bindLayout() {
        return R.layout.activity_task;
    }

    @Override
    protected TaskPresneter bindPresenter() {
        return new TaskPresneter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not write to views or call the presenter after the screen
        // is gone.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onViewInit() {
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        flashWithRecommended = JSON.parseObject(Preferences.getRecommended(), FlashWithRecommended.class);
        initToolBar(toolbar);
        // An empty day argument asks for the default day; the response arrives in
        // UserTaskInfoRetuen.
        getPresenter().UserTaskInfo("");
    }

    /**
     * Keeps the add-image placeholder at the end of the list while there is room: with 3 paths it
     * appends it, giving 4 entries; with 4 paths it adds nothing; if the placeholder is present
     * and the list has grown to 5, it is removed. The list is changed in place, so passing the
     * adapter's own data updates the adapter directly.
     */
    private void pretreatment(List<String> list) {
        if (!list.contains("{IMAGE_ITEM_ADD}")) {
            if (list.size() < 4) {
                list.add(list.size(), "{IMAGE_ITEM_ADD}");
            }
        } else {
            if (list.size() == 5) {
                list.remove("{IMAGE_ITEM_ADD}");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed to openDynamicGallery in chooseImage.
        if (resultCode == RESULT_OK && requestCode == 1) {
            images = new ArrayList<>(6);
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null) {
                // Observable.from with a plain subscribe runs synchronously here, so images is
                // complete before pretreatment pads it.
                Observable.from(selecteMediadList).subscribe(it-> images.add(it.getPath()));
                pretreatment(images);
                reportImageAdapter.setNewData(images);
            }
        }
    }

    @Override
    public void UpdataCpNameReturn(String ReturnCpName, String cpName) {
        mDialogHelper.dismiss();
        MyToast.getInstance().show(ReturnCpName,1);
        //更换CP名成功
        mActionBar.setTitle(cpName);
        //发消息给对方
        IMMessage tip = MessageBuilder.createTipMessage(flashWithRecommended.getRecommend().getYx_user_id(), SessionTypeEnum.P2P);
        tip.setContent(mMemberDetails.getNick_name() + "修改CP名为“" + cpName + "”");
        NIMClient.getService(MsgService.class).sendMessage(tip, false);

    }

    @Override
    public void UserTaskInfoRetuen(UserTaskInfo userTaskInfo) {
        this.userTaskInfo = userTaskInfo;

        // This runs on every load, so the bar is reset before the title and both actions are set
        // again; an empty cp name falls back to the default title.
        mActionBar
                .reset()
                .setTitle("".equals(userTaskInfo.getCp_name()) ? "7天情侣" : userTaskInfo.getCp_name())
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("改名")
                .addRightTextAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mDialogHelper = DialogHelper.updateCpName(TaskActivity.this, new DialogHelper.DialogHelperStringCallback() {
                            @Override
                            public void onConfirm(String code) {
                                // An empty or null name only shows a toast, so the dialog stays
                                // until a valid name is confirmed.
                                if (code == null || "".equals(code)) {

                                    MyToast.getInstance().show("请输入CP名称", Toast.LENGTH_SHORT);
                                } else {
                                    getPresenter().UpdataCpName(code);
                                }

                            }

                            @Override
                            public void onCancel(String code) {

                            }
                        });
                    }
                });

        //设置图片
        reportImageAdapter = new ReportImageAdapter(TaskActivity.this);
        reportImageAdapter.setiReportImageAdapter(new IReportImageAdapter() {
            @Override
            public void chooseImage() {
                // Takes the placeholder out of the adapter's list before the picker opens; the
                // result handler rebuilds the list anyway.
                reportImageAdapter.getData().remove("{IMAGE_ITEM_ADD}");
                // The selection is created lazily here and passed in so the picker starts from the
                // current picks.
                PictureSelectorUtil.openDynamicGallery(TaskActivity.this,
                        1,
                        selecteMediadList == null ? selecteMediadList = new ArrayList<>() : selecteMediadList);
            }

            @Override
            public void removeImage(int position) {
                // Rebuilds the selection without the removed picture; the filter reads
                // getItem(position), so it must run before remove(position) shifts the items.
                ArrayList<LocalMedia> temps = new ArrayList<>(5);
                if (selecteMediadList != null) {
                    Observable<LocalMedia> observable = Observable.from(selecteMediadList)
                            .filter(it -> !it.getPath().equals(reportImageAdapter.getItem(position)));
                    observable.subscribe(it -> temps.add(it));
                }
                selecteMediadList = temps;
                reportImageAdapter.remove(position);
                // After a removal the list has fewer than 4 real paths, so pretreatment puts the
                // placeholder back if it was not there.
                pretreatment(reportImageAdapter.getData());
            }
        });

        // Picking is offered only when this day has no finished task id and the viewed day equals
        // the cp's current day; otherwise images already stored on the server are shown read-only,
        // split on ";" as in onUploadSuccess.
        if((userTaskInfo.getTask_id() == null || "".equals(userTaskInfo.getTask_id())) && userTaskInfo.getNow_few_days().equals(userTaskInfo.getCp_few_days())){
            reportImageAdapter.addData("{IMAGE_ITEM_ADD}");
        }else {
            if(userTaskInfo.getImg() != null && !"".equals(userTaskInfo.getImg())){
                reportImageAdapter.setHavaDelete(false);
                images = new ArrayList<>();
                String[] imgs = userTaskInfo.getImg().split(";");
                for(String rul : imgs){
                    images.add(CommonUtil.getAvatarPath(rul));
                }
                reportImageAdapter.setNewData(images);
            }
        }

        // Four columns, matching the four-image limit that pretreatment keeps.
        taskContentImage.setLayoutManager(new GridLayoutManager(this, 4));
        taskContentImage.setAdapter(reportImageAdapter);
        images = new ArrayList<>();
        // If a gallery selection is still held, its paths replace whatever the branch above put in
        // the adapter, padded with the placeholder.
        if (selecteMediadList != null) {
            Observable.from(selecteMediadList).subscribe(it-> images.add(it.getPath()));
            pretreatment(images);
            reportImageAdapter.setNewData(images);
        }


        //设置当前天数
        if(CurrentDay == null || "".equals(CurrentDay)){
            CurrentDay = userTaskInfo.getNow_few_days();
        }
        LookCurrentDay = userTaskInfo.getNow_few_days();


        task_status_list = userTaskInfo.getTask_status_list();
        task_list = userTaskInfo.getTask_list();
        // Remaining milliseconds between the server's now time and the task end time.
        TimestampValue = CommonUtil.getTimestampValue(userTaskInfo.getNow_time(), userTaskInfo.getTask_end_time());
        // With no time left, the label shows the status of CurrentDay's entry instead of a
        // countdown: "0" not finished, "1" finished, "2" in progress, anything else not started.
        if(TimestampValue <= 0){//天数已过
            if(timer != null){
                timer.cancel();
            }
            for(TaskStatus taskStatus : task_status_list){
                if(CurrentDay.equals(taskStatus.getTask_few_days())){
                    taskOverTime.setText("当前任务：" + ("0".equals(taskStatus.getTask_status()) ? "未完成" : ("1".equals(taskStatus.getTask_status()) ? "已完成" : ("2".equals(taskStatus.getTask_status()) ? "进行中" : "未开启"))));
                    break;
                }
            }
        }else{
            // Cancelled first so a reload does not leave two countdowns updating the same label.
            if(timer != null){
                timer.cancel();
            }
            timer = new CountDownTimer(CommonUtil.getTimestampValue(userTaskInfo.getNow_time(),userTaskInfo.getTask_end_time()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // The label counts down from the stored value rather than millisUntilFinished;
                    // with 5000 left, the first tick shows 4000.
                    TimestampValue = TimestampValue - 1000;
                    taskOverTime.setText("距离当前任务结束还有：" + CommonUtil.getTimeDate(TimestampValue));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the screen reloads the default day to pick up the
                    // new state.
                    getPresenter().UserTaskInfo("");
                }
            };
            timer.start();
        }

        // Maps each day "1" to "6" to its icon with the same status codes as the label; entries
        // for other day values are ignored.
        for(TaskStatus taskStatus : task_status_list){
            if("1".equals(taskStatus.getTask_few_days())){
                taskOneDay.setImageResource("0".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_fai : ("1".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_success : ("2".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_ope : R.mipmap.icon_renwu_close)));
            }else if("2".equals(taskStatus.getTask_few_days())){
                taskTwoDay.setImageResource("0".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_fai : ("1".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_success : ("2".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_ope : R.mipmap.icon_renwu_close)));
            }else if("3".equals(taskStatus.getTask_few_days())){
                taskThreeDay.setImageResource("0".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_fai : ("1".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_success : ("2".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_ope : R.mipmap.icon_renwu_close)));
            }else if("4".equals(taskStatus.getTask_few_days())){
                taskFourDay.setImageResource("0".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_fai : ("1".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_success : ("2".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_ope : R.mipmap.icon_renwu_close)));
            }else if("5".equals(taskStatus.getTask_few_days())){
                taskFiveDay.setImageResource("0".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_fai : ("1".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_success : ("2".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_ope : R.mipmap.icon_renwu_close)));
            }else if("6".equals(taskStatus.getTask_few_days())){
                taskSixDay.setImageResource("0".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_fai : ("1".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_success : ("2".equals(taskStatus.getTask_status()) ? R.mipmap.icon_renwu_ope : R.mipmap.icon_renwu_close)));
            }
        }

        //设置当前天数任务
        taskDayNum.setText("第" + userTaskInfo.getNow_few_days() + "天任务");
        //设置任务信息
        if(task_list != null && task_list.size() > 0){
            // The first task is selected by default, so a punch without tapping a title uses task
            // 0.
            ct_id = task_list.get(0).getId();

            taskContentTitleA.setBackgroundResource(R.drawable.shape_ff13ba_fb0884);
            taskContentTitleB.setBackgroundResource(R.drawable.shape_cfcfcf_4);
            taskContentTitleC.setBackgroundResource(R.drawable.shape_cfcfcf_4);
            taskContentTitleD.setBackgroundResource(R.drawable.shape_cfcfcf_4);

            // B to D are hidden first and shown only for tasks that exist, so a day with fewer
            // tasks leaves no stale titles.
            taskContentTitleB.setVisibility(View.GONE);
            taskContentTitleC.setVisibility(View.GONE);
            taskContentTitleD.setVisibility(View.GONE);

            for(int i=0;i<task_list.size();i++){
                if(i == 0){
                    taskContentTitleA.setText(task_list.get(0).getTitle());
                    taskContentTitleA.setVisibility(View.VISIBLE);
                }else if(i == 1){
                    taskContentTitleB.setText(task_list.get(1).getTitle());
                    taskContentTitleB.setVisibility(View.VISIBLE);
                }else if(i == 2){
                    taskContentTitleC.setText(task_list.get(2).getTitle());
                    taskContentTitleC.setVisibility(View.VISIBLE);
                }else{
                    // Any index from 3 up writes task 3 into D, so D shows the fourth task at
                    // most.
                    taskContentTitleD.setText(task_list.get(3).getTitle());
                    taskContentTitleD.setVisibility(View.VISIBLE);
                }
            }

            taskContentText.setText(task_list.get(0).getContent());

        }
        //设置打卡状态图标
        taskFinishDksb.setVisibility(userTaskInfo.getNow_few_days().equals(userTaskInfo.getCp_few_days()) && (userTaskInfo.getTask_id() == null || "".equals(userTaskInfo.getTask_id())) ? View.GONE : View.VISIBLE);
        taskFinishDksb.setImageResource(userTaskInfo.getTask_id() != null && !"".equals(userTaskInfo.getTask_id())? R.mipmap.icon_renwu_finish : R.mipmap.icon_renwu_dksb);

        // Because && binds tighter than ||, the button is disabled when the task is already done
        // or when a day other than CurrentDay is being viewed; setEnabled uses the same test
        // negated.
        taskSignIn.setBackgroundResource(userTaskInfo.getTask_id() != null && !"".equals(userTaskInfo.getTask_id()) || !CurrentDay.equals(LookCurrentDay) ? R.drawable.button_disable : R.drawable.button_enable);
        taskSignIn.setEnabled(!(userTaskInfo.getTask_id() != null && !"".equals(userTaskInfo.getTask_id())) && CurrentDay.equals(LookCurrentDay));
    }

    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // Joins returned paths with ";": ["a","b"] becomes "a;b", and a null list sends an empty
        // string.
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        if(uploadImg.getAvatarrealpath() != null) {
            for(String url : uploadImg.getAvatarrealpath()){
                if(isFirst){
                    isFirst = false;
                }else{
                    stringBuilder.append(";");
                }
                stringBuilder.append(url);
            }
        }
        getPresenter().PunchCard(ct_id, CurrentDay, stringBuilder.toString(), flag + "");
    }

    @Override
    public void onError(Throwable e) {
        // Re-enables the sign-in button disabled before upload, whichever request failed.
        taskSignIn.setEnabled(true);
    }

    @Override
    public void PunchCardRetuen(String msg) {
        MyToast.getInstance().show("打卡成功",1);
        // The clock-in has sent the picked selection, so it no longer stands in for a day's images.
        selecteMediadList = null;
        // Reloads the default day so the icons, images and button show the finished state.
        getPresenter().UserTaskInfo("");
        SessionHelper.already_task_num++;
    }

    /**
     * Day clicks are gated by CurrentDay: with CurrentDay "3", days 1 to 3 load and days 4 to 6 do
     * nothing.
     */
    @OnClick({R.id.task_one_day, R.id.task_two_day, R.id.task_three_day, R.id.task_four_day, R.id.task_five_day, R.id.task_six_day, R.id.task_content_title_a, R.id.task_content_title_b, R.id.task_content_title_c, R.id.task_content_title_d, R.id.task_choose_layout, R.id.task_to_clock,R.id.task_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_one_day:
                //第一天
                if(Integer.parseInt(CurrentDay) >= 1){
                    getPresenter().UserTaskInfo("1");
                }
                break;
            case R.id.task_two_day:
                //第二天
                if(Integer.parseInt(CurrentDay) >= 2){
                    getPresenter().UserTaskInfo("2");
                }
                break;
            case R.id.task_three_day:
                //第三天
                if(Integer.parseInt(CurrentDay) >= 3){
                    getPresenter().UserTaskInfo("3");
                }
                break;
            case R.id.task_four_day:
                //第四天
                if(Integer.parseInt(CurrentDay) >= 4){
                    getPresenter().UserTaskInfo("4");
                }
                break;
            case R.id.task_five_day:
                //第五天
                if(Integer.parseInt(CurrentDay) >= 5){
                    getPresenter().UserTaskInfo("5");
                }
                break;
            case R.id.task_six_day:
                //第六天
                if(Integer.parseInt(CurrentDay) >= 6){
                    getPresenter().UserTaskInfo("6");
                }
                break;
            // Each title click moves the highlight and makes that task's content and id the ones
            // shown and sent with PunchCard.
            case R.id.task_content_title_a:
                taskContentTitleA.setBackgroundResource(R.drawable.shape_ff13ba_fb0884);
                taskContentTitleB.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleC.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleD.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentText.setText(task_list.get(0).getContent());
                ct_id = task_list.get(0).getId();
                break;
            case R.id.task_content_title_b:
                taskContentTitleA.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleB.setBackgroundResource(R.drawable.shape_ff13ba_fb0884);
                taskContentTitleC.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleD.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentText.setText(task_list.get(1).getContent());
                ct_id = task_list.get(1).getId();
                break;
            case R.id.task_content_title_c:
                taskContentTitleA.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleB.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleC.setBackgroundResource(R.drawable.shape_ff13ba_fb0884);
                taskContentTitleD.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentText.setText(task_list.get(2).getContent());
                ct_id = task_list.get(2).getId();
                break;
            case R.id.task_content_title_d:
                taskContentTitleA.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleB.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleC.setBackgroundResource(R.drawable.shape_cfcfcf_4);
                taskContentTitleD.setBackgroundResource(R.drawable.shape_ff13ba_fb0884);
                taskContentText.setText(task_list.get(3).getContent());
                ct_id = task_list.get(3).getId();
                break;
            case R.id.task_choose_layout:
                // Toggles between 0 and 1; the pressed icon marks 1.
                flag = flag == 0 ? 1 : 0;
                taskChooseIamge.setImageResource(flag == 0 ? R.mipmap.icon_gouxuan : R.mipmap.icon_gouxuan_press);
                break;
            case R.id.task_to_clock:
                //前往打卡
                StartIntentActivity.init().StartClockListActivity(true,"","","");
                break;
            case R.id.task_sign_in:
                //先选择图片
                List<String> strings = new ArrayList<>();
                Observable.from(reportImageAdapter.getData()).subscribe(s -> strings.add(s));
                strings.remove("{IMAGE_ITEM_ADD}");
                if(strings.size() == 0){
                    MyToast.getInstance().show("请选择签到的图片",Toast.LENGTH_SHORT);
                }else{
                    List<File> files = new ArrayList<File>();
                    Observable.from(strings).subscribe(s -> {
                        files.add(new File(s));
                    });

                    getPresenter().UploadImg(files);
                    // Disabled until the chain ends, to block a second upload; onError turns it
                    // back on.
                    taskSignIn.setEnabled(false);
                }
                break;
        }
    }
}
