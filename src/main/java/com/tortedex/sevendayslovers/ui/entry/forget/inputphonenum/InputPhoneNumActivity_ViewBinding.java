package com.tortedex.sevendayslovers.ui.entry.forget.inputphonenum;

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
 * Binds InputPhoneNumActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class InputPhoneNumActivity_ViewBinding implements Unbinder {
  private InputPhoneNumActivity target;

  /**
   * These keep the two clickable views after the activity's fields are nulled, because listener
   * removal happens afterwards.
   */
  private View forgetInputphonenumClearView;
  private View forgetInputphonenumSubmitView;

  @UiThread
  public InputPhoneNumActivity_ViewBinding(InputPhoneNumActivity target) {
    // The root is the decor view, so the layout containing these ids must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPhoneNumActivity_ViewBinding(final InputPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.forgetInputphonenum = Utils.findRequiredViewAsType(source, R.id.forget_inputphonenum, "field 'forgetInputphonenum'", EditText.class);
    // The clear view is cast to ImageView, and any other class under this id fails with an
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.forget_inputphonenum_clear, "field 'forgetInputphonenumClear' and method 'onViewClicked'");
    target.forgetInputphonenumClear = Utils.castView(view, R.id.forget_inputphonenum_clear, "field 'forgetInputphonenumClear'", ImageView.class);
    forgetInputphonenumClearView = view;
    // The listener holds the final target, not this.target, so clearing the field alone would not
    // release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clear and submit share one handler, and the argument is the only way to distinguish them.
    view = Utils.findRequiredView(source, R.id.forget_inputphonenum_submit, "field 'forgetInputphonenumSubmit' and method 'onViewClicked'");
    target.forgetInputphonenumSubmit = Utils.castView(view, R.id.forget_inputphonenum_submit, "field 'forgetInputphonenumSubmit'", TextView.class);
    forgetInputphonenumSubmitView = view;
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
    InputPhoneNumActivity target = this.target;
    // A second unbind() throws here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.forgetInputphonenum = null;
    target.forgetInputphonenumClear = null;
    target.forgetInputphonenumSubmit = null;

    // Each view's listener is cleared before its holder field is nulled. The reverse order would
    // lose the reference needed for removal.
    forgetInputphonenumClearView.setOnClickListener(null);
    forgetInputphonenumClearView = null;
    forgetInputphonenumSubmitView.setOnClickListener(null);
    forgetInputphonenumSubmitView = null;
  }
}
