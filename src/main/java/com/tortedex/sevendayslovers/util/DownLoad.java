package com.tortedex.sevendayslovers.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a new version of the app through the system DownloadManager, which shows the progress
 * and the finished file in the notification bar.
 */
public class DownLoad {

    private static DownLoad instance;

    public static DownLoad Initialize() {
        if (instance == null) {
            instance = new DownLoad();
        }
        return instance;
    }

    /**
     * Queues url for download into the public Downloads folder as "<title>.apk", with title shown
     * in the notification. Returns the DownloadManager id, or -1 when the service is missing.
     */
    public long DownLoad(Context context, String url, String title) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        return downloadManager.enqueue(request);
    }
}
