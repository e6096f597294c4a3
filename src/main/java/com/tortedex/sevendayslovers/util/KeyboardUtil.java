/*
 * Shows or hides the soft keyboard for a view through InputMethodManager; showing waits 200 ms,
 * hiding happens at once.
 */
package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    /**
     * 显示键盘
     */
    public static void show(final View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput runs only in onFinish, 200 ms after start, and ticks do nothing;
        // CountDownTimer posts through a Handler, so the caller's thread needs a Looper.
        CountDownTimer t = new CountDownTimer(200, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                imm.showSoftInput(v, 0);
            }
        };
        t.start();
    }

    /**
     * 隐藏键盘
     */
    public static void hide(final View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
