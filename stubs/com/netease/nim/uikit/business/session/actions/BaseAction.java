/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (an action button of a conversation screen's "more" panel), written for this project: only the members the
 * app calls.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;

import com.netease.nim.uikit.business.session.module.Container;

public abstract class BaseAction {

    private final int iconResId;
    private final int titleId;
    private Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    /** The screen of the container; null before setContainer. */
    public Activity getActivity() {
        return container == null ? null : container.activity;
    }

    public abstract void onClick();
}
