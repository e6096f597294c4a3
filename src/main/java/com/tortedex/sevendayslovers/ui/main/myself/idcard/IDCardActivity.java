/*
 * Drives an identity-card verification screen: it loads the saved record, lets the user fill two
 * photo slots, and submits them with the name and number. onViewInit asks the presenter for the
 * record, and GetIDCardReturn stores the status and the server image paths oneString/twoString.
 * Picking a photo stores its local path in oneFileString/twoFileString. On submit, any local picks
 * are compressed with Luban and uploaded, onUploadSuccess swaps in the returned paths, and only
 * then is AddIDCard sent. checkSubmit re-derives thumbnail, delete-button and submit-button states
 * from those four strings plus status after every change.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AppStart;
import com.tortedex.sevendayslovers.bean.DiamondTask;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.popupwindow.DialogAvi;
import com.tortedex.sevendayslovers.popupwindow.DialogPhotoChoose;
import com.tortedex.sevendayslovers.result.GetIDCardResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class IDCardActivity extends BaseActivity<IDCardContract.View, IDCardPresneter> implements IDCardContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.activity_idcard_rzsf)
    TextView activityIdcardRzsf;
    @BindView(R.id.activity_idcard_name)
    EditText activityIdcardName;
    @BindView(R.id.activity_idcard_number)
    EditText activityIdcardNumber;
    @BindView(R.id.activity_idcard_one_image)
    ImageView activityIdcardOneImage;
    @BindView(R.id.activity_idcard_one_del)
    ImageView activityIdcardOneDel;
    @BindView(R.id.activity_idcard_one_choose)
    LinearLayout activityIdcardOneChoose;
    @BindView(R.id.activity_idcard_two_image)
    ImageView activityIdcardTwoImage;
    @BindView(R.id.activity_idcard_two_del)
    ImageView activityIdcardTwoDel;
    @BindView(R.id.activity_idcard_two_choose)
    LinearLayout activityIdcardTwoChoose;
    @BindView(R.id.activity_idcard_submit)
    TextView activityIdcardSubmit;
    @BindView(R.id.activity_idcard_wtg)
    RelativeLayout activityIdcardWtg;
    @BindView(R.id.activity_idcard_wtg_hint)
    TextView activityIdcardWtgHint;
    @BindView(R.id.activity_idcard_call)
    TextView activityIdcardCall;
    /**
     * Verification status from the server: "0" hides the delete buttons and disables submit, while
     * null or "2" makes the name and number editable, and "2" also shows the banner.
     */
    private String status;
    /**
     * Local files handed to Luban on submit, rebuilt on each submit in slot order (first, then
     * second).
     */
    private List<File> fileList;
    /**
     * Local path of a newly picked photo for the first slot; a non-empty value means the photo
     * still has to be uploaded before AddIDCard.
     */
    private String oneFileString;
    private String twoFileString;
    /**
     * Latest picker result, set to null before each new camera or gallery pick.
     */
    private List<LocalMedia> selecteMediadList;
    /**
     * Server path of the first slot's photo, from GetIDCard or an upload; this, not the local
     * path, is what AddIDCard receives.
     */
    private String oneString;
    private String twoString;
    /**
     * Paths from the latest picker result; only index 0 is ever read.
     */
    private ArrayList<String> images;
    /**
     * Progress dialog shown during submit, dismissed on error, on compression failure or when
     * AddIDCard succeeds.
     */
    private DialogAvi dialogAvi;
    private AppStart appStart;

    /**
     * The presenter routes upload and AddIDCard failures here; the null check covers errors that
     * arrive before any submit created the dialog.
     */
    @Override
    public void onError(Throwable e) {
        if (null != dialogAvi) {
            dialogAvi.dismiss();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_idcard;
    }

    @Override
    protected IDCardPresneter bindPresenter() {
        return new IDCardPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // The call button reads appStart later, so it must be parsed here before any click can
        // arrive.
        appStart = JSON.parseObject(Preferences.getAppStart(), AppStart.class);
        activityIdcardCall.setText(appStart.getServer_tel());
        initToolBar(toolbar);
        mActionBar.reset()
                .setTitle("身份证认证")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Runs last so the toolbar and phone number are set before the record callback fills the
        // rest of the screen.
        getPresenter().GetIDCard();
    }

    @OnClick({R.id.activity_idcard_wtg, R.id.activity_idcard_one_choose, R.id.activity_idcard_one_image, R.id.activity_idcard_one_del, R.id.activity_idcard_two_choose, R.id.activity_idcard_two_image, R.id.activity_idcard_two_del, R.id.activity_idcard_submit, R.id.activity_idcard_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_idcard_call:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+appStart.getServer_tel()));
                startActivity(intent);
                break;
            case R.id.activity_idcard_one_choose:
                // The request code passed to PictureSelectorUtil (1 here, 2 for the second slot)
                // is what onActivityResult uses to decide which slot the result fills.
                DialogPhotoChoose.getNewInstance(1).setiDialogPhotoChoose(new DialogPhotoChoose.IDialogPhotoChoose() {
                    @Override
                    public void toCamera() {
                        selecteMediadList = null;
                        PictureSelectorUtil.OpenCameraDisableCrop(IDCardActivity.this, 1);
                    }

                    @Override
                    public void toAlbum() {
                        selecteMediadList = null;
                        PictureSelectorUtil.openGallery(IDCardActivity.this, 1);
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.activity_idcard_one_del:
                // Clearing both the local pick and the server path empties the slot, so
                // checkSubmit hides its thumbnail and delete button and AddIDCard later receives
                // null for it.
                oneFileString = null;
                oneString = null;
                checkSubmit();
                break;
            case R.id.activity_idcard_two_choose:
                DialogPhotoChoose.getNewInstance(2).setiDialogPhotoChoose(new DialogPhotoChoose.IDialogPhotoChoose() {
                    @Override
                    public void toCamera() {
                        selecteMediadList = null;
                        PictureSelectorUtil.OpenCameraDisableCrop(IDCardActivity.this, 2);
                    }

                    @Override
                    public void toAlbum() {
                        selecteMediadList = null;
                        PictureSelectorUtil.openGallery(IDCardActivity.this, 2);
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            case R.id.activity_idcard_two_del:
                twoFileString = null;
                twoString = null;
                checkSubmit();
                break;
            case R.id.activity_idcard_submit:
                //判断是否有新的可上传图片
                if (null != dialogAvi) {
                    dialogAvi.dismiss();
                }
                dialogAvi = DialogAvi.getNewInstance();
                dialogAvi.show(getSupportFragmentManager(), null);
                // Upload happens only when at least one slot holds a new local pick. For example,
                // with slot one newly picked and slot two only on the server, fileList holds one
                // file and slot two keeps its server path.
                if (
                        (null != oneFileString && !"".equals(oneFileString))
                                || (null != twoFileString && !"".equals(twoFileString))
                        ) {
                    fileList = new ArrayList<>();
                    if (null != oneFileString && !"".equals(oneFileString)) {
                        fileList.add(new File(oneFileString));
                    }
                    if (null != twoFileString && !"".equals(twoFileString)) {
                        fileList.add(new File(twoFileString));
                    }
                    // The compressed files come back as one list and go to UploadImg together; the
                    // success path leaves the dialog open until AddIDCard answers.
                    Luban.compress(this, fileList)
                            .putGear(4)
                            .setMaxSize(500)
                            .asListObservable()
                            .subscribe(files -> {
                                getPresenter().UploadImg(files);
                            }, throwable -> {
                                if (null != dialogAvi) {
                                    dialogAvi.dismiss();
                                }
                                MyToast.getInstance().show("图片压缩失败", 0);
                            });
                } else {
                    // With no new picks, the existing server paths and the current text are
                    // resubmitted without any upload.
                    getPresenter().AddIDCard(
                            activityIdcardName.getText().toString(),
                            activityIdcardNumber.getText().toString(),
                            oneString,
                            twoString);
                }
                break;
            case R.id.activity_idcard_wtg:
                // Tapping the banner only hides it; GetIDCardReturn shows it again on the next
                // load if the status is still "2".
                activityIdcardWtg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Results are matched on the request codes 1 and 2 set by the pick dialogs; cancelled picks
     * (not RESULT_OK) leave the slot untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (null != selecteMediadList) {
                images = new ArrayList<>();
                // Every selected path is appended, but the thumbnail and slot always take
                // images.get(0), so with several selections the first one wins.
                Observable.from(selecteMediadList).subscribe(it -> {
                    images.add(it.getPath());
                    Glide.with(this).load(images.get(0)).into(activityIdcardOneImage);
                    oneFileString = images.get(0);
                    checkSubmit();
                });
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            selecteMediadList = PictureSelector.obtainMultipleResult(data);
            if (null != selecteMediadList) {
                images = new ArrayList<>();
                Observable.from(selecteMediadList).subscribe(it -> {
                    images.add(it.getPath());
                    Glide.with(this).load(images.get(0)).into(activityIdcardTwoImage);
                    twoFileString = images.get(0);
                    checkSubmit();
                });
            }
        }
    }

    /**
     * A slot counts as filled when its local pick or its server path is non-null and non-empty.
     * Thumbnails follow that alone; delete buttons and submit also need a status other than "0".
     * Example: status "1" with only twoString set shows slot two's image and delete button, hides
     * slot one, and enables submit.
     */
    private void checkSubmit() {
        activityIdcardOneImage.setVisibility(((null != oneFileString && !"".equals(oneFileString)) || (null != oneString && !"".equals(oneString))) ? View.VISIBLE : View.GONE);
        activityIdcardOneDel.setVisibility(!"0".equals(status) && ((null != oneFileString && !"".equals(oneFileString)) || (null != oneString && !"".equals(oneString))) ? View.VISIBLE : View.GONE);
        activityIdcardTwoImage.setVisibility(((null != twoFileString && !"".equals(twoFileString)) || (null != twoString && !"".equals(twoString))) ? View.VISIBLE : View.GONE);
        activityIdcardTwoDel.setVisibility(!"0".equals(status) && ((null != twoFileString && !"".equals(twoFileString)) || (null != twoString && !"".equals(twoString))) ? View.VISIBLE : View.GONE);
        activityIdcardSubmit.setEnabled(
                !"0".equals(status) &&
                        (
                                (null != oneFileString && !"".equals(oneFileString)) ||
                                        (null != oneString && !"".equals(oneString)) ||
                                        (null != twoFileString && !"".equals(twoFileString)) ||
                                        (null != twoString && !"".equals(twoString))
                        )
        );
        activityIdcardSubmit.setBackgroundResource(
                !"0".equals(status) &&
                        (
                                (null != oneFileString && !"".equals(oneFileString)) ||
                                        (null != oneString && !"".equals(oneString)) ||
                                        (null != twoFileString && !"".equals(twoFileString)) ||
                                        (null != twoString && !"".equals(twoString))
                        ) ? R.drawable.button_enable : R.drawable.button_disable);
    }

    @Override
    public void GetIDCardReturn(GetIDCardResult getIDCardResult) {
        // Status and server paths must be stored before checkSubmit below, which reads them.
        status = getIDCardResult.getStatus();
        oneString = getIDCardResult.getImg1();
        twoString = getIDCardResult.getImg2();
        // Server paths go through CommonUtil.getAvatarPath before loading, while local picks load straight
        // from the file path.
        Glide.with(this).load(CommonUtil.getAvatarPath(oneString)).into(activityIdcardOneImage);
        Glide.with(this).load(CommonUtil.getAvatarPath(twoString)).into(activityIdcardTwoImage);
        checkSubmit();
        activityIdcardName.setText(null==getIDCardResult.getReal_name()?"":getIDCardResult.getReal_name());
        activityIdcardNumber.setText(null==getIDCardResult.getIdcard_num()?"":getIDCardResult.getIdcard_num());
        activityIdcardRzsf.setText(null==getIDCardResult.getDiamond_rzsf()?"":getIDCardResult.getDiamond_rzsf());
        // Name and number stay editable only when no status exists yet (null) or the status is
        // "2"; any other status locks them.
        activityIdcardName.setFocusable(null==status||"2".equals(status));
        activityIdcardNumber.setFocusable(null==status||"2".equals(status));
        activityIdcardWtg.setVisibility("2".equals(status)?View.VISIBLE:View.GONE);
        activityIdcardSubmit.setFocusable(true);
    }

    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // Two returned paths map to the slots in order. Otherwise index 0 goes to each slot with a
        // local pick; for example, with only slot two picked, twoString takes path[0] and
        // oneString keeps its server value.
        if (uploadImg.getAvatarrealpath().length == 2) {
            oneString = uploadImg.getAvatarrealpath()[0];
            twoString = uploadImg.getAvatarrealpath()[1];
        } else {
            if (null != oneFileString && !"".equals(oneFileString)) {
                oneString = uploadImg.getAvatarrealpath()[0];
            }
            if (null != twoFileString && !"".equals(twoFileString)) {
                twoString = uploadImg.getAvatarrealpath()[0];
            }
        }
        // The ID card is submitted only after the server paths are in place, chaining upload into
        // AddIDCard.
        getPresenter().AddIDCard(
                activityIdcardName.getText().toString(),
                activityIdcardNumber.getText().toString(),
                oneString,
                twoString);
    }

    @Override
    public void AddIDCardReturn(String message) {
        if (null != dialogAvi) {
            dialogAvi.dismiss();
        }
        // Success is broadcast on EventBus as a DiamondTask with status "0" and income_type "7"
        // for subscribers elsewhere, before the server message is shown and the screen closes.
        DiamondTask diamondTask = new DiamondTask();
        diamondTask.setStatus("0");
        diamondTask.setIncome_type("7");
        EventBus.getDefault().post(diamondTask);
        MyToast.getInstance().show(message,1);
        finish();
    }

}
