/*
 * Connects a DialogLuZhiYuYin to its views: the constructor looks up two views by id under the
 * given source and stores them in the target's fields, and routes clicks on the cancel and submit
 * views to the target's single onViewClicked, which receives the clicked view. The clicked views
 * are kept here so unbind can remove their listeners. unbind must come after the constructor and
 * may run once.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds DialogLuZhiYuYin's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class DialogLuZhiYuYin_ViewBinding implements Unbinder {
  private DialogLuZhiYuYin target;

  /**
   * Held only here, not in the target, so that unbind can take the listeners off again.
   */
  private View dialogLuzhiyuyinCancelView;
  private View dialogLuzhiyuyinSubmitView;

  @UiThread
  public DialogLuZhiYuYin_ViewBinding(final DialogLuZhiYuYin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.dialogLuzhiyuyinTime = Utils.findRequiredViewAsType(source, R.id.dialog_luzhiyuyin_time, "field 'dialogLuzhiyuyinTime'", TextView.class);
    target.dialogLuzhiyuyinImage = Utils.findRequiredViewAsType(source, R.id.dialog_luzhiyuyin_image, "field 'dialogLuzhiyuyinImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_luzhiyuyin_cancel, "method 'onViewClicked'");
    dialogLuzhiyuyinCancelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_luzhiyuyin_submit, "method 'onViewClicked'");
    dialogLuzhiyuyinSubmitView = view;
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
    DialogLuZhiYuYin target = this.target;
    // Clearing target first makes a second unbind throw instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLuzhiyuyinTime = null;
    target.dialogLuzhiyuyinImage = null;

    // Removing the listeners drops the anonymous classes' references to the target, so nothing
    // here keeps the dialog reachable after unbinding.
    dialogLuzhiyuyinCancelView.setOnClickListener(null);
    dialogLuzhiyuyinCancelView = null;
    dialogLuzhiyuyinSubmitView.setOnClickListener(null);
    dialogLuzhiyuyinSubmitView = null;
  }
}
