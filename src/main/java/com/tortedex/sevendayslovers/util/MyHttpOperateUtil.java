package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP helpers. They do network I/O on the calling thread, so call them from a worker
 * thread.
 */
public class MyHttpOperateUtil {

    /**
     * Downloads fileUrl into the "voice" folder of the app's external cache (internal cache when
     * there is none) under fileName, replacing an older copy, and returns the local path. The path
     * is returned even when the download fails; the file then does not exist, which is what the
     * caller checks.
     */
    public static String downLoadFile(String fileUrl, String fileName) {
        Context context = ActivityStack.getInstance().getIndexActivity();
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, fileName);
        // Written to a temporary name first, so a broken download never leaves a partial file
        // under the real name.
        File temp = new File(dir, fileName + ".tmp");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
                out = new FileOutputStream(temp);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                out = null;
                if (target.exists()) {
                    target.delete();
                }
                temp.renameTo(target);
            } else {
                Log.w("MyHttpOperateUtil", "download " + fileUrl + " answered " + connection.getResponseCode());
            }
        } catch (IOException e) {
            Log.w("MyHttpOperateUtil", "download " + fileUrl + " failed", e);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
            if (temp.exists()) {
                temp.delete();
            }
        }
        return target.getAbsolutePath();
    }
}
