/*
 * Binds the activity's six view fields by looking each one up by id in a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root, so
 * the activity's content must already be set. Each lookup is required, so a missing view or one of
 * the wrong type throws while binding.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class IDCardResultActivity_ViewBinding implements Unbinder {
  private IDCardResultActivity target;

  @UiThread
  public IDCardResultActivity_ViewBinding(IDCardResultActivity target) {
    // The decor view covers the whole window, so every id set by the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardResultActivity_ViewBinding(IDCardResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.activityIdcardResultStatus = Utils.findRequiredViewAsType(source, R.id.activity_idcard_result_status, "field 'activityIdcardResultStatus'", TextView.class);
    target.activityIdcardResultName = Utils.findRequiredViewAsType(source, R.id.activity_idcard_result_name, "field 'activityIdcardResultName'", TextView.class);
    target.activityIdcardResultNum = Utils.findRequiredViewAsType(source, R.id.activity_idcard_result_num, "field 'activityIdcardResultNum'", TextView.class);
    target.activityIdcardResultType = Utils.findRequiredViewAsType(source, R.id.activity_idcard_result_type, "field 'activityIdcardResultType'", TextView.class);
    target.activityIdcardResultTime = Utils.findRequiredViewAsType(source, R.id.activity_idcard_result_time, "field 'activityIdcardResultTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second unbind hits the check above and
    // throws IllegalStateException instead of silently clearing again.
    this.target = null;

    target.toolbar = null;
    target.activityIdcardResultStatus = null;
    target.activityIdcardResultName = null;
    target.activityIdcardResultNum = null;
    target.activityIdcardResultType = null;
    target.activityIdcardResultTime = null;
  }
}
