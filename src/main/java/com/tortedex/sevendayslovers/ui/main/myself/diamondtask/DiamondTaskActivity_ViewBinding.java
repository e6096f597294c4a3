/*
 * Connects DiamondTaskActivity to its layout: the recycler and refresh fields are looked up by id
 * and the back button's clicks call onViewClicked. unbind reverses this by clearing the fields and
 * removing the click listener, and it may run only once.
 */
package com.tortedex.sevendayslovers.ui.main.myself.diamondtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class DiamondTaskActivity_ViewBinding implements Unbinder{

    private DiamondTaskActivity target;

    private View activityDiamondaskBackView;

    @UiThread
    public DiamondTaskActivity_ViewBinding(DiamondTaskActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiamondTaskActivity_ViewBinding(DiamondTaskActivity target, View source) {
        this.target = target;
        // A missing view or wrong type makes the lookup throw; the quoted text names the field in
        // that error.
        target.activityDiamondaskRecycler = Utils.findRequiredViewAsType(source, R.id.activity_diamondask_recycler, "field 'activityDiamondaskRecycler'", RecyclerView.class);
        target.activityDiamondaskRefresh = Utils.findRequiredViewAsType(source, R.id.activity_diamondask_refresh, "field 'activityDiamondaskRefresh'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.activity_diamondask_back, "method 'onViewClicked'");
        this.activityDiamondaskBackView = view;
        // Butter Knife's debouncing listener ignores further clicks until the next frame, so a
        // double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiamondTaskActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityDiamondaskRecycler = null;
        target.activityDiamondaskRefresh = null;

        // Removing the listener drops the view's last link back to the activity.
        this.activityDiamondaskBackView.setOnClickListener(null);
        this.activityDiamondaskBackView = null;
    }
}
