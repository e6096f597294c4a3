/*
 * Fills four view fields on NotificationDetailActivity: the ImmerseToolBar and three TextViews for
 * title, time and content. Only fields are bound and no listeners are attached, so unbind() has
 * nothing to detach and just drops the target's references to the views.
 */
package com.tortedex.sevendayslovers.ui.main.message.notification.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds NotificationDetailActivity's view fields by id under a source view. unbind() clears them
 * again and may run only once.
 */
public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.itemNotificationDetailTitle = Utils.findRequiredViewAsType(source, R.id.item_notification_detail_title, "field 'itemNotificationDetailTitle'", TextView.class);
    target.itemNotificationDetailTime = Utils.findRequiredViewAsType(source, R.id.item_notification_detail_time, "field 'itemNotificationDetailTime'", TextView.class);
    target.itemNotificationDetailContent = Utils.findRequiredViewAsType(source, R.id.item_notification_detail_content, "field 'itemNotificationDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call stops at the check above.
    this.target = null;

    target.toolbar = null;
    target.itemNotificationDetailTitle = null;
    target.itemNotificationDetailTime = null;
    target.itemNotificationDetailContent = null;
  }
}
