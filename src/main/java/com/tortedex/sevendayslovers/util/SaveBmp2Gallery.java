/*
 * Writes a bitmap as a JPEG into an "image" folder under the app's external cache directory and
 * returns that File. When the message is not empty, the bitmap is also inserted into the
 * MediaStore, a media-scan broadcast is sent for the cached file, and the message is shown as a
 * long toast.
 */
package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBmp2Gallery {
    public static File saveBmp2Gallery(Context mContext, Bitmap bmp, String picName, String message) {

        String fileName = null;
        //缓存图片目录
        String galleryPath = mContext.getExternalCacheDir().getAbsolutePath() + "/image";
        // 声明文件对象
        File file = null;
        // 声明输出流
        FileOutputStream outStream = null;
        File dir = new File(galleryPath);
        if (!dir.exists())
            dir.mkdirs();

        try {

            // The ".jpg" suffix is appended to picName; FileOutputStream truncates any existing
            // file of that name, so saving the same picName again overwrites the earlier image.
            file = new File(galleryPath, picName + ".jpg");

            fileName = file.toString();

            // 获得输出流
            outStream = new FileOutputStream(fileName);

            // JPEG at quality 90; a false return from compress is raised as an IOException so that
            // it takes the same path as a write error.
            if (null != outStream && !bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream)) {
                throw new IOException("compress failed");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the method returns early, with no gallery insert and no toast; file is
            // null only if the File constructor threw, and otherwise it may hold partial data.
            return file;
        } finally {

            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }

        }

        // Only the exact empty string skips this block; any other message, null included, runs the
        // gallery insert, the scan broadcast and the toast.
        if (!"".equals(message)) {
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmp, fileName, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            MyToast.getInstance().show(message, Toast.LENGTH_LONG);
        }

        return file;
    }
}
