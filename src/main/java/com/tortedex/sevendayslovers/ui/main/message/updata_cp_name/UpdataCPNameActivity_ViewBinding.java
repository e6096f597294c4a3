/*
 * Binds UpdataCPNameActivity's toolbar, name edit box and submit text, and forwards submit taps to
 * the no-argument onViewClicked(). The submit view is held twice, as the activity's TextView field
 * and as this binding's View reference. unbind() nulls the field, then uses the binding's
 * reference to drop the listener.
 */
package com.tortedex.sevendayslovers.ui.main.message.updata_cp_name;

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
 * Binds UpdataCPNameActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class UpdataCPNameActivity_ViewBinding implements Unbinder {
  private UpdataCPNameActivity target;

  private View updataCpNameSubmitView;

  @UiThread
  public UpdataCPNameActivity_ViewBinding(UpdataCPNameActivity target) {
    // Calls the two-argument constructor with the decor view as root, so every lookup below
    // searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataCPNameActivity_ViewBinding(final UpdataCPNameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.updataCpNameEdit = Utils.findRequiredViewAsType(source, R.id.updata_cp_name_edit, "field 'updataCpNameEdit'", EditText.class);
    // One lookup serves the field and the listener; a view of the wrong class for this id makes
    // castView throw with the field description.
    view = Utils.findRequiredView(source, R.id.updata_cp_name_submit, "field 'updataCpNameSubmit' and method 'onViewClicked'");
    target.updataCpNameSubmit = Utils.castView(view, R.id.updata_cp_name_submit, "field 'updataCpNameSubmit'", TextView.class);
    updataCpNameSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataCPNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first turns a second unbind() into the exception above.
    this.target = null;

    target.toolbar = null;
    target.updataCpNameEdit = null;
    target.updataCpNameSubmit = null;

    updataCpNameSubmitView.setOnClickListener(null);
    updataCpNameSubmitView = null;
  }
}
