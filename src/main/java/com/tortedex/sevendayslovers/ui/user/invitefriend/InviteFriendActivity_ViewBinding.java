/*
 * Fills the activity's invite-code TextView and toolbar fields, then attaches a debounced listener
 * to each of five tappable views, all routing to target.onViewClicked with the tapped view. The
 * five views are kept only in this object, so that unbind() can remove exactly the listeners it
 * added after clearing the two fields.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InviteFriendActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View myselfInviteFriendWxView;
  private View myselfInviteFriendQqView;
  private View myselfInviteFriendAddressbookView;
  private View myselfInviteInputView;
  private View myselfInviteMyinviteView;

  /**
   * Binds against the activity's whole window, so it must run after the content view is set;
   * before that, the ids below are not in the tree and the first lookup throws.
   */
  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Fields come first; if a lookup throws here, no listener has been attached yet.
    target.myselfInviteCode = Utils.findRequiredViewAsType(source, R.id.myself_invite_code, "field 'myselfInviteCode'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // Like the four that follow, this view gets a listener but no target field, which is why its
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.myself_invite_friend_wx, "method 'onViewClicked'");
    myselfInviteFriendWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets one onViewClicked handle all five taps and tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_invite_friend_qq, "method 'onViewClicked'");
    myselfInviteFriendQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_invite_friend_addressbook, "method 'onViewClicked'");
    myselfInviteFriendAddressbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_invite_input, "method 'onViewClicked'");
    myselfInviteInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_invite_myinvite, "method 'onViewClicked'");
    myselfInviteMyinviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the two fields, then detaches the five listeners, so after this call taps on those views
   * no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myselfInviteCode = null;
    target.toolbar = null;

    myselfInviteFriendWxView.setOnClickListener(null);
    myselfInviteFriendWxView = null;
    myselfInviteFriendQqView.setOnClickListener(null);
    myselfInviteFriendQqView = null;
    myselfInviteFriendAddressbookView.setOnClickListener(null);
    myselfInviteFriendAddressbookView = null;
    myselfInviteInputView.setOnClickListener(null);
    myselfInviteInputView = null;
    myselfInviteMyinviteView.setOnClickListener(null);
    myselfInviteMyinviteView = null;
  }
}
