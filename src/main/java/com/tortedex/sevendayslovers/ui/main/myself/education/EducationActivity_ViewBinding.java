/*
 * Wires EducationActivity's layout: it finds seventeen views by id, puts each in the activity's
 * matching field, and gives fourteen of them a debouncing click listener that forwards to the
 * activity's single onViewClicked method. The clickable set covers the call, time and xueli text
 * views, three slots each with an image, a choose layout and a delete icon, the wtg layout and the
 * submit view. The toolbar, the name EditText and the rzsf text are bound without listeners.
 * Construction must happen on the main thread once the layout is inflated, and unbind() reverses
 * every field and listener.
 */
package com.tortedex.sevendayslovers.ui.main.myself.education;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds EducationActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class EducationActivity_ViewBinding implements Unbinder {
  private EducationActivity target;

  /**
   * One private copy per clickable view, fourteen in all, used only by unbind() to detach
   * listeners; their order does not matter because each is handled by name.
   */
  private View activityIdcardWtgView;
  private View activityEducationTimeView;
  private View activityEducationXueliView;
  private View activityEducationOneChooseView;
  private View activityEducationOneImageView;
  private View activityEducationOneDelView;
  private View activityEducationTwoChooseView;
  private View activityEducationTwoImageView;
  private View activityEducationTwoDelView;
  private View activityEducationThreeChooseView;
  private View activityEducationThreeImageView;
  private View activityEducationThreeDelView;
  private View activityEducationSubmitView;
  private View activityEducationCallView;

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    // The one-argument form binds against the activity's decor view, which only holds the layout
    // after setContentView; if called earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // findRequiredView throws if no view with this id exists under source, and its error message
    // names the field and method given in the description string.
    view = Utils.findRequiredView(source, R.id.activity_education_call, "field 'activityEducationCall' and method 'onViewClicked'");
    target.activityEducationCall = Utils.castView(view, R.id.activity_education_call, "field 'activityEducationCall'", TextView.class);
    activityEducationCallView = view;
    // Every listener calls the same onViewClicked with the clicked view, so that view is the only
    // thing telling the fourteen clicks apart. The debouncing listener ignores a click that
    // arrives before the previous click's re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field has no click listener, so it has no private view copy and unbind() only nulls
    // the activity field.
    target.activityEducationName = Utils.findRequiredViewAsType(source, R.id.activity_education_name, "field 'activityEducationName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_education_time, "field 'activityEducationTime' and method 'onViewClicked'");
    target.activityEducationTime = Utils.castView(view, R.id.activity_education_time, "field 'activityEducationTime'", TextView.class);
    activityEducationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_xueli, "field 'activityEducationXueli' and method 'onViewClicked'");
    target.activityEducationXueli = Utils.castView(view, R.id.activity_education_xueli, "field 'activityEducationXueli'", TextView.class);
    activityEducationXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if the found view is not an ImageView, so changing this slot's view type in
    // the layout requires changing the field type too.
    view = Utils.findRequiredView(source, R.id.activity_education_one_image, "field 'activityEducationOneImage' and method 'onViewClicked'");
    target.activityEducationOneImage = Utils.castView(view, R.id.activity_education_one_image, "field 'activityEducationOneImage'", ImageView.class);
    activityEducationOneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_two_image, "field 'activityEducationTwoImage' and method 'onViewClicked'");
    target.activityEducationTwoImage = Utils.castView(view, R.id.activity_education_two_image, "field 'activityEducationTwoImage'", ImageView.class);
    activityEducationTwoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_three_image, "field 'activityEducationThreeImage' and method 'onViewClicked'");
    target.activityEducationThreeImage = Utils.castView(view, R.id.activity_education_three_image, "field 'activityEducationThreeImage'", ImageView.class);
    activityEducationThreeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text, like the toolbar and name field: it gets no listener and no private copy.
    target.activityEducationRzsf = Utils.findRequiredViewAsType(source, R.id.activity_education_rzsf, "field 'activityEducationRzsf'", TextView.class);
    // The id used here is activity_idcard_wtg, so the layout bound by this class has to define a
    // view with that id or construction throws.
    view = Utils.findRequiredView(source, R.id.activity_idcard_wtg, "field 'activityIdcardWtg' and method 'onViewClicked'");
    target.activityIdcardWtg = Utils.castView(view, R.id.activity_idcard_wtg, "field 'activityIdcardWtg'", RelativeLayout.class);
    activityIdcardWtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choose layouts, image views and delete icons come in one, two and three triples; each of
    // the nine gets its own listener and its own private view field.
    view = Utils.findRequiredView(source, R.id.activity_education_one_choose, "field 'activityEducationOneChoose' and method 'onViewClicked'");
    target.activityEducationOneChoose = Utils.castView(view, R.id.activity_education_one_choose, "field 'activityEducationOneChoose'", LinearLayout.class);
    activityEducationOneChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_two_choose, "field 'activityEducationTwoChoose' and method 'onViewClicked'");
    target.activityEducationTwoChoose = Utils.castView(view, R.id.activity_education_two_choose, "field 'activityEducationTwoChoose'", LinearLayout.class);
    activityEducationTwoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_three_choose, "field 'activityEducationThreeChoose' and method 'onViewClicked'");
    target.activityEducationThreeChoose = Utils.castView(view, R.id.activity_education_three_choose, "field 'activityEducationThreeChoose'", LinearLayout.class);
    activityEducationThreeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_one_del, "field 'activityEducationOneDel' and method 'onViewClicked'");
    target.activityEducationOneDel = Utils.castView(view, R.id.activity_education_one_del, "field 'activityEducationOneDel'", ImageView.class);
    activityEducationOneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_two_del, "field 'activityEducationTwoDel' and method 'onViewClicked'");
    target.activityEducationTwoDel = Utils.castView(view, R.id.activity_education_two_del, "field 'activityEducationTwoDel'", ImageView.class);
    activityEducationTwoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_education_three_del, "field 'activityEducationThreeDel' and method 'onViewClicked'");
    target.activityEducationThreeDel = Utils.castView(view, R.id.activity_education_three_del, "field 'activityEducationThreeDel'", ImageView.class);
    activityEducationThreeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any earlier required lookup threw, the fields and listeners set
    // before it stay in place, since no unbind() can follow a constructor that failed.
    view = Utils.findRequiredView(source, R.id.activity_education_submit, "field 'activityEducationSubmit' and method 'onViewClicked'");
    target.activityEducationSubmit = Utils.castView(view, R.id.activity_education_submit, "field 'activityEducationSubmit'", TextView.class);
    activityEducationSubmitView = view;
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
    EducationActivity target = this.target;
    // Reading this.target into a local and nulling the field first makes a repeated call fail fast
    // here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seventeen activity fields are cleared, matching the seventeen assigned in the constructor,
    // so the activity holds no bound views after unbind().
    target.toolbar = null;
    target.activityEducationCall = null;
    target.activityEducationName = null;
    target.activityEducationTime = null;
    target.activityEducationXueli = null;
    target.activityEducationOneImage = null;
    target.activityEducationTwoImage = null;
    target.activityEducationThreeImage = null;
    target.activityEducationRzsf = null;
    target.activityIdcardWtg = null;
    target.activityEducationOneChoose = null;
    target.activityEducationTwoChoose = null;
    target.activityEducationThreeChoose = null;
    target.activityEducationOneDel = null;
    target.activityEducationTwoDel = null;
    target.activityEducationThreeDel = null;
    target.activityEducationSubmit = null;

    // Each of the fourteen listener views then loses its listener, which also releases the
    // activity captured by the anonymous listener, and the private copy is dropped.
    activityIdcardWtgView.setOnClickListener(null);
    activityIdcardWtgView = null;
    activityEducationTimeView.setOnClickListener(null);
    activityEducationTimeView = null;
    activityEducationXueliView.setOnClickListener(null);
    activityEducationXueliView = null;
    activityEducationOneChooseView.setOnClickListener(null);
    activityEducationOneChooseView = null;
    activityEducationOneImageView.setOnClickListener(null);
    activityEducationOneImageView = null;
    activityEducationOneDelView.setOnClickListener(null);
    activityEducationOneDelView = null;
    activityEducationTwoChooseView.setOnClickListener(null);
    activityEducationTwoChooseView = null;
    activityEducationTwoImageView.setOnClickListener(null);
    activityEducationTwoImageView = null;
    activityEducationTwoDelView.setOnClickListener(null);
    activityEducationTwoDelView = null;
    activityEducationThreeChooseView.setOnClickListener(null);
    activityEducationThreeChooseView = null;
    activityEducationThreeImageView.setOnClickListener(null);
    activityEducationThreeImageView = null;
    activityEducationThreeDelView.setOnClickListener(null);
    activityEducationThreeDelView = null;
    activityEducationSubmitView.setOnClickListener(null);
    // Submit and call come last here although the constructor bound them in another order; unbind
    // order is free because each step touches one view only.
    activityEducationSubmitView = null;
    activityEducationCallView.setOnClickListener(null);
    activityEducationCallView = null;
  }
}
