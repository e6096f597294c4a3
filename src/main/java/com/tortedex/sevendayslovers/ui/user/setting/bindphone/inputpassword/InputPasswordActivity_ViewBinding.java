/*
 * Connects the password screen's toolbar, password box, show icon, hint text and submit view to
 * the activity's fields. Clicks on the show icon, the submit view and a further text view are
 * routed to the activity's onViewClicked(View). All three clickable views are also kept here, so
 * unbind() can remove their listeners once it has cleared the five activity fields. target is
 * nulled by unbind(), and a later call throws instead of clearing twice.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputpassword;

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
  /**
   * Non-null only between construction and the first unbind().
   */
  private InputPasswordActivity target;

  private View registerInputpasswordShowView;
  private View registerInputpasswordSubmitView;
  /**
   * The activity has no field for the register_inputpassword_text view, so this is the only
   * reference that lets unbind() reach its listener.
   */
  private View registerInputpasswordTextView;

  @UiThread
  public InputPasswordActivity_ViewBinding(InputPasswordActivity target) {
    // Searches the whole window, which works only after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPasswordActivity_ViewBinding(final InputPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field. Lookups before it keep their assignments.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.registerInputpassword = Utils.findRequiredViewAsType(source, R.id.register_inputpassword, "field 'registerInputpassword'", EditText.class);
    // The untyped lookup followed by castView lets the same view both receive the listener and,
    // once checked as an ImageView, fill the field.
    view = Utils.findRequiredView(source, R.id.register_inputpassword_show, "field 'registerInputpasswordShow' and method 'onViewClicked'");
    target.registerInputpasswordShow = Utils.castView(view, R.id.register_inputpassword_show, "field 'registerInputpasswordShow'", ImageView.class);
    registerInputpasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerInputpasswordHint = Utils.findRequiredViewAsType(source, R.id.register_inputpassword_hint, "field 'registerInputpasswordHint'", TextView.class);
    // The view with id register_inputpassword_submit is stored in the activity field
    // registerInputphonenumSubmit, and the activity must declare a field of that name.
    view = Utils.findRequiredView(source, R.id.register_inputpassword_submit, "field 'registerInputphonenumSubmit' and method 'onViewClicked'");
    target.registerInputphonenumSubmit = Utils.castView(view, R.id.register_inputpassword_submit, "field 'registerInputphonenumSubmit'", TextView.class);
    registerInputpasswordSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for clicks only, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.register_inputpassword_text, "method 'onViewClicked'");
    registerInputpasswordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked(View), so the activity must branch on
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPasswordActivity target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.registerInputpassword = null;
    target.registerInputpasswordShow = null;
    target.registerInputpasswordHint = null;
    target.registerInputphonenumSubmit = null;

    // Listeners are removed through the references kept in this object, including the text view
    // that has no activity field.
    registerInputpasswordShowView.setOnClickListener(null);
    registerInputpasswordShowView = null;
    registerInputpasswordSubmitView.setOnClickListener(null);
    registerInputpasswordSubmitView = null;
    registerInputpasswordTextView.setOnClickListener(null);
    registerInputpasswordTextView = null;
  }
}
