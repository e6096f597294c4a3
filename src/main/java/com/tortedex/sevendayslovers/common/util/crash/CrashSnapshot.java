package com.tortedex.sevendayslovers.common.util.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 崩溃快照：把一次崩溃整理成写入日志文件的文本
 */
class CrashSnapshot {

    /**
     * Builds the crash log text. The first line is "count: N", which CrashSaver reads back to count
     * repeats of the same trace; the device and app details and the stack trace follow.
     */
    public static String snapshot(Context context, boolean uncaughtException, String time, String trace, int count) {
        StringBuilder sb = new StringBuilder();
        sb.append("count: ").append(count).append("\n");
        sb.append("time: ").append(time).append("\n");
        sb.append("uncaught: ").append(uncaughtException).append("\n");
        if (context != null) {
            sb.append("package: ").append(context.getPackageName()).append("\n");
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                sb.append("version: ").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
            } catch (Exception e) {
                sb.append("version: unknown\n");
            }
        }
        sb.append("device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n");
        sb.append("android: ").append(Build.VERSION.RELEASE).append(" (sdk ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("\n");
        sb.append(trace);
        sb.append("\n");
        return sb.toString();
    }
}
