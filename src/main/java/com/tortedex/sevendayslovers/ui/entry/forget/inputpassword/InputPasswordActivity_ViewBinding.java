package com.tortedex.sevendayslovers.ui.entry.forget.inputpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InputPasswordActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class InputPasswordActivity_ViewBinding implements Unbinder {
  private InputPasswordActivity target;

  /**
   * These are saved so unbind() can still reach the clickable views after the target's own fields
   * are set to null.
   */
  private View forgetInputpasswordPasswordShowView;
  private View forgetInputpasswordSubmitView;

  @UiThread
  public InputPasswordActivity_ViewBinding(InputPasswordActivity target) {
    // Lookups search the window's decor view, so every id must already be present in the installed
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPasswordActivity_ViewBinding(final InputPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.forgetInputpassword = Utils.findRequiredViewAsType(source, R.id.forget_inputpassword, "field 'forgetInputpassword'", EditText.class);
    // The password-show view must be an ImageView. castView reports a mismatch as
    // IllegalStateException naming forgetInputpasswordPasswordShow.
    view = Utils.findRequiredView(source, R.id.forget_inputpassword_password_show, "field 'forgetInputpasswordPasswordShow' and method 'onViewClicked'");
    target.forgetInputpasswordPasswordShow = Utils.castView(view, R.id.forget_inputpassword_password_show, "field 'forgetInputpasswordPasswordShow'", ImageView.class);
    forgetInputpasswordPasswordShowView = view;
    // DebouncingOnClickListener ignores a click that comes before it re-enables itself, so a
    // double tap on this image calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit tap goes to the same onViewClicked(View) handler as the show-password tap, and
    // the passed view separates the two.
    view = Utils.findRequiredView(source, R.id.forget_inputpassword_submit, "field 'forgetInputpasswordSubmit' and method 'onViewClicked'");
    target.forgetInputpasswordSubmit = Utils.castView(view, R.id.forget_inputpassword_submit, "field 'forgetInputpasswordSubmit'", TextView.class);
    forgetInputpasswordSubmitView = view;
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
    InputPasswordActivity target = this.target;
    // Because this.target is cleared just below, calling unbind() a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.forgetInputpassword = null;
    target.forgetInputpasswordPasswordShow = null;
    target.forgetInputpasswordSubmit = null;

    // Removing the listeners drops their captured reference to the activity held by each view.
    forgetInputpasswordPasswordShowView.setOnClickListener(null);
    forgetInputpasswordPasswordShowView = null;
    forgetInputpasswordSubmitView.setOnClickListener(null);
    forgetInputpasswordSubmitView = null;
  }
}
