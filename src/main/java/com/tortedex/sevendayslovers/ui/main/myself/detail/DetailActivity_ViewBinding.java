/*
 * Fills a DetailActivity's view fields from its layout and connects three clickable views to it,
 * then undoes both on unbind. The constructor searches a root view for each required view, casts
 * it to the field's type and assigns it to the target. The top, back and publish views also get
 * debouncing click listeners that all call target.onViewClicked with the clicked view. unbind
 * clears the target reference, every bound field and the three listeners, and may run only once
 * per binding.
 */
package com.tortedex.sevendayslovers.ui.main.myself.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private DetailActivity target;

    /**
     * These three views carry click listeners and are kept here only so unbind can detach those
     * listeners later.
     */
    private View view2131296442;
    private View view2131296434;
    private View view2131296439;

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be in the
        // window when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        // Each string describes the field for the error Butter Knife raises when the view is
        // absent or not of the given class, so a layout that lacks any of these ids fails here
        // rather than later.
        target.activityMyselfDetaillTitle = Utils.findRequiredViewAsType(source, R.id.activity_myself_detaill_title, "field 'activityMyselfDetaillTitle'", TextView.class);
        target.activityMyselfDetailMore = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_more, "field 'activityMyselfDetailMore'", ImageView.class);
        target.activityMyselfDetailRecycler = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_recycler, "field 'activityMyselfDetailRecycler'", RecyclerView.class);
        target.activityMyselfDetailRefresh = Utils.findRequiredViewAsType(source, R.id.activity_myself_detail_refresh, "field 'activityMyselfDetailRefresh'", SwipeRefreshLayout.class);
        // The top view is looked up once and used twice: it is cast into the target's field and
        // given a click listener, which is why its description names both.
        view2131296442 = Utils.findRequiredView(source, R.id.activity_myself_detail_top, "field 'activityMyselfDetailTop' and method 'onViewClicked'");
        target.activityMyselfDetailTop = Utils.castView(view2131296442, R.id.activity_myself_detail_top, "field 'activityMyselfDetailTop'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until the re-enable step it posts to
        // the main thread has run, so a rapid double tap reaches onViewClicked once.
        view2131296442.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here on get no listeners and are only assigned to fields.
        target.fragmentEditListBitmap = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap, "field 'fragmentEditListBitmap'", LinearLayout.class);
        target.fragmentEditListBitmapDT = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_bitmap_dt, "field 'fragmentEditListBitmapDT'", LinearLayout.class);
        target.fragmentEditListIamge = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_iamge, "field 'fragmentEditListIamge'", RoundedImageView.class);
        target.fragmentEditListAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_avatar, "field 'fragmentEditListAvatar'", RoundedImageView.class);
        target.fragmentEditListNick = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_nick, "field 'fragmentEditListNick'", TextView.class);
        target.fragmentEditListMsg = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_msg, "field 'fragmentEditListMsg'", TextView.class);
        target.fragmentEditListCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_list_code, "field 'fragmentEditListCode'", ImageView.class);
        target.shapeInviteAvatar = Utils.findRequiredViewAsType(source, R.id.shape_invite_avatar, "field 'shapeInviteAvatar'", RoundedImageView.class);
        target.shapeInviteCode = Utils.findRequiredViewAsType(source, R.id.shape_invite_code, "field 'shapeInviteCode'", TextView.class);
        target.shapeInviteNick = Utils.findRequiredViewAsType(source, R.id.shape_invite_nick, "field 'shapeInviteNick'", TextView.class);
        target.shapeInviteUid = Utils.findRequiredViewAsType(source, R.id.shape_invite_uid, "field 'shapeInviteUid'", TextView.class);
        target.shapeInviteCode2 = Utils.findRequiredViewAsType(source, R.id.shape_invite_code_2, "field 'shapeInviteCode2'", ImageView.class);
        target.shapeInviteLayout = Utils.findRequiredViewAsType(source, R.id.shape_invite_layout, "field 'shapeInviteLayout'", LinearLayout.class);
        target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
        // Back and publish are bound only for clicks and get no field. Because all three listeners
        // call the same onViewClicked, that method has to tell them apart by the view it receives.
        view2131296434 = Utils.findRequiredView(source, R.id.activity_myself_detail_back, "method 'onViewClicked'");
        view2131296434.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296439 = Utils.findRequiredView(source, R.id.activity_myself_detail_publish, "method 'onViewClicked'");
        view2131296439.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the instance field can be cleared first, marking the binding as
        // released before the activity's fields are reset.
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMyselfDetaillTitle = null;
        target.activityMyselfDetailMore = null;
        target.activityMyselfDetailRecycler = null;
        target.activityMyselfDetailRefresh = null;
        target.activityMyselfDetailTop = null;
        target.fragmentEditListBitmap = null;
        target.fragmentEditListBitmapDT = null;
        target.fragmentEditListIamge = null;
        target.fragmentEditListAvatar = null;
        target.fragmentEditListNick = null;
        target.fragmentEditListMsg = null;
        target.fragmentEditListCode = null;
        target.shapeInviteAvatar = null;
        target.shapeInviteCode = null;
        target.shapeInviteNick = null;
        target.shapeInviteUid = null;
        target.shapeInviteCode2 = null;
        target.shapeInviteLayout = null;
        target.avi_layout = null;

        // Removing each listener stops the view from holding the anonymous listener, which in turn
        // holds the activity.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
    }
}
