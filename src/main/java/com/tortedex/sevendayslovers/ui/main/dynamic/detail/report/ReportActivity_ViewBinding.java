/*
 * Wires ReportActivity to its layout by looking up each required view by id under the source view
 * and storing it in the activity's fields. The report-type row also gets a click listener that
 * calls the activity's no-argument onViewClicked. The binder keeps its own reference to that row
 * so unbind() can still remove the listener after it has nulled the activity's fields.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds ReportActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null here is how unbind() detects that it is
   * being called a second time.
   */
  private ReportActivity target;

  /**
   * Held apart from target.reportType because unbind() nulls that field first and still needs this
   * view to detach the listener.
   */
  private View reportTypeView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // An activity binds against its window's decor view, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.reportTypeValue = Utils.findRequiredViewAsType(source, R.id.report_type_value, "field 'reportTypeValue'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed cast below and the
    // click listener. The message names both the field and the method, so a missing view reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.report_type, "field 'reportType' and method 'onViewClicked'");
    target.reportType = Utils.castView(view, R.id.report_type, "field 'reportType'", LinearLayout.class);
    reportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", EditText.class);
    target.reportCount = Utils.findRequiredViewAsType(source, R.id.report_count, "field 'reportCount'", TextView.class);
    target.reportIamges = Utils.findRequiredViewAsType(source, R.id.report_iamges, "field 'reportIamges'", RecyclerView.class);
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // The binding owns the target exactly once. A second unbind() fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reportTypeValue = null;
    target.reportType = null;
    target.reportContent = null;
    target.reportCount = null;
    target.reportIamges = null;
    target.avi_layout = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    reportTypeView.setOnClickListener(null);
    reportTypeView = null;
  }
}
