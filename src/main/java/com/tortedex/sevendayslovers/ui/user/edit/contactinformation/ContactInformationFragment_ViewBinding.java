/*
 * Connects ContactInformationFragment to its root view. Three value text views (qq, wx and phone)
 * are stored on the fragment, and the three matching rows forward taps to onViewClicked through
 * debounced listeners. The rows are kept here only for unbind(), which nulls the value fields,
 * removes each listener and clears target, so a second call throws.
 */
package com.tortedex.sevendayslovers.ui.user.edit.contactinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds ContactInformationFragment's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class ContactInformationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check at the top of unbind() relies on it.
   */
  private ContactInformationFragment target;

  /**
   * Kept only so unbind() can clear their listeners, which capture the fragment.
   */
  private View fragmentContactInformationEditWxView;
  private View fragmentContactInformationEditQqView;
  private View fragmentContactInformationEditPhoneView;

  @UiThread
  public ContactInformationFragment_ViewBinding(final ContactInformationFragment target, View source) {
    this.target = target;

    View view;
    // Each value view must exist under source and be a TextView, or the constructor throws before
    // any listener is set.
    target.fragmentContactInformationEditQqValue = Utils.findRequiredViewAsType(source, R.id.fragment_contact_information_edit_qq_value, "field 'fragmentContactInformationEditQqValue'", TextView.class);
    target.fragmentContactInformationEditWxValue = Utils.findRequiredViewAsType(source, R.id.fragment_contact_information_edit_wx_value, "field 'fragmentContactInformationEditWxValue'", TextView.class);
    target.fragmentContactInformationEditPhoneValue = Utils.findRequiredViewAsType(source, R.id.fragment_contact_information_edit_phone_value, "field 'fragmentContactInformationEditPhoneValue'", TextView.class);
    // The rows get no field on the fragment; only their listener is bound. They share ids with the
    // contact rows in BasicsFragment's layout but are resolved within this fragment's own root.
    view = Utils.findRequiredView(source, R.id.fragment_contact_information_edit_wx, "method 'onViewClicked'");
    fragmentContactInformationEditWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_contact_information_edit_qq, "method 'onViewClicked'");
    fragmentContactInformationEditQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_contact_information_edit_phone, "method 'onViewClicked'");
    fragmentContactInformationEditPhoneView = view;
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
    ContactInformationFragment target = this.target;
    // A second call throws here instead of failing on the nulled row views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContactInformationEditQqValue = null;
    target.fragmentContactInformationEditWxValue = null;
    target.fragmentContactInformationEditPhoneValue = null;

    fragmentContactInformationEditWxView.setOnClickListener(null);
    fragmentContactInformationEditWxView = null;
    fragmentContactInformationEditQqView.setOnClickListener(null);
    fragmentContactInformationEditQqView = null;
    fragmentContactInformationEditPhoneView.setOnClickListener(null);
    fragmentContactInformationEditPhoneView = null;
  }
}
