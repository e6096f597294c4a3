/*
 * Fills InputPhoneNumActivity's toolbar, phone number box, clear icon, remark layout and submit
 * view fields. Clicks on the clear icon, the submit view and a login view are sent to
 * onViewClicked(View). The login view has no activity field and is held only here for unbind().
 * unbind() clears the five fields, removes the three listeners and throws if it has already run.
 */
package com.tortedex.sevendayslovers.ui.user.setting.updatebindphone.inputphonenum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InputPhoneNumActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class InputPhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private InputPhoneNumActivity target;

  private View registerInputphonenumClearView;
  private View registerInputphonenumSubmitView;
  /**
   * The only reference to the login view, kept so its listener can be removed.
   */
  private View registerInputphonenumLoginView;

  @UiThread
  public InputPhoneNumActivity_ViewBinding(InputPhoneNumActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPhoneNumActivity_ViewBinding(final InputPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, when the id is missing or the view
    // has another class. Earlier assignments stay in place.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.registerInputphonenum = Utils.findRequiredViewAsType(source, R.id.register_inputphonenum, "field 'registerInputphonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_inputphonenum_clear, "field 'registerInputphonenumClear' and method 'onViewClicked'");
    target.registerInputphonenumClear = Utils.castView(view, R.id.register_inputphonenum_clear, "field 'registerInputphonenumClear'", ImageView.class);
    registerInputphonenumClearView = view;
    // The debouncing listener ignores a click that follows another before its reset is posted on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark layout is bound between the clear icon and the submit view. A missing id here
    // leaves the clear icon's listener already attached.
    target.registerInputphonenumRemarkLayout = Utils.findRequiredViewAsType(source, R.id.register_inputphonenum_remark_layout, "field 'registerInputphonenumRemarkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_inputphonenum_submit, "field 'registerInputphonenumSubmit' and method 'onViewClicked'");
    target.registerInputphonenumSubmit = Utils.castView(view, R.id.register_inputphonenum_submit, "field 'registerInputphonenumSubmit'", TextView.class);
    registerInputphonenumSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for its click only, so it is not cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.register_inputphonenum_login, "method 'onViewClicked'");
    registerInputphonenumLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked(View), so the activity must tell the
        // views apart by id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPhoneNumActivity target = this.target;
    // Rejects a second unbind(), because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.registerInputphonenum = null;
    target.registerInputphonenumClear = null;
    target.registerInputphonenumRemarkLayout = null;
    target.registerInputphonenumSubmit = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which holds
    // the activity.
    registerInputphonenumClearView.setOnClickListener(null);
    registerInputphonenumClearView = null;
    registerInputphonenumSubmitView.setOnClickListener(null);
    registerInputphonenumSubmitView = null;
    registerInputphonenumLoginView.setOnClickListener(null);
    registerInputphonenumLoginView = null;
  }
}
