package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring for the base screens.
 */
public class StatusBarCompat {

    /**
     * Colours the status bar. A fully transparent colour lets the screen draw under the status bar
     * (its ImmerseToolBar then reserves the height); a white bar gets dark status icons so they stay
     * visible. Before Lollipop the status bar cannot be coloured and nothing changes.
     */
    public static void compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        View decorView = window.getDecorView();
        int ui = decorView.getSystemUiVisibility();
        if (Color.alpha(statusColor) == 0) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusColor == Color.WHITE) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(ui);
    }
}
