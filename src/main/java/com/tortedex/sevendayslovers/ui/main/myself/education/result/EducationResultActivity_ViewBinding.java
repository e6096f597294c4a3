/*
 * Connects EducationResultActivity's annotated view fields to views in its layout and later
 * releases them. Construction looks up each view by id under a root view and assigns it to the
 * matching field. unbind clears those fields and the stored target, so binding happens once,
 * followed by at most one unbind.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class EducationResultActivity_ViewBinding implements Unbinder {
  private EducationResultActivity target;

  @UiThread
  public EducationResultActivity_ViewBinding(EducationResultActivity target) {
    // With no root given, the activity window's decor view is used, so the layout must already be
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationResultActivity_ViewBinding(EducationResultActivity target, View source) {
    this.target = target;

    // Each lookup is by id within source and is cast to the field's type; the quoted string names
    // the field in the failure message if the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.activityEducationResultStatus = Utils.findRequiredViewAsType(source, R.id.activity_education_result_status, "field 'activityEducationResultStatus'", TextView.class);
    target.activityEducationResultSchool = Utils.findRequiredViewAsType(source, R.id.activity_education_result_school, "field 'activityEducationResultSchool'", TextView.class);
    target.activityEducationResultSchoolTime = Utils.findRequiredViewAsType(source, R.id.activity_education_result_school_time, "field 'activityEducationResultSchoolTime'", TextView.class);
    target.activityEducationResultEdu = Utils.findRequiredViewAsType(source, R.id.activity_education_result_edu, "field 'activityEducationResultEdu'", TextView.class);
    target.activityEducationResultType = Utils.findRequiredViewAsType(source, R.id.activity_education_result_type, "field 'activityEducationResultType'", TextView.class);
    target.activityEducationResultTime = Utils.findRequiredViewAsType(source, R.id.activity_education_result_time, "field 'activityEducationResultTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationResultActivity target = this.target;
    // A second unbind call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity sees null rather than
    // the old views.
    target.toolbar = null;
    target.activityEducationResultStatus = null;
    target.activityEducationResultSchool = null;
    target.activityEducationResultSchoolTime = null;
    target.activityEducationResultEdu = null;
    target.activityEducationResultType = null;
    target.activityEducationResultTime = null;
  }
}
