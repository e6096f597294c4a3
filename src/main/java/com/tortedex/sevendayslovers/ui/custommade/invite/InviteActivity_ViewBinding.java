/*
 * Looks up the views InviteActivity needs under one root view and assigns them to the activity's
 * fields. Taps on the submit view go to the activity's no-argument onViewClicked(), so that
 * handler cannot tell which view was tapped. The constructor has to run after the layout exists,
 * and unbind() detaches the listener through the view kept in custommadeInviteSubmitView.
 */
package com.tortedex.sevendayslovers.ui.custommade.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InviteActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Keeps the submit view apart from the target's field, so unbind() can still reach it to remove
   * the listener after the target reference has been dropped.
   */
  private View custommadeInviteSubmitView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run. Otherwise
    // the required lookups throw IllegalStateException naming the missing field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.custommadeInviteCode = Utils.findRequiredViewAsType(source, R.id.custommade_invite_code, "field 'custommadeInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custommade_invite_submit, "field 'custommadeInviteSubmit' and method 'onViewClicked'");
    target.custommadeInviteSubmit = Utils.castView(view, R.id.custommade_invite_submit, "field 'custommadeInviteSubmit'", TextView.class);
    custommadeInviteSubmitView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps the
    // activity reachable until unbind() clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.custommadeInviteCode = null;
    target.custommadeInviteSubmit = null;

    custommadeInviteSubmitView.setOnClickListener(null);
    custommadeInviteSubmitView = null;
  }
}
