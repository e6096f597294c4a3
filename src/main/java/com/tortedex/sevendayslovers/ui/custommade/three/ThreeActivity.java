/*
 * Lets the user pick and crop one gallery photo, then opens ChooseActivity to place a mask on it.
 * It shows the composite that ChooseActivity leaves in the static bitmap field when it returns
 * result code 2. Submit saves that composite to the gallery and compresses it together with the
 * cropped photo through Luban. It then passes both files to the presenter, whose success callback
 * opens the main screen and clears the activity stack. The static bitmap and matrix fields are the
 * state shared with ChooseActivity. A photo must be chosen before submit, since submit reads
 * images and bitmap.
 */
package com.tortedex.sevendayslovers.ui.custommade.three;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.popupwindow.DialogAlbumHint;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.util.SaveBmp2Gallery;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.SquareImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import rx.Observable;

public class ThreeActivity extends BaseActivity<ThreeContract.View, ThreePresneter> implements ThreeContract.View {

    @BindView(R.id.toolbar)
    ImmerseToolBar toolbar;
    @BindView(R.id.item_image_customized_image)
    SquareImageView itemImageCustomizedImage;
    @BindView(R.id.item_image_customized_delete)
    ImageView itemImageCustomizedDelete;
    @BindView(R.id.custommade_three_submit)
    TextView custommadeThreeSubmit;
    /**
     * Crop paths from the gallery result; submit uses only element 0 and expects it to be set.
     */
    private ArrayList<String> images;
    private List<LocalMedia> selecteMediadList;
    /**
     * Written by ChooseActivity's submit as a snapshot of photo plus mask, and read here when
     * result code 2 arrives and on submit.
     */
    public static Bitmap bitmap;
    /**
     * Mask placement kept across ChooseActivity openings; ChooseActivity builds a default
     * transform only while this is null.
     */
    public static Matrix matrix;

    /**
     * Errors reported to this view are ignored.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_custommade_three;
    }

    @Override
    protected ThreePresneter bindPresenter() {
        return new ThreePresneter(this);
    }

    @Override
    protected void onViewInit() {
        initToolBar(toolbar);
        // The back icon opens the login screen and closes this one instead of returning to the
        // previous screen.
        mActionBar.reset().setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntentActivity.init().StartLoginActivity();
                        finish();
                    }
                });
        // The album hint dialog is shown every time the views are initialised.
        DialogAlbumHint.getNewInstance()
                .show(getSupportFragmentManager(),null);
    }

    /**
     * Called from the presenter after the upload succeeds.
     */
    @Override
    public void SetHeaderReturn(String messageg) {
        StartIntentActivity.init().StartMainActivity();
        ActivityStack.getInstance().clearActivity();
    }

    @OnClick({R.id.item_image_customized_delete, R.id.item_image_customized_image,R.id.custommade_three_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custommade_three_submit:
                // If either storage permission is missing, both are requested under request code
                // 6662 and this tap goes no further; saving and uploading happen only in the else
                // branch.
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                        ContextCompat.checkSelfPermission(ThreeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                    MyToast.getInstance().show("请授权后，再进行操作",0);
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},6662);
                }else{//存储权限授予时
                    // The composite is saved under a timestamped name so each submit writes a
                    // separate file.
                    File file = SaveBmp2Gallery.saveBmp2Gallery(this,bitmap,"SevenDaysLover_avatar_"+System.currentTimeMillis(),"");
                    // The list order is the cropped photo first, then the saved composite; the two
                    // compressed results are passed to SetHeader in that order with an empty id.
                    List<File> fileList = new ArrayList<>();
                    fileList.add(new File(images.get(0)));
                    fileList.add(file);
                    Luban.compress(this,fileList)
                            .putGear(4)
                            .setMaxSize(500)
                            .asListObservable()
                            .subscribe(files ->{
                                        getPresenter().SetHeader("",files.get(0),files.get(1));
                                    },
                                    throwable -> MyToast.getInstance().show("图片压缩失败",0));
                }

                break;
            case R.id.item_image_customized_image:
                // Tapping the image discards the current photo and composite, restores the
                // placeholder and disables submit before the picker opens again.
                bitmap = null;
                images = null;
                selecteMediadList = null;
                itemImageCustomizedImage.setImageResource(R.mipmap.ic_add_feedback_photo);
                itemImageCustomizedDelete.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
                custommadeThreeSubmit.setEnabled(bitmap != null?true:false);
                custommadeThreeSubmit.setBackgroundResource(bitmap != null?R.drawable.button_enable:R.drawable.button_disable);
                if (images == null) {
                    PictureSelectorUtil.openGalleryWithCrop(ThreeActivity.this, 1);
                }else {
                    StartIntentActivity.init().StartChooseActivity(images, "",2);
                }
                break;
            case R.id.item_image_customized_delete:
                // Delete clears the same state as re-picking but opens nothing, leaving submit
                // disabled until a new photo is composed.
                bitmap = null;
                images = null;
                selecteMediadList = null;
                itemImageCustomizedImage.setImageResource(R.mipmap.ic_add_feedback_photo);
                itemImageCustomizedDelete.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
                custommadeThreeSubmit.setEnabled(bitmap != null?true:false);
                custommadeThreeSubmit.setBackgroundResource(bitmap != null?R.drawable.button_enable:R.drawable.button_disable);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the cropping gallery; the cut (cropped) path of each selected item is
        // collected.
        if (resultCode == RESULT_OK && requestCode == 1) {//相册界面 选择后返回
            selecteMediadList = PictureSelector.obtainMultipleResult(data);//拿到选择结果
            if (selecteMediadList != null) {
                images = new ArrayList<>();
                // ChooseActivity is started once per selected item, each time with the list built
                // so far.
                Observable.from(selecteMediadList).subscribe(localMedia -> {
                    images.add(localMedia.getCutPath());
                    StartIntentActivity.init().StartChooseActivity(images, "",2);
                });
            }
        } else if (requestCode == 2 && resultCode == 2) {
            itemImageCustomizedImage.setImageBitmap(bitmap);
            itemImageCustomizedDelete.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
            custommadeThreeSubmit.setEnabled(true);
            custommadeThreeSubmit.setBackgroundResource(R.drawable.button_enable);
        }
    }
}
