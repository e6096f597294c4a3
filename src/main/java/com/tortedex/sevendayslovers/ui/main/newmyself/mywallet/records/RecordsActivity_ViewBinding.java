/*
 * Binds the records screen's tab strip, back image and pager into RecordsActivity fields by
 * resource id, and clears them again on unbind. No listeners are attached here.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class RecordsActivity_ViewBinding implements Unbinder {
  private RecordsActivity target;

  @UiThread
  public RecordsActivity_ViewBinding(RecordsActivity target) {
    // Searches the whole window decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsActivity_ViewBinding(RecordsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view and checks its type; a missing or wrongly typed view raises an
    // error that names the field.
    target.activityRecordsTab = Utils.findRequiredViewAsType(source, R.id.activity_records_tab, "field 'activityRecordsTab'", TabLayout.class);
    target.activityRecordsBack = Utils.findRequiredViewAsType(source, R.id.activity_records_back, "field 'activityRecordsBack'", ImageView.class);
    target.activityRecordsPager = Utils.findRequiredViewAsType(source, R.id.activity_records_pager, "field 'activityRecordsPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsActivity target = this.target;
    // Stops a second unbind, which would otherwise null fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRecordsTab = null;
    target.activityRecordsBack = null;
    target.activityRecordsPager = null;
  }
}
