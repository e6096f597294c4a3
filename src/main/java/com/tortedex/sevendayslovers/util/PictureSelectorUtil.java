package com.tortedex.sevendayslovers.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens the PictureSelector gallery / camera with the settings each screen needs. The picked
 * items come back in onActivityResult under the given request code and are read with
 * PictureSelector.obtainMultipleResult(data): getPath() for plain picks, getCutPath() for cropped
 * ones.
 *
 * The served PictureSelector (v2.7.3) is built on AndroidX: its picker screen is started by its
 * class name (see forResult); every other builder call is direct.
 */
public class PictureSelectorUtil {

    /**
     * 单张图片，不裁剪（学历、身份证照片）
     */
    public static void openGallery(Activity activity, int requestCode) {
        forResult(activity, create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .isEnableCrop(false)
                .isCompress(false), requestCode);
    }

    /**
     * 直接拍照，不裁剪
     */
    public static void OpenCameraDisableCrop(Activity activity, int requestCode) {
        forResult(activity, create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .isEnableCrop(false)
                .isCompress(false), requestCode);
    }

    /**
     * Up to 4 images (report, task and album pictures), with the camera entry. The current picks
     * are passed in so they show as already chosen.
     */
    public static void openDynamicGallery(Activity activity, int requestCode, List<LocalMedia> selected) {
        openMultiple(activity, requestCode, selected, 4);
    }

    /**
     * Up to 9 images for a published dynamic, with the current picks preselected.
     */
    public static void openDynamic9Gallery(Activity activity, int requestCode, List<LocalMedia> selected) {
        openMultiple(activity, requestCode, selected, 9);
    }

    private static void openMultiple(Activity activity, int requestCode, List<LocalMedia> selected, int max) {
        forResult(activity, create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .minSelectNum(1)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(false)
                .selectionData(selected), requestCode);
    }

    /**
     * One image cropped to a square (avatar), result under request code 188
     * (PictureConfig.CHOOSE_REQUEST). The served PictureSelector takes only AndroidX fragments, so
     * the picker is started from the fragment's activity: the result reaches the fragment through
     * its activity's onActivityResult.
     */
    public static void openGalleryWithCrop(Fragment fragment) {
        openGalleryWithCrop(fragment.getActivity(), PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image cropped to a square, result under requestCode.
     */
    public static void openGalleryWithCrop(Activity activity, int requestCode) {
        forResult(activity, create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(false), requestCode);
    }

    /**
     * PictureSelector.create(activity)
     */
    private static PictureSelector create(Activity activity) {
        return PictureSelector.create(activity);
    }

    /**
     * model.forResult(requestCode) would load the picker's screen class, which extends AndroidX's
     * AppCompatActivity (not on this support-library class path). The builder calls have already
     * put the settings into PictureSelectionConfig, so the screen forResult would pick is started
     * here by its class name.
     */
    private static void forResult(Activity activity, PictureSelectionModel model, int requestCode) {
        String screen = PictureSelectionConfig.getInstance().camera
                ? "com.luck.picture.lib.PictureSelectorCameraEmptyActivity"
                : "com.luck.picture.lib.PictureSelectorActivity";
        activity.startActivityForResult(new Intent().setClassName(activity, screen), requestCode);
    }

    /**
     * Glide-backed image loading for the picker's grid, folder list and preview.
     */
    static class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
