/*
 * Keeps one app-wide Toast with a custom layout and sets its background by level before each show.
 * init must run before either show method, and after destroy the toast cannot be used until init
 * runs again; every show reuses the same Toast with new text.
 */
package com.tortedex.sevendayslovers.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortedex.sevendayslovers.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyToast {
    /**
     * Source-only marker for level parameters; ERR and OK are the values setLevel acts on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Lv {
    }

    public static final int ERR = 0, OK = 1;

    private Context mContext;
    private Toast mToast;

    @SuppressLint("StaticFieldLeak")
    private static MyToast INSTANCE;

    private MyToast() {
    }

    public static MyToast getInstance() {
        if (INSTANCE == null)
            synchronized (MyToast.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyToast();
                }
            }
        return INSTANCE;
    }

    @SuppressLint({"ShowToast"})
    public void init(Context context) {
        mContext = context;
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        // The inflated layout must contain a TextView with id android.R.id.message, since both
        // setText and the cast below look it up.
        mToast.setView(LayoutInflater.from(mContext).inflate(R.layout.view_toast, null));
        mToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mToast.setGravity(55, 0, 0);
        ((TextView) mToast.getView().findViewById(android.R.id.message)).setTextColor(-1);
    }

    public void destroy() {
        mContext = null;
        mToast = null;
    }

    public void show(@StringRes int resId, @Lv int level) {
        show(mContext.getString(resId), level);
    }

    public void show(String text, @Lv int level) {
        mToast.setText(text);
        setLevel(level);
        mToast.show();
    }

    /**
     * A level other than ERR or OK leaves the background from the previous show.
     */
    private void setLevel(int level) {
        if (level == ERR)
            mToast.getView().setBackgroundResource(R.color.c_err);
        if (level == OK)
            mToast.getView().setBackgroundResource(R.color.c_ok);
    }
}
