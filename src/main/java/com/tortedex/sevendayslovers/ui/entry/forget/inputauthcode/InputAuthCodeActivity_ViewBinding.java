package com.tortedex.sevendayslovers.ui.entry.forget.inputauthcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InputAuthCodeActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class InputAuthCodeActivity_ViewBinding implements Unbinder {
  private InputAuthCodeActivity target;

  /**
   * These hold the two clickable views so their listeners can be removed after the activity's
   * fields are cleared.
   */
  private View forgetInputauthcodeSubmitView;
  private View forgetInputauthcodeTextView;

  @UiThread
  public InputAuthCodeActivity_ViewBinding(InputAuthCodeActivity target) {
    // The decor view is the root, so this constructor belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAuthCodeActivity_ViewBinding(final InputAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.forgetInputauthcode = Utils.findRequiredViewAsType(source, R.id.forget_inputauthcode, "field 'forgetInputauthcode'", EditText.class);
    // Both clickable views share one handler, and the view argument is the only thing that tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.forget_inputauthcode_text, "field 'forgetInputauthcodeText' and method 'onViewClicked'");
    target.forgetInputauthcodeText = Utils.castView(view, R.id.forget_inputauthcode_text, "field 'forgetInputauthcodeText'", TextView.class);
    forgetInputauthcodeTextView = view;
    // The anonymous listener refers to the final target parameter, so it keeps the activity alive
    // until unbind() replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_inputauthcode_submit, "field 'forgetInputauthcodeSubmit' and method 'onViewClicked'");
    target.forgetInputauthcodeSubmit = Utils.castView(view, R.id.forget_inputauthcode_submit, "field 'forgetInputauthcodeSubmit'", TextView.class);
    forgetInputauthcodeSubmitView = view;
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
    InputAuthCodeActivity target = this.target;
    // A repeated unbind() stops here with IllegalStateException rather than touching the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.forgetInputauthcode = null;
    target.forgetInputauthcodeText = null;
    target.forgetInputauthcodeSubmit = null;

    // Both listeners are removed, because either one alone would still hold a reference to the
    // activity.
    forgetInputauthcodeSubmitView.setOnClickListener(null);
    forgetInputauthcodeSubmitView = null;
    forgetInputauthcodeTextView.setOnClickListener(null);
    forgetInputauthcodeTextView = null;
  }
}
