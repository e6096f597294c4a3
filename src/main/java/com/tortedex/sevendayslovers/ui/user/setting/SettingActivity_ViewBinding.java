/*
 * Binds the toolbar, a Switch and two value TextViews on the settings activity, then gives seven
 * tappable rows a debounced listener that passes the tapped view to target.onViewClicked. The rows
 * are stored here so that unbind() can remove their listeners. The Switch is bound as a field
 * only, and this class attaches no listener to it.
 */
package com.tortedex.sevendayslovers.ui.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds SettingActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind() nulls it first and treats null as the sign that it already
   * ran.
   */
  private SettingActivity target;

  /**
   * Seven click sources, one per row; none of them is also a field on the target.
   */
  private View settingAccountManagementView;
  private View settingBlackLayoutView;
  private View settingCleanLayoutView;
  private View settingAboutLayoutView;
  private View settingHelpLayoutView;
  private View settingPushLayoutView;
  private View settingLogoutLayoutView;

  /**
   * Takes the activity's decor view as the source, so call it only once the content view is in
   * place.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.settingCleanValue = Utils.findRequiredViewAsType(source, R.id.setting_clean_value, "field 'settingCleanValue'", TextView.class);
    // Bound as a field only; the click listener goes on the row bound further down, not on the
    // Switch.
    target.settingPushSwitch = Utils.findRequiredViewAsType(source, R.id.setting_push_switch, "field 'settingPushSwitch'", Switch.class);
    target.settingVersionValue = Utils.findRequiredViewAsType(source, R.id.setting_version_value, "field 'settingVersionValue'", TextView.class);
    // If a lookup throws from here on, the four fields above are already set and the activity is
    // left partly bound.
    view = Utils.findRequiredView(source, R.id.setting_account_management, "method 'onViewClicked'");
    settingAccountManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all seven rows, and the view passed in is what tells them apart. The
        // debounce ignores a second tap that arrives before the main thread re-enables clicks.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_black_layout, "method 'onViewClicked'");
    settingBlackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean_layout, "method 'onViewClicked'");
    settingCleanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onViewClicked'");
    settingAboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help_layout, "method 'onViewClicked'");
    settingHelpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push_layout, "method 'onViewClicked'");
    settingPushLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_layout, "method 'onViewClicked'");
    settingLogoutLayoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call stops at the check above instead of calling into row fields
    // that are already null.
    this.target = null;

    target.toolbar = null;
    target.settingCleanValue = null;
    target.settingPushSwitch = null;
    target.settingVersionValue = null;

    // Each row's listener captured the activity; removing it ends that link, so a tap after
    // unbind() calls nothing.
    settingAccountManagementView.setOnClickListener(null);
    settingAccountManagementView = null;
    settingBlackLayoutView.setOnClickListener(null);
    settingBlackLayoutView = null;
    settingCleanLayoutView.setOnClickListener(null);
    settingCleanLayoutView = null;
    settingAboutLayoutView.setOnClickListener(null);
    settingAboutLayoutView = null;
    settingHelpLayoutView.setOnClickListener(null);
    settingHelpLayoutView = null;
    settingPushLayoutView.setOnClickListener(null);
    settingPushLayoutView = null;
    settingLogoutLayoutView.setOnClickListener(null);
    settingLogoutLayoutView = null;
  }
}
