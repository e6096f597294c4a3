/*
 * Wires BasicsFragment to the views of its inflated root. It stores twelve display views on the
 * fragment: the avatar image, the scroll container, and ten text views for profile and contact
 * values. It attaches one click handler to each of nine row layouts, all calling onViewClicked
 * with the tapped row. There is only a (target, source) constructor, so the fragment supplies its
 * own root, and the row views are held here so unbind() can detach their listeners.
 */
package com.tortedex.sevendayslovers.ui.user.edit.basics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds BasicsFragment's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class BasicsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind(), which is what makes a repeated unbind()
   * throw.
   */
  private BasicsFragment target;

  /**
   * Row layouts whose listeners capture the fragment; they are kept only so unbind() can remove
   * those listeners.
   */
  private View basiceAvatarLayoutView;
  private View basiceNickLayoutView;
  private View basiceBirthdayLayoutView;
  private View basiceCityLayoutView;
  private View basiceSelfInfoLayoutView;
  private View basiceOtherInfoLayoutView;
  /**
   * These contact rows use the same ids as ContactInformationFragment's rows. Every lookup is
   * scoped to this fragment's source view, so both fragments can bind their own copies inside the
   * same activity.
   */
  private View fragmentContactInformationEditPhoneView;
  private View fragmentContactInformationEditWxView;
  private View fragmentContactInformationEditQqView;

  @UiThread
  public BasicsFragment_ViewBinding(final BasicsFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views get fields but no listener. findRequiredViewAsType throws if an id is
    // missing or the view is not the stated class, so a layout change fails at bind time.
    target.basiceAvatar = Utils.findRequiredViewAsType(source, R.id.basice_avatar, "field 'basiceAvatar'", ImageView.class);
    target.basiceNick = Utils.findRequiredViewAsType(source, R.id.basice_nick, "field 'basiceNick'", TextView.class);
    // Uid and gender have no row listener below, so taps on them never reach onViewClicked.
    target.basiceUid = Utils.findRequiredViewAsType(source, R.id.basice_uid, "field 'basiceUid'", TextView.class);
    target.basiceGender = Utils.findRequiredViewAsType(source, R.id.basice_gender, "field 'basiceGender'", TextView.class);
    target.basiceBirthday = Utils.findRequiredViewAsType(source, R.id.basice_birthday, "field 'basiceBirthday'", TextView.class);
    target.basiceCity = Utils.findRequiredViewAsType(source, R.id.basice_city, "field 'basiceCity'", TextView.class);
    target.basiceSelfInfo = Utils.findRequiredViewAsType(source, R.id.basice_self_info, "field 'basiceSelfInfo'", TextView.class);
    target.basiceOtherInfo = Utils.findRequiredViewAsType(source, R.id.basice_other_info, "field 'basiceOtherInfo'", TextView.class);
    target.fragmentContactInformationEditPhoneValue = Utils.findRequiredViewAsType(source, R.id.fragment_contact_information_edit_phone_value, "field 'fragmentContactInformationEditPhoneValue'", TextView.class);
    target.fragmentContactInformationEditWxValue = Utils.findRequiredViewAsType(source, R.id.fragment_contact_information_edit_wx_value, "field 'fragmentContactInformationEditWxValue'", TextView.class);
    target.fragmentContactInformationEditQqValue = Utils.findRequiredViewAsType(source, R.id.fragment_contact_information_edit_qq_value, "field 'fragmentContactInformationEditQqValue'", TextView.class);
    // The scroll container is cast to NestedScrollView, so a layout using any other class for this
    // id fails here.
    target.basiceScroll = Utils.findRequiredViewAsType(source, R.id.basice_scroll, "field 'basiceScroll'", NestedScrollView.class);
    // Rows are bound only for their click handler, so the description names just the method, for
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.basice_avatar_layout, "method 'onViewClicked'");
    basiceAvatarLayoutView = view;
    // Every row uses the same debounced handler, so onViewClicked has only the passed view to tell
    // which of the nine rows was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_nick_layout, "method 'onViewClicked'");
    basiceNickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_birthday_layout, "method 'onViewClicked'");
    basiceBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_city_layout, "method 'onViewClicked'");
    basiceCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_self_info_layout, "method 'onViewClicked'");
    basiceSelfInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_other_info_layout, "method 'onViewClicked'");
    basiceOtherInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact rows route to the same onViewClicked as the profile rows above.
    view = Utils.findRequiredView(source, R.id.fragment_contact_information_edit_phone, "method 'onViewClicked'");
    fragmentContactInformationEditPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicsFragment target = this.target;
    // Checked before anything is cleared, so a second call fails with this message instead of a
    // NullPointerException on the row views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first and listeners removed after. Each listener reaches the fragment
    // through the final target captured in the constructor, so one left set would keep the
    // fragment reachable from its view.
    target.basiceAvatar = null;
    target.basiceNick = null;
    target.basiceUid = null;
    target.basiceGender = null;
    target.basiceBirthday = null;
    target.basiceCity = null;
    target.basiceSelfInfo = null;
    target.basiceOtherInfo = null;
    target.fragmentContactInformationEditPhoneValue = null;
    target.fragmentContactInformationEditWxValue = null;
    target.fragmentContactInformationEditQqValue = null;
    target.basiceScroll = null;

    basiceAvatarLayoutView.setOnClickListener(null);
    basiceAvatarLayoutView = null;
    basiceNickLayoutView.setOnClickListener(null);
    basiceNickLayoutView = null;
    basiceBirthdayLayoutView.setOnClickListener(null);
    basiceBirthdayLayoutView = null;
    basiceCityLayoutView.setOnClickListener(null);
    basiceCityLayoutView = null;
    basiceSelfInfoLayoutView.setOnClickListener(null);
    basiceSelfInfoLayoutView = null;
    basiceOtherInfoLayoutView.setOnClickListener(null);
    basiceOtherInfoLayoutView = null;
    fragmentContactInformationEditPhoneView.setOnClickListener(null);
    fragmentContactInformationEditPhoneView = null;
    fragmentContactInformationEditWxView.setOnClickListener(null);
    fragmentContactInformationEditWxView = null;
    fragmentContactInformationEditQqView.setOnClickListener(null);
    fragmentContactInformationEditQqView = null;
  }
}
