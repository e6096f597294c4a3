/*
 * Fills the two fields FriendActivity reads in onViewInit to set its back icon, create the pager
 * with its two pages and attach the action bar's tabs. There are no click bindings, so unbind()
 * only clears the two fields.
 */
package com.tortedex.sevendayslovers.ui.main.message.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.FriendActionBar;

/**
 * Binds FriendActivity's view fields by id under a source view. unbind() clears them again and may
 * run only once.
 */
public class FriendActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which turns a second call into an exception.
   */
  private FriendActivity target;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Uses the window's decor view, so both ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    target.activityFriendActionbar = Utils.findRequiredViewAsType(source, R.id.activity_friend_actionbar, "field 'activityFriendActionbar'", FriendActionBar.class);
    target.activityFriendPager = Utils.findRequiredViewAsType(source, R.id.activity_friend_pager, "field 'activityFriendPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    // Throws on a second unbind() instead of silently nulling fields on a target that may already
    // be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFriendActionbar = null;
    target.activityFriendPager = null;
  }
}
