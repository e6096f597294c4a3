package com.tortedex.sevendayslovers.ui.entry.login.questions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds LoginQuestionsActivity's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class LoginQuestionsActivity_ViewBinding implements Unbinder {
  private LoginQuestionsActivity target;

  /**
   * This is the sole reference to the submit view, because the activity has no field for it.
   */
  private View loginQuestionsSubmitView;

  @UiThread
  public LoginQuestionsActivity_ViewBinding(LoginQuestionsActivity target) {
    // The decor view is the root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginQuestionsActivity_ViewBinding(final LoginQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.loginQuestionsPhone = Utils.findRequiredViewAsType(source, R.id.login_questions_phone, "field 'loginQuestionsPhone'", TextView.class);
    // The description mentions only the method, because no field is assigned. A missing id throws
    // IllegalStateException naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_questions_submit, "method 'onViewClicked'");
    loginQuestionsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because this screen routes just one tap to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loginQuestionsPhone = null;

    // Removing the listener releases the activity captured by the anonymous class.
    loginQuestionsSubmitView.setOnClickListener(null);
    loginQuestionsSubmitView = null;
  }
}
