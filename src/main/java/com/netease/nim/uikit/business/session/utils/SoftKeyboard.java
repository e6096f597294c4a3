/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager; show
 * sends its request 200 ms late through a CountDownTimer, while hide acts at once.
 */
package com.netease.nim.uikit.business.session.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘跟随，弹出
 */
public class SoftKeyboard {

    public static void show(final View v){
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The request goes out only in onFinish, 200 ms after start(); onTick, due every 100 ms,
        // does nothing. CountDownTimer posts to a Handler, so show needs a thread with a Looper,
        // such as the main thread.
        new CountDownTimer(200,100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                imm.showSoftInput(v,0);
            }
        }.start();
    }

    public static void hide(final View v){
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is found through v's window token, not through v itself, with no delay and
        // no flags.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


}
