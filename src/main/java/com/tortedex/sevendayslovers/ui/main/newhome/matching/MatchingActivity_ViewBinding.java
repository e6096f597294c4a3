/*
 * Binds MatchingActivity's wave view and its time and num text views to the activity's fields.
 * Clicks on the back, setting and sign-up views, which get no fields, are routed to onViewClicked.
 * The one-argument constructor searches the window's decor view, so it must run on the main thread
 * after the content view is set, and unbind() clears the three fields and three listeners once.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.matching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.WhewView;

/**
 * Binds MatchingActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class MatchingActivity_ViewBinding implements Unbinder {
  private MatchingActivity target;

  /**
   * Private copies of the three click-only views; without them unbind() could not reach these
   * views to remove their listeners.
   */
  private View activityMatchingNewBackView;
  private View activityMatchingNewSettingView;
  private View activityMatchingNewSignUpView;

  @UiThread
  public MatchingActivity_ViewBinding(MatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingActivity_ViewBinding(final MatchingActivity target, View source) {
    this.target = target;

    View view;
    // The wave view must be a WhewView in the layout, otherwise the cast inside this required
    // lookup throws.
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WhewView.class);
    target.activityMatchingNewTime = Utils.findRequiredViewAsType(source, R.id.activity_matching_new_time, "field 'activityMatchingNewTime'", TextView.class);
    target.activityMatchingNewNum = Utils.findRequiredViewAsType(source, R.id.activity_matching_new_num, "field 'activityMatchingNewNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_matching_new_back, "method 'onViewClicked'");
    activityMatchingNewBackView = view;
    // Back, setting and sign-up all forward to the same onViewClicked, which receives the clicked
    // view to tell them apart. The debouncing listener drops a click that arrives before the
    // previous one's re-enable step has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_matching_new_setting, "method 'onViewClicked'");
    activityMatchingNewSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_matching_new_sign_up, "method 'onViewClicked'");
    activityMatchingNewSignUpView = view;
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
    MatchingActivity target = this.target;
    // Nulling this.target right after the check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wave = null;
    target.activityMatchingNewTime = null;
    target.activityMatchingNewNum = null;

    activityMatchingNewBackView.setOnClickListener(null);
    activityMatchingNewBackView = null;
    activityMatchingNewSettingView.setOnClickListener(null);
    activityMatchingNewSettingView = null;
    activityMatchingNewSignUpView.setOnClickListener(null);
    activityMatchingNewSignUpView = null;
  }
}
