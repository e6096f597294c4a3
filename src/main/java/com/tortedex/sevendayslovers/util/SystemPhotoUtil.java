package com.tortedex.sevendayslovers.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tortedex.sevendayslovers.ui.main.myself.album.AlbumActivity;

/**
 * Image cropping through the system crop activity.
 */
public class SystemPhotoUtil {

    /**
     * 裁剪请求码，AlbumActivity.onActivityResult 按它取结果
     */
    public static final int REQUEST_CODE_CROP = 12372;

    /**
     * Opens the system crop screen for the image at uri (a uri string such as "file:///..."), with
     * a square 1:1 frame of 600 x 600 px. The result is written as JPEG to AlbumActivity.imageCropUri,
     * which the caller sets just before, and the activity gets request code 12372 back.
     */
    public static void crop(Activity activity, String uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.parse(uri), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", AlbumActivity.imageCropUri);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
