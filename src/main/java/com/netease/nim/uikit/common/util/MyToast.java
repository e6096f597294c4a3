/*
 * Shows a single reusable Toast with a custom layout, whose background color depends on a level.
 * getInstance returns a singleton created on first use. init must run before show, because init
 * creates the Toast and its view. destroy drops both, and show fails until init runs again.
 */
package com.netease.nim.uikit.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyToast {

    public final static int ERR = 0;
    public final static int OK  = 1;

    @SuppressLint("StaticFieldLeak")
    private static MyToast   INSTANCE;

    private Context mContext;
    private Toast   mToast;

    private MyToast() {
    }

    public static MyToast getInstance() {
        // The instance is created with a double check: the outer test skips the lock once the
        // instance exists.
        if (INSTANCE == null) synchronized (MyToast.class) {
            if (INSTANCE == null) INSTANCE = new MyToast();
        }
        return INSTANCE;
    }

    @SuppressLint("ShowToast")
    public void init(Context context) {
        mContext = context;
        // view_toast replaces the default toast view. It must contain a TextView with
        // android.R.id.message, because both setText and the white text color go through that id.
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setView(LayoutInflater.from(mContext).inflate(R.layout.view_toast, null));
        mToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mToast.setGravity(0x37, 0, 0);
        ((TextView) mToast.getView().findViewById(android.R.id.message)).setTextColor(Color.WHITE);
    }

    public void destroy() {
        mContext = null;
        mToast = null;
    }

    /**
     * The string is resolved through the context passed to init.
     */
    public void show(@StringRes int resid, @Lv int lv) {
        show(mContext.getString(resid), lv);
    }

    public void show(String msg, @Lv int lv) {
        mToast.setText(msg);
        // Because one Toast is reused, a new message replaces the text of a toast that is already
        // showing.
        setLevel(lv);
        mToast.show();
    }

    private void setLevel(@Lv int lv) {
        // Only ERR and OK change the background; any other value keeps the last color used.
        if (lv == ERR) mToast.getView().setBackgroundResource(R.color.c_err);
        if (lv == OK) mToast.getView().setBackgroundResource(R.color.c_ok);
    }

    @IntDef({ERR, OK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Lv {
    }
}
