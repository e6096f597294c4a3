/*
 * Binds DialogTaskNew's close button, title text and task list to views looked up by id in the
 * inflated layout, and clears them again on unbind. findRequiredViewAsType fails at bind time if
 * an id is missing or the view has a different type. The target field also records whether
 * bindings are live: it is set in the constructor and nulled on unbind.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class DialogTaskNew_ViewBinding implements Unbinder {
  private DialogTaskNew target;

  @UiThread
  public DialogTaskNew_ViewBinding(DialogTaskNew target, View source) {
    this.target = target;

    target.popupwindowTaskNewClose = Utils.findRequiredViewAsType(source, R.id.popupwindow_task_new_close, "field 'popupwindowTaskNewClose'", ImageView.class);
    target.popupwindowTaskNewNum = Utils.findRequiredViewAsType(source, R.id.popupwindow_task_new_num, "field 'popupwindowTaskNewNum'", TextView.class);
    target.popupwindowTaskNewRecycler = Utils.findRequiredViewAsType(source, R.id.popupwindow_task_new_recycler, "field 'popupwindowTaskNewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTaskNew target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupwindowTaskNewClose = null;
    target.popupwindowTaskNewNum = null;
    target.popupwindowTaskNewRecycler = null;
  }
}
