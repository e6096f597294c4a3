/*
 * Wires ApplyDetailActivity to its layout, filling eight typed fields. The avatar, accept and
 * reject views also get click listeners, and all three call onViewClicked(View) with the tapped
 * view, so the activity can tell them apart only by that argument. The binder keeps its own
 * references to those three views so unbind() can detach the listeners after it has nulled the
 * activity's fields.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend.applylist.applydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds ApplyDetailActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class ApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor. unbind() nulls it and treats an already-null value as a repeat
   * call.
   */
  private ApplyDetailActivity target;

  /**
   * The three clickable views, held here because unbind() clears the matching activity fields
   * before it removes the listeners.
   */
  private View applyDetailRejectView;
  private View applyDetailAcceptView;
  private View applyDetailAvatarView;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // An activity binds against its window's decor view, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // Looked up as a plain View, then cast to RoundedImageView. The one reference becomes both the
    // field and the listener's host.
    view = Utils.findRequiredView(source, R.id.apply_detail_avatar, "field 'applyDetailAvatar' and method 'onViewClicked'");
    target.applyDetailAvatar = Utils.castView(view, R.id.apply_detail_avatar, "field 'applyDetailAvatar'", RoundedImageView.class);
    applyDetailAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The avatar, accept and reject taps all arrive here, so the activity must branch on the
        // passed view.
        target.onViewClicked(p0);
      }
    });
    // The name, gender, remark and message views are display-only and get no click handler.
    target.applyDetailName = Utils.findRequiredViewAsType(source, R.id.apply_detail_name, "field 'applyDetailName'", TextView.class);
    target.applyDetailGender = Utils.findRequiredViewAsType(source, R.id.apply_detail_gender, "field 'applyDetailGender'", ImageView.class);
    target.applyDetailRemark = Utils.findRequiredViewAsType(source, R.id.apply_detail_remark, "field 'applyDetailRemark'", TextView.class);
    target.applyDetailMsg = Utils.findRequiredViewAsType(source, R.id.apply_detail_msg, "field 'applyDetailMsg'", TextView.class);
    // Accept and reject follow the same pattern as the avatar. A layout missing either one makes
    // construction throw.
    view = Utils.findRequiredView(source, R.id.apply_detail_accept, "field 'applyDetailAccept' and method 'onViewClicked'");
    target.applyDetailAccept = Utils.castView(view, R.id.apply_detail_accept, "field 'applyDetailAccept'", TextView.class);
    applyDetailAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_detail_reject, "field 'applyDetailReject' and method 'onViewClicked'");
    target.applyDetailReject = Utils.castView(view, R.id.apply_detail_reject, "field 'applyDetailReject'", TextView.class);
    applyDetailRejectView = view;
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
    ApplyDetailActivity target = this.target;
    // A second unbind() throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.applyDetailAvatar = null;
    target.applyDetailName = null;
    target.applyDetailGender = null;
    target.applyDetailRemark = null;
    target.applyDetailMsg = null;
    target.applyDetailAccept = null;
    target.applyDetailReject = null;

    // Listeners are removed in the reverse of binding order. Each view is independent, so the
    // order has no effect.
    applyDetailRejectView.setOnClickListener(null);
    applyDetailRejectView = null;
    applyDetailAcceptView.setOnClickListener(null);
    applyDetailAcceptView = null;
    applyDetailAvatarView.setOnClickListener(null);
    applyDetailAvatarView = null;
  }
}
