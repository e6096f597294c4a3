/*
 * Binds JieMianActivity's tab strip, back image and pager by id from a root view, and clears them
 * in unbind. The one-argument form uses the window's decor view, so the layout must already be
 * set. A missing or mistyped view throws during binding.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class JieMianActivity_ViewBinding implements Unbinder {
  private JieMianActivity target;

  @UiThread
  public JieMianActivity_ViewBinding(JieMianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieMianActivity_ViewBinding(JieMianActivity target, View source) {
    this.target = target;

    target.activityRecordsTab = Utils.findRequiredViewAsType(source, R.id.activity_records_tab, "field 'activityRecordsTab'", TabLayout.class);
    target.activityRecordsBack = Utils.findRequiredViewAsType(source, R.id.activity_records_back, "field 'activityRecordsBack'", ImageView.class);
    target.activityRecordsPager = Utils.findRequiredViewAsType(source, R.id.activity_records_pager, "field 'activityRecordsPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieMianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException rather than repeat
    // the clearing.
    this.target = null;

    target.activityRecordsTab = null;
    target.activityRecordsBack = null;
    target.activityRecordsPager = null;
  }
}
