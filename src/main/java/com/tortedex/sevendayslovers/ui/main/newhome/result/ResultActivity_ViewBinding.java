/*
 * Connects ResultActivity's annotated fields and its back-button handler to the views of its
 * layout. The constructor looks up each view by id under source and writes it into the activity's
 * package-visible fields, then wires the back view to onViewClicked. unbind undoes all of this and
 * may run only once; after it, the fields read null.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to detect a second call.
     */
    private ResultActivity target;

    /**
     * Kept only so unbind can take the click listener off the view again.
     */
    private View activityMatchingResultBackView;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field given in the
        // quoted text, when the id is absent or the view has another type. A layout that drops one
        // of these ids therefore fails here rather than later.
        target.activityMatchingResultValue = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_value, "field 'activityMatchingResultValue'", TextView.class);
        target.activityMatchingResultStatus = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_status, "field 'activityMatchingResultStatus'", TextView.class);
        target.activityMatchingResultCpUserAvatar = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_cp_user_avatar, "field 'activityMatchingResultCpUserAvatar'", RoundedImageView.class);
        target.activityMatchingResultCpUserName = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_cp_user_name, "field 'activityMatchingResultCpUserName'", TextView.class);
        target.activityMatchingResultCpUserGender = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_cp_user_gender, "field 'activityMatchingResultCpUserGender'", ImageView.class);
        target.activityMatchingResultCpUserRemark = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_cp_user_remark, "field 'activityMatchingResultCpUserRemark'", TextView.class);
        target.activityMatchingResultTime = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_time, "field 'activityMatchingResultTime'", TextView.class);
        target.activityMatchingResultSignIn2 = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_sign_in_2, "field 'activityMatchingResultSignIn2'", TextView.class);
        target.activityMatchingResultSignIn1 = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_sign_in_1, "field 'activityMatchingResultSignIn1'", TextView.class);
        target.activityMatchingResultSignIn = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_sign_in, "field 'activityMatchingResultSignIn'", LinearLayout.class);
        target.activityMatchingResultGiveUp = Utils.findRequiredViewAsType(source, R.id.activity_matching_result_give_up, "field 'activityMatchingResultGiveUp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_matching_result_back, "method 'onViewClicked'");
        activityMatchingResultBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one, so a fast double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMatchingResultValue = null;
        target.activityMatchingResultStatus = null;
        target.activityMatchingResultCpUserAvatar = null;
        target.activityMatchingResultCpUserName = null;
        target.activityMatchingResultCpUserGender = null;
        target.activityMatchingResultCpUserRemark = null;
        target.activityMatchingResultTime = null;
        target.activityMatchingResultSignIn2 = null;
        target.activityMatchingResultSignIn1 = null;
        target.activityMatchingResultSignIn = null;
        target.activityMatchingResultGiveUp = null;

        // Removing the listener drops the view's link back to the activity through the anonymous
        // listener.
        activityMatchingResultBackView.setOnClickListener(null);
        activityMatchingResultBackView = null;


    }
}
