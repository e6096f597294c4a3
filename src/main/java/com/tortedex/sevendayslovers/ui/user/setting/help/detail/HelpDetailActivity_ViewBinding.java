/*
 * Fills HelpDetailActivity's toolbar, title and content text fields. A click on the
 * help_detail_bottom view becomes a call to the activity's no-argument onViewClicked(). The bottom
 * view has no activity field, so this binding alone holds it. That lets unbind() clear the three
 * fields and then drop its listener.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help.detail;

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
 * Binds HelpDetailActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  /**
   * The only reference to the bottom view, kept so its listener can be removed in unbind().
   */
  private View helpDetailBottomView;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, when the id is missing or has the
    // wrong view class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.helpDetailTitle = Utils.findRequiredViewAsType(source, R.id.help_detail_title, "field 'helpDetailTitle'", TextView.class);
    target.helpDetailContent = Utils.findRequiredViewAsType(source, R.id.help_detail_content, "field 'helpDetailContent'", TextView.class);
    // Bound for its click only, so neither a cast nor an activity field is needed.
    view = Utils.findRequiredView(source, R.id.help_detail_bottom, "method 'onViewClicked'");
    helpDetailBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because with one clickable view the activity needs no
        // id check.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    // A second call throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.helpDetailTitle = null;
    target.helpDetailContent = null;

    // Removing the listener drops the view's hold on the anonymous listener, and through it on the
    // activity.
    helpDetailBottomView.setOnClickListener(null);
    helpDetailBottomView = null;
  }
}
