package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Top bar container placed in layouts. A screen puts its LightActionBar into it (setToolbar),
 * gives it a background, and lets it reserve the status bar height when the window draws under the
 * status bar, so the background reaches behind the status bar while the action bar stays below it.
 * Every setter returns this so the calls can be chained.
 */
public class ImmerseToolBar extends LinearLayout {

    private View mToolbar;

    public ImmerseToolBar(@NonNull Context context) {
        this(context, null);
    }

    public ImmerseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmerseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Puts the action bar at the top of this bar, full width. An action bar already held by another
     * parent is moved here, and a previous one set on this bar is removed.
     */
    public ImmerseToolBar setToolbar(LightActionBar actionBar) {
        if (mToolbar != null && mToolbar != actionBar) {
            removeView(mToolbar);
        }
        if (actionBar.getParent() instanceof ViewGroup && actionBar.getParent() != this) {
            ((ViewGroup) actionBar.getParent()).removeView(actionBar);
        }
        if (actionBar.getParent() == null) {
            addView(actionBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mToolbar = actionBar;
        return this;
    }

    public ImmerseToolBar setActionBarBackgroud(@DrawableRes int res) {
        setBackgroundResource(res);
        return this;
    }

    /**
     * Pads the top by statusBarHeight when the window lays out under the status bar (translucent
     * status bar or a full-screen layout flag); otherwise the status bar already takes that space and
     * no padding is added.
     */
    public ImmerseToolBar setStatusBarHeight(int statusBarHeight) {
        int top = drawsUnderStatusBar() ? statusBarHeight : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        return this;
    }

    private boolean drawsUnderStatusBar() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (ui & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
