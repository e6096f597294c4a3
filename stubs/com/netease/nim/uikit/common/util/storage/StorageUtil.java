/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (where the UIKit writes its files), written for this project: only the members the app calls.
 * Root: <external storage>/<package name of the context given to NimUIKit.init>/ ("nim" before init).
 */
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;
import android.os.Environment;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;

public final class StorageUtil {

    private StorageUtil() {
    }

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Full path of fileName in the folder of type (the folder may not exist yet). */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = NimUIKitImpl.getContext();
        String root = Environment.getExternalStorageDirectory().getPath() + File.separator
                + (context != null ? context.getPackageName() : "nim") + File.separator;
        return root + type.getStoragePath() + fileName;
    }
}
