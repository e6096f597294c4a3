/*
 * Shows one shared toast pinned across the top of the screen with a custom layout and a background
 * chosen by an error or success level. init must run before any show, because show uses the
 * context and toast that init creates; destroy clears both again.
 */
package com.tortedex.sevendayslovers.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 技术普通的Toast
 */

public class Toast {

    /**
     * 错误
     */
    public final static int ERR = 0;

    /**
     * 正确
     */
    public final static int OK  = 1;

    @IntDef({ERR, OK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Lv {
    }

    @SuppressLint("StaticFieldLeak")
    private static Toast INSTANCE;

    private Context              mContext;
    private android.widget.Toast mToast;

    private Toast() {

    }

    public static Toast getInstance() {

        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (null == INSTANCE) {
            synchronized (Toast.class) {
                if (null == INSTANCE) {
                    INSTANCE = new Toast();
                }
            }
        }

        return INSTANCE;

    }

    @SuppressLint("ShowToast")
    public void init(Context context) {
        mContext = context;
        // The text starts empty because each show call replaces it, so this single toast is
        // reused.
        mToast = android.widget.Toast.makeText(mContext, "", android.widget.Toast.LENGTH_SHORT);

        mToast.setView(LayoutInflater.from(mContext).inflate(R.layout.view_toast, null));
        mToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

        // setText writes into the view with id android.R.id.message, so the inflated layout must
        // contain it.
        TextView message = mToast.getView().findViewById(android.R.id.message);
        message.setTextColor(Color.WHITE);
    }

    public void destroy() {
        mContext = null;
        mToast = null;
    }

    public void show(@StringRes int resId, @Lv int level) {
        // mContext is null before init and after destroy, so this call needs init first.
        show(mContext.getString(resId), level);
    }

    public void show(String text, @Lv int level) {
        mToast.setText(text);
        setLevel(level);
        mToast.show();
    }

    private void setLevel(@Lv int level) {
        // Any level other than ERR or OK keeps the previous background.
        if (level == ERR) {
            mToast.getView().setBackgroundResource(R.color.c_err);
        }

        if (level == OK) {
            mToast.getView().setBackgroundResource(R.color.c_ok);
        }
    }
}
