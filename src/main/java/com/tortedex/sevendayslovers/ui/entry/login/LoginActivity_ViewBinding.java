package com.tortedex.sevendayslovers.ui.entry.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds LoginActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * There is one holder per view with a listener, nine in all. The declaration order differs from
   * the binding order, and only unbind() reads these fields.
   */
  private View loginAgreeTextView;
  private View loginPhoneClearView;
  private View loginPasswordClearView;
  private View loginPasswordShowView;
  private View loginSubmitView;
  private View loginRegisterTextView;
  private View loginQqView;
  private View loginWxView;
  private View loginHuaweiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so setContentView must already have installed the login
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    // findRequiredView keeps the uncast View for the listener and the stored field, and castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'loginPhoneClear' and method 'onViewClicked'");
    target.loginPhoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'loginPhoneClear'", ImageView.class);
    loginPhoneClearView = view;
    // Every listener in this constructor passes p0 to the same onViewClicked(View). The handler
    // sees nine possible sources and can only tell them apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_password_clear, "field 'loginPasswordClear' and method 'onViewClicked'");
    target.loginPasswordClear = Utils.castView(view, R.id.login_password_clear, "field 'loginPasswordClear'", ImageView.class);
    loginPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_show, "field 'loginPasswordShow' and method 'onViewClicked'");
    target.loginPasswordShow = Utils.castView(view, R.id.login_password_show, "field 'loginPasswordShow'", ImageView.class);
    loginPasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", TextView.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_huawei is bound after submit, although loginHuaweiView is declared last. This field
    // name keeps the underscore style of the layout id.
    view = Utils.findRequiredView(source, R.id.login_huawei, "field 'login_huawei' and method 'onViewClicked'");
    target.login_huawei = Utils.castView(view, R.id.login_huawei, "field 'login_huawei'", LinearLayout.class);
    loginHuaweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // avi_layout is a plain lookup with no listener, so unbind() only nulls the activity field.
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    // The description names only the method, because this view has no activity field. It is kept
    // solely in loginAgreeTextView, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.login_agree_text, "method 'onViewClicked'");
    loginAgreeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register, qq and wx views below follow the same pattern: they are click-only and have no
    // field on LoginActivity.
    view = Utils.findRequiredView(source, R.id.login_register_text, "method 'onViewClicked'");
    loginRegisterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
    loginWxView = view;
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
    LoginActivity target = this.target;
    // After the first call this.target is null, so a second unbind() throws here before reaching
    // the view fields, which would otherwise be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nine activity fields are nulled, which covers every view that has a field. The four
    // click-only views are reached only through the holder fields below.
    target.toolbar = null;
    target.loginPhone = null;
    target.loginPhoneClear = null;
    target.loginPassword = null;
    target.loginPasswordClear = null;
    target.loginPasswordShow = null;
    target.loginSubmit = null;
    target.login_huawei = null;
    target.avi_layout = null;

    // All nine listeners are removed. Each one captures the activity, so any left in place would
    // keep it reachable from its view.
    loginAgreeTextView.setOnClickListener(null);
    loginAgreeTextView = null;
    loginPhoneClearView.setOnClickListener(null);
    loginPhoneClearView = null;
    loginPasswordClearView.setOnClickListener(null);
    loginPasswordClearView = null;
    loginPasswordShowView.setOnClickListener(null);
    loginPasswordShowView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    loginRegisterTextView.setOnClickListener(null);
    loginRegisterTextView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginHuaweiView.setOnClickListener(null);
    loginHuaweiView = null;
  }
}
