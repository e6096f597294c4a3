/*
 * Looks up the toolbar, list, side bar, dialog text and invite text under the activity's window,
 * and wires the invite text to call target.onViewClicked() with no argument. The invite view is
 * both a field and a click source, so it is found once and stored twice: on the target, typed as
 * TextView, and here, for unbind() to detach.
 */
package com.tortedex.sevendayslovers.ui.user.invitefriend.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.SideBar;

/**
 * Binds AddressBookListActivity's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class AddressBookListActivity_ViewBinding implements Unbinder {
  private AddressBookListActivity target;

  private View addressbookInviteView;

  @UiThread
  public AddressBookListActivity_ViewBinding(AddressBookListActivity target) {
    // Uses the decor view as the source, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookListActivity_ViewBinding(final AddressBookListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.addressbookList = Utils.findRequiredViewAsType(source, R.id.addressbook_list, "field 'addressbookList'", RecyclerView.class);
    target.addressbookSidrbar = Utils.findRequiredViewAsType(source, R.id.addressbook_sidrbar, "field 'addressbookSidrbar'", SideBar.class);
    target.addressbookDialog = Utils.findRequiredViewAsType(source, R.id.addressbook_dialog, "field 'addressbookDialog'", TextView.class);
    // One lookup with a combined description, so a missing id reports both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.addressbook_invite, "field 'addressbookInvite' and method 'onViewClicked'");
    // castView checks the view against TextView for the field and throws IllegalStateException on
    // a mismatch; the untyped view is kept below for the listener.
    target.addressbookInvite = Utils.castView(view, R.id.addressbook_invite, "field 'addressbookInvite'", TextView.class);
    addressbookInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since only one view is wired to this handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressbookList = null;
    target.addressbookSidrbar = null;
    target.addressbookDialog = null;
    target.addressbookInvite = null;

    // The target's field was nulled above; this object's own reference is the one used to take the
    // listener off.
    addressbookInviteView.setOnClickListener(null);
    addressbookInviteView = null;
  }
}
