/*
 * Connects TaskActivity's day icons, task text and images, choice layout and action buttons to its
 * fields and to one click handler. Thirteen views get debounced listeners that all pass the
 * clicked view into onViewClicked(View), so the activity distinguishes them by id. Twelve of those
 * are also stored as typed fields, while task_to_clock is only clickable. Nineteen typed fields
 * are set on the activity in total. The binding keeps its own reference to each clicked view so
 * unbind() can detach every listener after it has nulled the activity's fields.
 */
package com.tortedex.sevendayslovers.ui.main.message.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds TaskActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null state is how a repeated unbind() is
   * detected.
   */
  private TaskActivity target;

  /**
   * Each *View field mirrors one clickable view; twelve of them duplicate a target field, and
   * taskToClockView is the only handle on its view.
   */
  private View taskOneDayView;
  private View taskTwoDayView;
  private View taskThreeDayView;
  private View taskFourDayView;
  private View taskFiveDayView;
  private View taskSixDayView;
  private View taskContentTitleAView;
  private View taskContentTitleBView;
  private View taskContentTitleCView;
  private View taskContentTitleDView;
  private View taskChooseLayoutView;
  private View taskToClockView;
  private View taskSignInView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Resolves ids against the decor view, which holds the content set on the activity's window;
    // an id missing there makes its required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    // Stored first so unbind() can later reach the activity whose fields it must clear.
    this.target = target;

    View view;
    // Lookups run in this order; if one throws, the fields and listeners assigned before it stay
    // in place.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // Each of the six day icons goes through the same three steps: one lookup, a cast to ImageView
    // for the field, and a listener that forwards the view. For example, tapping task_four_day
    // passes that ImageView to onViewClicked.
    view = Utils.findRequiredView(source, R.id.task_one_day, "field 'taskOneDay' and method 'onViewClicked'");
    target.taskOneDay = Utils.castView(view, R.id.task_one_day, "field 'taskOneDay'", ImageView.class);
    taskOneDayView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_two_day, "field 'taskTwoDay' and method 'onViewClicked'");
    target.taskTwoDay = Utils.castView(view, R.id.task_two_day, "field 'taskTwoDay'", ImageView.class);
    taskTwoDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_three_day, "field 'taskThreeDay' and method 'onViewClicked'");
    target.taskThreeDay = Utils.castView(view, R.id.task_three_day, "field 'taskThreeDay'", ImageView.class);
    taskThreeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_four_day, "field 'taskFourDay' and method 'onViewClicked'");
    target.taskFourDay = Utils.castView(view, R.id.task_four_day, "field 'taskFourDay'", ImageView.class);
    taskFourDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_five_day, "field 'taskFiveDay' and method 'onViewClicked'");
    target.taskFiveDay = Utils.castView(view, R.id.task_five_day, "field 'taskFiveDay'", ImageView.class);
    taskFiveDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_six_day, "field 'taskSixDay' and method 'onViewClicked'");
    target.taskSixDay = Utils.castView(view, R.id.task_six_day, "field 'taskSixDay'", ImageView.class);
    taskSixDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are fields only and receive no listener.
    target.taskDayNum = Utils.findRequiredViewAsType(source, R.id.task_day_num, "field 'taskDayNum'", TextView.class);
    target.taskOverTime = Utils.findRequiredViewAsType(source, R.id.task_over_time, "field 'taskOverTime'", TextView.class);
    target.taskFinishDksb = Utils.findRequiredViewAsType(source, R.id.task_finish_dksb, "field 'taskFinishDksb'", ImageView.class);
    // The four title views are cast to TextView rather than ImageView, but they route to the same
    // handler as the day icons.
    view = Utils.findRequiredView(source, R.id.task_content_title_a, "field 'taskContentTitleA' and method 'onViewClicked'");
    target.taskContentTitleA = Utils.castView(view, R.id.task_content_title_a, "field 'taskContentTitleA'", TextView.class);
    taskContentTitleAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_content_title_b, "field 'taskContentTitleB' and method 'onViewClicked'");
    target.taskContentTitleB = Utils.castView(view, R.id.task_content_title_b, "field 'taskContentTitleB'", TextView.class);
    taskContentTitleBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_content_title_c, "field 'taskContentTitleC' and method 'onViewClicked'");
    target.taskContentTitleC = Utils.castView(view, R.id.task_content_title_c, "field 'taskContentTitleC'", TextView.class);
    taskContentTitleCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_content_title_d, "field 'taskContentTitleD' and method 'onViewClicked'");
    target.taskContentTitleD = Utils.castView(view, R.id.task_content_title_d, "field 'taskContentTitleD'", TextView.class);
    taskContentTitleDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // taskContentImage is a RecyclerView; only its reference is stored, and no adapter or layout
    // manager is set here.
    target.taskContentText = Utils.findRequiredViewAsType(source, R.id.task_content_text, "field 'taskContentText'", TextView.class);
    target.taskContentImage = Utils.findRequiredViewAsType(source, R.id.task_content_image, "field 'taskContentImage'", RecyclerView.class);
    // The choose layout is bound as a LinearLayout so the whole layout receives the click;
    // taskChooseIamge below is bound without a listener.
    view = Utils.findRequiredView(source, R.id.task_choose_layout, "field 'taskChooseLayout' and method 'onViewClicked'");
    target.taskChooseLayout = Utils.castView(view, R.id.task_choose_layout, "field 'taskChooseLayout'", LinearLayout.class);
    taskChooseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskChooseIamge = Utils.findRequiredViewAsType(source, R.id.task_choose_iamge, "field 'taskChooseIamge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.task_sign_in, "field 'taskSignIn' and method 'onViewClicked'");
    target.taskSignIn = Utils.castView(view, R.id.task_sign_in, "field 'taskSignIn'", TextView.class);
    taskSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the activity has no field for it, so taskToClockView is the sole
    // reference unbind() can use.
    view = Utils.findRequiredView(source, R.id.task_to_clock, "method 'onViewClicked'");
    taskToClockView = view;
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
    // Reads the target into a local before nulling the field, so the rest of the method still has
    // it.
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the nineteen typed fields so the activity stops holding views after unbinding.
    target.toolbar = null;
    target.taskOneDay = null;
    target.taskTwoDay = null;
    target.taskThreeDay = null;
    target.taskFourDay = null;
    target.taskFiveDay = null;
    target.taskSixDay = null;
    target.taskDayNum = null;
    target.taskOverTime = null;
    target.taskFinishDksb = null;
    target.taskContentTitleA = null;
    target.taskContentTitleB = null;
    target.taskContentTitleC = null;
    target.taskContentTitleD = null;
    target.taskContentText = null;
    target.taskContentImage = null;
    target.taskChooseLayout = null;
    target.taskChooseIamge = null;
    target.taskSignIn = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity. The order differs from binding order, but each view is handled
    // once.
    taskOneDayView.setOnClickListener(null);
    taskOneDayView = null;
    taskTwoDayView.setOnClickListener(null);
    taskTwoDayView = null;
    taskThreeDayView.setOnClickListener(null);
    taskThreeDayView = null;
    taskFourDayView.setOnClickListener(null);
    taskFourDayView = null;
    taskFiveDayView.setOnClickListener(null);
    taskFiveDayView = null;
    taskSixDayView.setOnClickListener(null);
    taskSixDayView = null;
    taskContentTitleAView.setOnClickListener(null);
    taskContentTitleAView = null;
    taskContentTitleBView.setOnClickListener(null);
    taskContentTitleBView = null;
    taskContentTitleCView.setOnClickListener(null);
    taskContentTitleCView = null;
    taskContentTitleDView.setOnClickListener(null);
    taskContentTitleDView = null;
    taskChooseLayoutView.setOnClickListener(null);
    taskChooseLayoutView = null;
    // taskToClockView comes before taskSignInView here, matching field declaration order rather
    // than binding order; either order gives the same result.
    taskToClockView.setOnClickListener(null);
    taskToClockView = null;
    taskSignInView.setOnClickListener(null);
    taskSignInView = null;
  }
}
