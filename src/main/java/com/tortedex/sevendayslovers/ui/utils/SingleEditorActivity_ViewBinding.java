/*
 * Stores SingleEditorActivity's toolbar, a LimitEditText and an EditText, all found under the
 * given root, in the activity's fields, with no listeners attached. unbind() clears the three
 * fields and throws IllegalStateException on any call after the first.
 */
package com.tortedex.sevendayslovers.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.LimitEditText;

/**
 * Binds SingleEditorActivity's view fields by id under a source view. unbind() clears them again
 * and may run only once.
 */
public class SingleEditorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which nulls it.
   */
  private SingleEditorActivity target;

  @UiThread
  public SingleEditorActivity_ViewBinding(SingleEditorActivity target) {
    // The decor view root requires the activity's content view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleEditorActivity_ViewBinding(SingleEditorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // The single_editor id must resolve to a LimitEditText. A missing id or another class throws
    // IllegalStateException naming the quoted field.
    target.singleEditor = Utils.findRequiredViewAsType(source, R.id.single_editor, "field 'singleEditor'", LimitEditText.class);
    target.singleEditorEdit = Utils.findRequiredViewAsType(source, R.id.single_editor_edit, "field 'singleEditorEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind() fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.singleEditor = null;
    target.singleEditorEdit = null;
  }
}
