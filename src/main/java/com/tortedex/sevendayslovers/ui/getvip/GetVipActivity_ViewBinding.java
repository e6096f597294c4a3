/*
 * Connects GetVipActivity to its layout. The constructor fills fourteen activity fields from the
 * source view. It routes taps on the getvip_input_invite, getvip_getinvite and getvip_againlook
 * views through debounced listeners to the activity's onViewClicked, passing the tapped view.
 * Those three views are held here so unbind can remove their listeners after it has nulled the
 * fourteen fields.
 */
package com.tortedex.sevendayslovers.ui.getvip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds GetVipActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class GetVipActivity_ViewBinding implements Unbinder {
  private GetVipActivity target;

  /**
   * Declared in a different order from the bindings, which does no harm: each reference is set
   * once in the constructor and released once in unbind.
   */
  private View getvipAgainlookView;
  private View getvipInputInviteView;
  private View getvipGetinviteView;

  @UiThread
  public GetVipActivity_ViewBinding(GetVipActivity target) {
    // Requires the content view to be set, as the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVipActivity_ViewBinding(final GetVipActivity target, View source) {
    this.target = target;

    View view;
    // Bindings run in order: if a lookup throws, the fields after it stay unset and the later
    // listeners are never attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.getvipRecycler = Utils.findRequiredViewAsType(source, R.id.getvip_recycler, "field 'getvipRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.getvip_input_invite, "field 'getvipInputInvite' and method 'onViewClicked'");
    target.getvipInputInvite = Utils.castView(view, R.id.getvip_input_invite, "field 'getvipInputInvite'", TextView.class);
    getvipInputInviteView = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getvipInviteCode = Utils.findRequiredViewAsType(source, R.id.getvip_invite_code, "field 'getvipInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getvip_getinvite, "field 'getvipGetinvite' and method 'onViewClicked'");
    target.getvipGetinvite = Utils.castView(view, R.id.getvip_getinvite, "field 'getvipGetinvite'", TextView.class);
    getvipGetinviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine lookups attach no listener and are only nulled in unbind.
    target.getvipRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.getvip_recycler_layout, "field 'getvipRecyclerLayout'", LinearLayout.class);
    target.getvipRecyclerNo = Utils.findRequiredViewAsType(source, R.id.getvip_recycler_no, "field 'getvipRecyclerNo'", TextView.class);
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    // Typed as RoundedImageView, so the layout must use that class or a subclass, or the cast
    // fails at bind time.
    target.shapeInviteAvatar = Utils.findRequiredViewAsType(source, R.id.shape_invite_avatar, "field 'shapeInviteAvatar'", RoundedImageView.class);
    target.shapeInviteCode = Utils.findRequiredViewAsType(source, R.id.shape_invite_code, "field 'shapeInviteCode'", TextView.class);
    target.shapeInviteCode2 = Utils.findRequiredViewAsType(source, R.id.shape_invite_code_2, "field 'shapeInviteCode2'", ImageView.class);
    target.shapeInviteUid = Utils.findRequiredViewAsType(source, R.id.shape_invite_uid, "field 'shapeInviteUid'", TextView.class);
    target.shapeInviteNick = Utils.findRequiredViewAsType(source, R.id.shape_invite_nick, "field 'shapeInviteNick'", TextView.class);
    target.shapeInviteLayout = Utils.findRequiredViewAsType(source, R.id.shape_invite_layout, "field 'shapeInviteLayout'", LinearLayout.class);
    // Click-only: the activity has no field for this view, so only the listener reference here
    // reaches it.
    view = Utils.findRequiredView(source, R.id.getvip_againlook, "method 'onViewClicked'");
    getvipAgainlookView = view;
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
    GetVipActivity target = this.target;
    // Throws on a repeated call; the listener views below are already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.getvipRecycler = null;
    target.getvipInputInvite = null;
    target.getvipInviteCode = null;
    target.getvipGetinvite = null;
    target.getvipRecyclerLayout = null;
    target.getvipRecyclerNo = null;
    target.avi_layout = null;
    target.shapeInviteAvatar = null;
    target.shapeInviteCode = null;
    target.shapeInviteCode2 = null;
    target.shapeInviteUid = null;
    target.shapeInviteNick = null;
    target.shapeInviteLayout = null;

    // Listeners are removed for all three clicked views, including the one with no activity field.
    getvipAgainlookView.setOnClickListener(null);
    getvipAgainlookView = null;
    getvipInputInviteView.setOnClickListener(null);
    getvipInputInviteView = null;
    getvipGetinviteView.setOnClickListener(null);
    getvipGetinviteView = null;
  }
}
