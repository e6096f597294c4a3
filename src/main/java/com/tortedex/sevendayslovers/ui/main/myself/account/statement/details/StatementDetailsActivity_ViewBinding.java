/*
 * Binds the detail screen's toolbar and three text views from a view tree into the activity's
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that tree. Each lookup fails with the quoted field name if its id is missing or the view
 * is of the wrong type. All four fields are cleared together, so the activity must not touch them
 * after unbind.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.statement.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class StatementDetailsActivity_ViewBinding implements Unbinder {
  private StatementDetailsActivity target;

  @UiThread
  public StatementDetailsActivity_ViewBinding(StatementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementDetailsActivity_ViewBinding(StatementDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.itemNotificationDetailTitle = Utils.findRequiredViewAsType(source, R.id.item_notification_detail_title, "field 'itemNotificationDetailTitle'", TextView.class);
    target.itemNotificationDetailTime = Utils.findRequiredViewAsType(source, R.id.item_notification_detail_time, "field 'itemNotificationDetailTime'", TextView.class);
    target.itemNotificationDetailContent = Utils.findRequiredViewAsType(source, R.id.item_notification_detail_content, "field 'itemNotificationDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementDetailsActivity target = this.target;
    // A second unbind finds the target already nulled below and throws, rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.itemNotificationDetailTitle = null;
    target.itemNotificationDetailTime = null;
    target.itemNotificationDetailContent = null;
  }
}
