/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 */
package com.bilibili.socialize.share.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks whether the share target apps are installed. */
public final class ShareUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"};

    private ShareUtils() {
    }

    /** True when WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    /** True when a QQ client is installed. */
    public static boolean isQQClientAvailable(Context context) {
        for (String pkg : QQ_PACKAGES) {
            if (isInstalled(context, pkg)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
