package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion. Everything is read from the system display metrics, so no
 * Context is needed except for the status bar height.
 */
public class ScreenUtil {

    /**
     * 屏幕宽高（px），类加载时读取一次
     */
    public static int screenWidth = getDisplayWidth();
    public static int screenHeight = getDisplayHeight();

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp 转 px, rounded to the nearest pixel: 28 dp at density 3 gives 84 px.
     */
    public static int dip2px(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    /**
     * 屏幕高度（px）, without the navigation bar
     */
    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /**
     * 状态栏高度（px）, from the framework dimension status_bar_height; 0 when it is not defined.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
