/*
 * Drives the education-verification screen: it loads any earlier submission, lets the user fill in
 * school, date and level and attach up to three photos, and then submits. On start, `onViewInit`
 * asks the presenter for the current record, and `GetEduReturn` fills the form and the three photo
 * slots. Each slot has two fields: a local file path from the picker and a server path from the
 * record or an upload. `checkSubmit` turns these into view visibility and the submit button state.
 * On submit, slots with no new local files are sent as they are; otherwise the local files are
 * compressed, uploaded, and the returned paths are mapped back to their slots in `onUploadSuccess`
 * before `AddEdu` runs.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.popupwindow.DialogAvi;
import com.tortedex.sevendayslovers.popupwindow.DialogPhotoChoose;
import com.tortedex.sevendayslovers.result.GetEduResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import org.greenrobot.eventbus.EventBus;

public class EducationActivity extends BaseActivity<EducationContract.View, EducationPresneter> implements EducationContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_education_call)
    TextView activityEducationCall;
    @BindView(R.id.activity_education_name)
    EditText activityEducationName;
    @BindView(R.id.activity_education_time)
    TextView activityEducationTime;
    @BindView(R.id.activity_education_xueli)
    TextView activityEducationXueli;
    @BindView(R.id.activity_education_one_image)
    ImageView activityEducationOneImage;
    @BindView(R.id.activity_education_two_image)
    ImageView activityEducationTwoImage;
    @BindView(R.id.activity_education_three_image)
    ImageView activityEducationThreeImage;
    @BindView(R.id.activity_education_rzsf)
    TextView activityEducationRzsf;
    @BindView(R.id.activity_idcard_wtg)
    RelativeLayout activityIdcardWtg;
    @BindView(R.id.activity_education_one_choose)
    LinearLayout activityEducationOneChoose;
    @BindView(R.id.activity_education_two_choose)
    LinearLayout activityEducationTwoChoose;
    @BindView(R.id.activity_education_three_choose)
    LinearLayout activityEducationThreeChoose;
    @BindView(R.id.activity_education_one_del)
    ImageView activityEducationOneDel;
    @BindView(R.id.activity_education_two_del)
    ImageView activityEducationTwoDel;
    @BindView(R.id.activity_education_three_del)
    ImageView activityEducationThreeDel;
    @BindView(R.id.activity_education_submit)
    TextView activityEducationSubmit;

    /**
     * Parsed from preferences in `onViewInit` and read again by the dial button, so the call
     * button depends on `onViewInit` having run.
     */
    private AppStart appStart;
    /**
     * Busy dialog shown on submit. It is dismissed by `onError`, by a compression failure or by
     * `AddEduReturn`, and any old instance is dismissed before a new one replaces it.
     */
    private DialogAvi dialogAvi;
    /**
     * Local files of the slots that have new picks, in slot order one, two, three;
     * `onUploadSuccess` relies on this order.
     */
    private List<File> fileList;

    /**
     * Error path for failed upload or add requests: it only closes the busy dialog and leaves the
     * form as it is, so the user can submit again.
     */
    @Override
    public void onError(Throwable e) {
        if (dialogAvi != null) {
            dialogAvi.dismiss();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_education;
    }

    @Override
    protected EducationPresneter bindPresenter() {
        return new EducationPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // Assumes preferences hold a valid app-start JSON; the server phone shown here is also
        // what the dial button calls.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        activityEducationCall.setText(appStart.getServer_tel());

        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("学历认证")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        // Starts the load of the existing record, whose answer arrives in `GetEduReturn` and sets
        // `status`.
        getPresenter().GetEdu();
    }

    @OnClick({R.id.activity_idcard_wtg, R.id.activity_education_time, R.id.activity_education_xueli, R.id.activity_education_one_choose, R.id.activity_education_one_image, R.id.activity_education_one_del, R.id.activity_education_two_choose, R.id.activity_education_two_image, R.id.activity_education_two_del, R.id.activity_education_three_choose, R.id.activity_education_three_image, R.id.activity_education_three_del, R.id.activity_education_submit, R.id.activity_education_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_education_call:
                // `ACTION_DIAL` only opens the dialer with the number filled in and places no call
                // itself.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appStart.getServer_tel()));
                startActivity(dialIntent);
                break;
            case R.id.activity_education_one_choose:
                // Camera and album both use request code 1, which `onActivityResult` maps to slot
                // one; slots two and three use codes 2 and 3 below.
                DialogPhotoChoose.getNewInstance(3).setiDialogPhotoChoose(new DialogPhotoChoose.IDialogPhotoChoose() {
                    @Override
                    public void toCamera() {
                        //拍照
                        selecteMediadList = null;
                        PictureSelectorUtil.OpenCameraDisableCrop(EducationActivity.this, 1);
                    }

                    @Override
                    public void toAlbum() {
                        //相册
                        selecteMediadList = null;
                        PictureSelectorUtil.openGallery(EducationActivity.this, 1);
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.activity_education_one_del:
                // Clearing both the local and the server path empties the slot fully, so
                // `checkSubmit` hides its image and delete icon and the slot is sent as null on
                // the next submit.
                oneFileString = null;
                oneString = null;
                checkSubmit();
                break;
            case R.id.activity_education_submit:

                // The busy dialog is shown before either path starts, and every end of the flow
                // (success, request error, compression error) dismisses it.
                if (dialogAvi != null) {
                    dialogAvi.dismiss();
                }
                dialogAvi = DialogAvi.getNewInstance();
                dialogAvi.show(getSupportFragmentManager(), null);
                // A slot counts as having a new file only if its local path is non-null and
                // non-empty. When no slot has one, nothing needs uploading and the stored server
                // paths go straight to `AddEdu`.
                if ((oneFileString == null || "".equals(oneFileString)) && (twoFileString == null || "".equals(twoFileString)) && (threeFileString == null || "".equals(threeFileString))) {
                    getPresenter().AddEdu(activityEducationName.getText().toString(),
                            activityEducationTime.getText().toString(),
                            activityEducationXueli.getText().toString(), oneString, twoString, threeString);
                } else {
                    // Only slots with a new pick go into the list. For example, new files in slots
                    // one and three give a list of two, compressed by Luban and then passed to
                    // `UploadImg`, whose result comes back through `onUploadSuccess`.
                    fileList = new ArrayList<>();
                    if (oneFileString != null && !"".equals(oneFileString)) {
                        fileList.add(new File(oneFileString));
                    }
                    if (twoFileString != null && !"".equals(twoFileString)) {
                        fileList.add(new File(twoFileString));
                    }
                    if (threeFileString != null && !"".equals(threeFileString)) {
                        fileList.add(new File(threeFileString));
                    }
                    //调用压缩
                    Luban.compress(this, fileList)
                            .putGear(4)
                            .setMaxSize(500)
                            .asListObservable()
                            .subscribe(files -> {
                                //上传图片
                                getPresenter().UploadImg(files);
                            }, throwable -> {
                                // A compression failure ends the flow here with a toast; no upload
                                // or add request is made.
                                MyToast.getInstance().show("图片压缩失败", Toast.LENGTH_SHORT);
                                if (dialogAvi != null) {
                                    dialogAvi.dismiss();
                                }
                            });
                }
                break;
            case R.id.activity_education_three_choose:
                DialogPhotoChoose.getNewInstance(5).setiDialogPhotoChoose(new DialogPhotoChoose.IDialogPhotoChoose() {
                    @Override
                    public void toCamera() {
                        //拍照
                        selecteMediadList = null;
                        PictureSelectorUtil.OpenCameraDisableCrop(EducationActivity.this, 3);
                    }

                    @Override
                    public void toAlbum() {
                        //相册
                        selecteMediadList = null;
                        PictureSelectorUtil.openGallery(EducationActivity.this, 3);
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.activity_education_three_del:
                threeFileString = null;
                threeString = null;
                checkSubmit();
                break;
            case R.id.activity_education_time:
                hideInputWindow(this);
                // Hides the keyboard first so it does not cover the picker; the fixed string is
                // only the first wheel position.
                getDatePicker("2018-09-01");
                break;
            case R.id.activity_education_two_choose:
                DialogPhotoChoose.getNewInstance(4).setiDialogPhotoChoose(new DialogPhotoChoose.IDialogPhotoChoose() {
                    @Override
                    public void toCamera() {
                        //拍照
                        selecteMediadList = null;
                        PictureSelectorUtil.OpenCameraDisableCrop(EducationActivity.this, 2);
                    }

                    @Override
                    public void toAlbum() {
                        //相册
                        selecteMediadList = null;
                        PictureSelectorUtil.openGallery(EducationActivity.this, 2);
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.activity_education_two_del:
                twoFileString = null;
                twoString = null;
                checkSubmit();
                break;
            case R.id.activity_education_xueli:
                hideInputWindow(this);
                launchSinglePicker();
                break;
            case R.id.activity_idcard_wtg:
                // Tapping the rejection banner just hides it; it comes back only if `GetEduReturn`
                // runs again with status `"2"`.
                activityIdcardWtg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Paths collected from the last picker result; only its first entry is ever used for a slot.
     */
    private ArrayList<String> images;
    /**
     * Set to null before each picker launch and replaced by the result in `onActivityResult`.
     */
    private List<LocalMedia> selecteMediadList;

    /**
     * Local paths of newly picked photos, one per slot; non-empty means the slot must be uploaded
     * on submit.
     */
    private String oneFileString, twoFileString, threeFileString;
    /**
     * Server-side paths per slot, from the loaded record or from an upload; these are the values
     * sent to `AddEdu`.
     */
    private String oneString, twoString, threeString;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` is handled, so cancelling the picker leaves the slot as it was. The
        // request code picks the slot: 1, 2 and 3 go to slots one, two and three.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //选照片
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null) {
                images = new ArrayList<>();
                // Each item is added to `images`, but the slot always shows and stores
                // `images.get(0)`, so with several items the first path wins and `checkSubmit`
                // simply runs once per item.
                rx.Observable.from(selecteMediadList).subscribe(it -> {
                    images.add(it.getPath());
                    Glide.with(EducationActivity.this).load(images.get(0)).into(activityEducationOneImage);
                    oneFileString = images.get(0);
                    checkSubmit();
                });
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //选照片
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null) {
                images = new ArrayList<>();
                rx.Observable.from(selecteMediadList).subscribe(it -> {
                    images.add(it.getPath());
                    Glide.with(EducationActivity.this).load(images.get(0)).into(activityEducationTwoImage);
                    twoFileString = images.get(0);
                    checkSubmit();
                });
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            //选照片
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (selecteMediadList != null) {
                images = new ArrayList<>();
                rx.Observable.from(selecteMediadList).subscribe(it -> {
                    images.add(it.getPath());
                    Glide.with(EducationActivity.this).load(images.get(0)).into(activityEducationThreeImage);
                    threeFileString = images.get(0);
                    checkSubmit();
                });
            }
        }
    }

    /**
     * Review state from the loaded record; `"0"` locks the form here and in `checkSubmit`, `"2"`
     * shows the rejection banner. It stays null until `GetEduReturn` runs.
     */
    private String status;

    /**
     * A slot counts as filled when either its local or its server path is non-empty. Its image is
     * shown only when filled, and its delete icon only when filled and status is not `"0"`.
     */
    private void checkSubmit() {
        activityEducationOneImage.setVisibility(((oneFileString == null || "".equals(oneFileString)) && (oneString == null || "".equals(oneString))) ? View.GONE : View.VISIBLE);
        activityEducationOneDel.setVisibility("0".equals(status) || ((oneFileString == null || "".equals(oneFileString)) && (oneString == null || "".equals(oneString))) ? View.GONE : View.VISIBLE);
        activityEducationTwoImage.setVisibility(((twoFileString == null || "".equals(twoFileString)) && (twoString == null || "".equals(twoString))) ? View.GONE : View.VISIBLE);
        activityEducationTwoDel.setVisibility("0".equals(status) || ((twoFileString == null || "".equals(twoFileString)) && (twoString == null || "".equals(twoString))) ? View.GONE : View.VISIBLE);
        activityEducationThreeImage.setVisibility(((threeFileString == null || "".equals(threeFileString)) && (threeString == null || "".equals(threeString))) ? View.GONE : View.VISIBLE);
        activityEducationThreeDel.setVisibility("0".equals(status) || ((threeFileString == null || "".equals(threeFileString)) && (threeString == null || "".equals(threeString))) ? View.GONE : View.VISIBLE);

        // Submit is enabled only when status is not `"0"` and at least one slot is filled. For
        // example, status `"2"` with only `twoString` set enables it, and the background follows
        // the same test.
        activityEducationSubmit.setEnabled(!("0".equals(status) || ((oneFileString == null || "".equals(oneFileString)) && (oneString == null || "".equals(oneString))
                && (twoFileString == null || "".equals(twoFileString)) && (twoString == null || "".equals(twoString))
                && (threeFileString == null || "".equals(threeFileString)) && (threeString == null || "".equals(threeString)))));
        activityEducationSubmit.setBackgroundResource(("0".equals(status) || ((oneFileString == null || "".equals(oneFileString)) && (oneString == null || "".equals(oneString))
                && (twoFileString == null || "".equals(twoFileString)) && (twoString == null || "".equals(twoString))
                && (threeFileString == null || "".equals(threeFileString)) && (threeString == null || "".equals(threeString)))) ? R.drawable.button_disable : R.drawable.button_enable);
    }

    /**
     * Fills the form from the server record: it stores the review status and the three server
     * paths, which become the values resent if those slots are not changed.
     */
    @Override
    public void GetEduReturn(GetEduResult getEduResult) {
        //status;0审核中，1通过，2未通过
        status = getEduResult.getStatus();
        //成功
        oneString = getEduResult.getImg1();
        twoString = getEduResult.getImg2();
        threeString = getEduResult.getImg3();
        // Server paths go through CommonUtil.getAvatarPath before loading. The raw values are kept in the
        // slot fields for resubmission.
        Glide.with(this).load(CommonUtil.getAvatarPath(oneString)).into(activityEducationOneImage);
        Glide.with(this).load(CommonUtil.getAvatarPath(twoString)).into(activityEducationTwoImage);
        Glide.with(this).load(CommonUtil.getAvatarPath(threeString)).into(activityEducationThreeImage);
        // Runs after the server paths are set so the slot visibility and the submit state reflect
        // the loaded record.
        checkSubmit();
        activityEducationName.setText(getEduResult.getSchool() == null ? "" : getEduResult.getSchool());
        activityEducationTime.setText(getEduResult.getSchool_time() == null ? "" : getEduResult.getSchool_time());
        activityEducationXueli.setText(getEduResult.getEdu() == null ? "" : getEduResult.getEdu());
        activityEducationRzsf.setText(getEduResult.getDiamond_edu() == null ? "" : getEduResult.getDiamond_edu());
        // While status is `"0"` the text fields and the three choose areas are disabled, so the
        // form cannot be edited during that state.
        activityEducationName.setEnabled(!"0".equals(status));
        activityEducationTime.setEnabled(!"0".equals(status));
        activityEducationXueli.setEnabled(!"0".equals(status));
        activityEducationOneChoose.setEnabled(!"0".equals(status));
        activityEducationTwoChoose.setEnabled(!"0".equals(status));
        activityEducationThreeChoose.setEnabled(!"0".equals(status));
        activityIdcardWtg.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        activityEducationSubmit.setFocusable(true);
    }

    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // Maps the returned paths back to slots using which local paths were set at submit time.
        // Three paths fill the three slots in order; a single path goes to whichever slot had a
        // local file.
        if (uploadImg.getAvatarrealpath().length == 3) {
            oneString = uploadImg.getAvatarrealpath()[0];
            twoString = uploadImg.getAvatarrealpath()[1];
            threeString = uploadImg.getAvatarrealpath()[2];
        } else if (uploadImg.getAvatarrealpath().length == 1) {
            if (oneFileString != null && !"".equals(oneFileString)) {
                oneString = uploadImg.getAvatarrealpath()[0];
            }
            if (twoFileString != null && !"".equals(twoFileString)) {
                twoString = uploadImg.getAvatarrealpath()[0];
            }
            if (threeFileString != null && !"".equals(threeFileString)) {
                threeString = uploadImg.getAvatarrealpath()[0];
            }
        } else {
            // Other lengths assume two uploads. The slot without a local file is skipped and the
            // two paths fill the other two in slot order; for example, with files in slots one and
            // three, `oneString = paths[0]` and `threeString = paths[1]`, while `twoString` keeps
            // its server value.
            if (oneFileString == null || "".equals(oneFileString)) {
                twoString = uploadImg.getAvatarrealpath()[0];
                threeString = uploadImg.getAvatarrealpath()[1];
            }
            if (twoFileString == null || "".equals(twoFileString)) {
                oneString = uploadImg.getAvatarrealpath()[0];
                threeString = uploadImg.getAvatarrealpath()[1];
            }
            if (threeFileString == null || "".equals(threeFileString)) {
                oneString = uploadImg.getAvatarrealpath()[0];
                twoString = uploadImg.getAvatarrealpath()[1];
            }
        }
        // Sends all three server paths, including ones not uploaded this time, so unchanged slots
        // keep the paths they had before.
        getPresenter().AddEdu(activityEducationName.getText().toString(), activityEducationTime.getText().toString(),
                activityEducationXueli.getText().toString(), oneString, twoString, threeString);
    }

    @Override
    public void AddEduReturn(String message) {
        if (dialogAvi != null) {
            dialogAvi.dismiss();
        }
        // Posts a `DiamondTask` event on EventBus for other subscribers before the screen closes;
        // the dialog is dismissed first so it does not outlive the activity.
        DiamondTask diamondTask = new DiamondTask();
        diamondTask.setStatus("0");
        diamondTask.setIncome_type("10");
        EventBus.getDefault().post(diamondTask);
        MyToast.getInstance().show(message,Toast.LENGTH_LONG);
        finish();
    }

    public void getDatePicker(String birth) {
        // If the string does not parse, the exception is ignored and the picker opens on the
        // current date instead.
        Calendar selectedDate = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            selectedDate.setTime(sdf.parse(birth));
        } catch (ParseException e) {
        }
        // Both bounds are today's date with only the year changed, so the range runs from the same
        // day fifty years ago (`endDate`, passed first as the lower bound) up to today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 50);

        TimePickerView.OnTimeSelectListener listener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String birth = CommonUtil.getFriendlyTime(date.getTime(), "yyyy-MM-dd");
                activityEducationTime.setText(birth);
            }
        };
        // Only the first three columns (year, month, day) are shown. The chosen date is written to
        // the time field as `yyyy-MM-dd` text, which is later sent as `school_time`.
        new TimePickerView.Builder(this, listener)
                .setCancelColor(getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14)
                .setContentSize(14)
                .setLineSpacingMultiplier(4.5f)
                // 可根据需要自行截取数据显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(endDate, startDate)
                .setLabel("", "", "", "", "", "")
                .build().show();
    }

    private void launchSinglePicker() {
        // Options come from the `academic` string array. The first-level index selects the entry,
        // and that text, not the index, is shown and later submitted as `edu`.
        final List<String> leavel = Arrays.asList(getResources().getStringArray(R.array.academic));
        OptionsPickerView.OnOptionsSelectListener listener = (options1, options2, options3, v) -> activityEducationXueli.setText(leavel.get(options1));
        OptionsPickerView<String> pw = new OptionsPickerView.Builder(this, listener)
                .setCancelColor(getResources().getColor(android.R.color.holo_red_light))
                .setSubCalSize(14)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(4.5f)
                .build();
        pw.setPicker(leavel);//一级选择器
        pw.show();
    }
}
