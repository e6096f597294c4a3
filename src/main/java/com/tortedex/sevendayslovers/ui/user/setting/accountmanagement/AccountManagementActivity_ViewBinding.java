/*
 * Binds the account screen's toolbar, five TextViews and two LinearLayouts, and attaches a
 * debounced listener to seven layouts that hands the tapped view to target.onViewClicked. One
 * layout, accountManagementHuaweiLayout, is both a target field and a click source, so it is found
 * once, cast for the field and kept untyped here for its listener. unbind() nulls all eight
 * fields, then removes the seven listeners through this object's own references.
 */
package com.tortedex.sevendayslovers.ui.user.setting.accountmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds AccountManagementActivity's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class AccountManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() relies on null here to refuse a second
   * run.
   */
  private AccountManagementActivity target;

  /**
   * The seven click sources; of these, only the view in accountManagementHuaweiLayoutView is also
   * stored on the target.
   */
  private View accountManagementPhoneLayoutView;
  private View accountManagementWeixinLayoutView;
  private View accountManagementQqLayoutView;
  private View accountManagementSinaLayoutView;
  private View accountManagementUpdatapasswordLayoutView;
  private View accountManagementHuaweiLayoutView;
  private View accountManagementSignoutLayoutView;

  /**
   * Decor-view source, so call it after the content view is set or the first lookup throws.
   */
  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // type does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.accountManagementPhone = Utils.findRequiredViewAsType(source, R.id.account_management_phone, "field 'accountManagementPhone'", TextView.class);
    target.accountManagementWeixin = Utils.findRequiredViewAsType(source, R.id.account_management_weixin, "field 'accountManagementWeixin'", TextView.class);
    target.accountManagementQq = Utils.findRequiredViewAsType(source, R.id.account_management_qq, "field 'accountManagementQq'", TextView.class);
    target.accountManagementSina = Utils.findRequiredViewAsType(source, R.id.account_management_sina, "field 'accountManagementSina'", TextView.class);
    target.accountManagementHuawei = Utils.findRequiredViewAsType(source, R.id.account_management_huawei, "field 'accountManagementHuawei'", TextView.class);
    // Combined description, so a missing id reports both the field and the click method that
    // depend on this layout.
    view = Utils.findRequiredView(source, R.id.account_management_huawei_layout, "field 'accountManagementHuaweiLayout' and method 'onViewClicked'");
    // castView throws IllegalStateException if the layout is not a LinearLayout; the field gets
    // the typed reference, and the next line keeps the same view for the listener.
    target.accountManagementHuaweiLayout = Utils.castView(view, R.id.account_management_huawei_layout, "field 'accountManagementHuaweiLayout'", LinearLayout.class);
    accountManagementHuaweiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the other six; the view passed in is what distinguishes this layout.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; if this lookup throws, the earlier fields and the first listener are
    // already in place on the target.
    target.accountManagementHuaweiLine = Utils.findRequiredViewAsType(source, R.id.account_management_huawei_line, "field 'accountManagementHuaweiLine'", LinearLayout.class);
    // This and the five layouts after it get listeners but no target field.
    view = Utils.findRequiredView(source, R.id.account_management_phone_layout, "method 'onViewClicked'");
    accountManagementPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_weixin_layout, "method 'onViewClicked'");
    accountManagementWeixinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_qq_layout, "method 'onViewClicked'");
    accountManagementQqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_sina_layout, "method 'onViewClicked'");
    accountManagementSinaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_updatapassword_layout, "method 'onViewClicked'");
    accountManagementUpdatapasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_signout_layout, "method 'onViewClicked'");
    accountManagementSignoutLayoutView = view;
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
    AccountManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call throws at the check above instead of failing on layout
    // fields that are already null.
    this.target = null;

    // All eight fields are nulled here, including the layout that also has a listener; that
    // listener is removed separately below.
    target.toolbar = null;
    target.accountManagementPhone = null;
    target.accountManagementWeixin = null;
    target.accountManagementQq = null;
    target.accountManagementSina = null;
    target.accountManagementHuawei = null;
    target.accountManagementHuaweiLayout = null;
    target.accountManagementHuaweiLine = null;

    // Each listener captured the activity, so detaching all seven stops taps from reaching it
    // after unbind().
    accountManagementPhoneLayoutView.setOnClickListener(null);
    accountManagementPhoneLayoutView = null;
    accountManagementWeixinLayoutView.setOnClickListener(null);
    accountManagementWeixinLayoutView = null;
    accountManagementQqLayoutView.setOnClickListener(null);
    accountManagementQqLayoutView = null;
    accountManagementSinaLayoutView.setOnClickListener(null);
    accountManagementSinaLayoutView = null;
    accountManagementUpdatapasswordLayoutView.setOnClickListener(null);
    accountManagementUpdatapasswordLayoutView = null;
    // Detached sixth though it was bound first; the order has no effect, since the listeners do
    // not depend on one another.
    accountManagementHuaweiLayoutView.setOnClickListener(null);
    accountManagementHuaweiLayoutView = null;
    accountManagementSignoutLayoutView.setOnClickListener(null);
    accountManagementSignoutLayoutView = null;
  }
}
