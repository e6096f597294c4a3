/*
 * Looks up the toolbar, the code entry box, a text view and a submit view under the given root and
 * stores them in the activity's fields. Clicks on the two text views go to the activity's
 * onViewClicked(View). The binding keeps its own references to both clickable views, so unbind()
 * can detach their listeners after it has cleared the activity's fields. target also serves as a
 * used flag: unbind() sets it to null and refuses to run when it already is.
 */
package com.tortedex.sevendayslovers.ui.user.setting.bindphone.inputauthcode;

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
  /**
   * Non-null from construction until unbind() runs and null afterwards, which is how a second
   * unbind() is caught.
   */
  private InputAuthCodeActivity target;

  private View registerInputauthcodeSubmitView;
  private View registerInputauthcodeTextView;

  @UiThread
  public InputAuthCodeActivity_ViewBinding(InputAuthCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAuthCodeActivity_ViewBinding(final InputAuthCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or the view is not of the given class. The constructor then
    // stops with the earlier fields already set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.registerInputauthcode = Utils.findRequiredViewAsType(source, R.id.register_inputauthcode, "field 'registerInputauthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_inputauthcode_text, "field 'registerInputauthcodeText' and method 'onViewClicked'");
    target.registerInputauthcodeText = Utils.castView(view, R.id.register_inputauthcode_text, "field 'registerInputauthcodeText'", TextView.class);
    registerInputauthcodeTextView = view;
    // Both clickable views share onViewClicked(View), so the activity tells them apart by the view
    // passed in. The debouncing listener drops a repeat click that arrives before its reset runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_inputauthcode_submit, "field 'registerInputauthcodeSubmit' and method 'onViewClicked'");
    target.registerInputauthcodeSubmit = Utils.castView(view, R.id.register_inputauthcode_submit, "field 'registerInputauthcodeSubmit'", TextView.class);
    registerInputauthcodeSubmitView = view;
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
    // Copying to a local and nulling the field before any clearing makes a second call fail here
    // rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.registerInputauthcode = null;
    target.registerInputauthcodeText = null;
    target.registerInputauthcodeSubmit = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which holds
    // the activity.
    registerInputauthcodeSubmitView.setOnClickListener(null);
    registerInputauthcodeSubmitView = null;
    registerInputauthcodeTextView.setOnClickListener(null);
    registerInputauthcodeTextView = null;
  }
}
