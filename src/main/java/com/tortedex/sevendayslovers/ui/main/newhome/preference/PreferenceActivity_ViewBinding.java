/*
 * Connects PreferenceActivity to its layout. The constructor looks up each required view under the
 * source root and stores the typed ones in the activity's fields. Clicks on the three gender
 * options, the three city options, the submit view and the back view all go to the single method
 * onViewClicked, which has only the clicked view to tell them apart. The clickable views are also
 * kept here so unbind() can detach their listeners. unbind() clears target first, so a second call
 * throws.
 */
package com.tortedex.sevendayslovers.ui.main.newhome.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.MySeekBar;

/**
 * Binds PreferenceActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class PreferenceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind() has run, which is how a repeated unbind()
   * is detected.
   */
  private PreferenceActivity target;

  /**
   * Clickable views kept only so unbind() can remove their listeners; each listener captures the
   * activity, so a listener left attached would keep the activity reachable from its view.
   */
  private View activityHomePreferenceGenderYixingView;
  private View activityHomePreferenceGenderTongxingView;
  private View activityHomePreferenceGenderBuxianView;
  private View activityHomePreferenceCityTongchengView;
  private View activityHomePreferenceCityYidiView;
  private View activityHomePreferenceCityBuxianView;
  /**
   * The back view has no field on the activity, so this is the only reference the binding keeps to
   * it.
   */
  private View activityHomePreferenceBackView;
  private View activityHomePreferenceSubmitView;

  @UiThread
  public PreferenceActivity_ViewBinding(PreferenceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferenceActivity_ViewBinding(final PreferenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description only
    // names the field and method in that error message; castView then checks that the view really
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_home_preference_gender_yixing, "field 'activityHomePreferenceGenderYixing' and method 'onViewClicked'");
    target.activityHomePreferenceGenderYixing = Utils.castView(view, R.id.activity_home_preference_gender_yixing, "field 'activityHomePreferenceGenderYixing'", TextView.class);
    activityHomePreferenceGenderYixingView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself shortly
    // afterwards, so a fast double tap on an option reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_preference_gender_tongxing, "field 'activityHomePreferenceGenderTongxing' and method 'onViewClicked'");
    target.activityHomePreferenceGenderTongxing = Utils.castView(view, R.id.activity_home_preference_gender_tongxing, "field 'activityHomePreferenceGenderTongxing'", TextView.class);
    activityHomePreferenceGenderTongxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_preference_gender_buxian, "field 'activityHomePreferenceGenderBuxian' and method 'onViewClicked'");
    target.activityHomePreferenceGenderBuxian = Utils.castView(view, R.id.activity_home_preference_gender_buxian, "field 'activityHomePreferenceGenderBuxian'", TextView.class);
    activityHomePreferenceGenderBuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The age label and seek bar are found and cast in one step; this binding gives them no click
    // listener.
    target.activityHomePreferenceAge = Utils.findRequiredViewAsType(source, R.id.activity_home_preference_age, "field 'activityHomePreferenceAge'", TextView.class);
    target.activityHomePreferenceSeekbar = Utils.findRequiredViewAsType(source, R.id.activity_home_preference_seekbar, "field 'activityHomePreferenceSeekbar'", MySeekBar.class);
    view = Utils.findRequiredView(source, R.id.activity_home_preference_city_tongcheng, "field 'activityHomePreferenceCityTongcheng' and method 'onViewClicked'");
    target.activityHomePreferenceCityTongcheng = Utils.castView(view, R.id.activity_home_preference_city_tongcheng, "field 'activityHomePreferenceCityTongcheng'", TextView.class);
    activityHomePreferenceCityTongchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_preference_city_yidi, "field 'activityHomePreferenceCityYidi' and method 'onViewClicked'");
    target.activityHomePreferenceCityYidi = Utils.castView(view, R.id.activity_home_preference_city_yidi, "field 'activityHomePreferenceCityYidi'", TextView.class);
    activityHomePreferenceCityYidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_preference_city_buxian, "field 'activityHomePreferenceCityBuxian' and method 'onViewClicked'");
    target.activityHomePreferenceCityBuxian = Utils.castView(view, R.id.activity_home_preference_city_buxian, "field 'activityHomePreferenceCityBuxian'", TextView.class);
    activityHomePreferenceCityBuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_preference_submit, "field 'activityHomePreferenceSubmit' and method 'onViewClicked'");
    target.activityHomePreferenceSubmit = Utils.castView(view, R.id.activity_home_preference_submit, "field 'activityHomePreferenceSubmit'", TextView.class);
    activityHomePreferenceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for the back view, so this lookup just checks that the view
    // exists and keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.activity_home_preference_back, "method 'onViewClicked'");
    activityHomePreferenceBackView = view;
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
    PreferenceActivity target = this.target;
    // Checked before anything is cleared, so a second call fails with this message instead of a
    // NullPointerException on the view fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity. The back view never had a field, so
    // it shows up only in the listener removals below.
    target.activityHomePreferenceGenderYixing = null;
    target.activityHomePreferenceGenderTongxing = null;
    target.activityHomePreferenceGenderBuxian = null;
    target.activityHomePreferenceAge = null;
    target.activityHomePreferenceSeekbar = null;
    target.activityHomePreferenceCityTongcheng = null;
    target.activityHomePreferenceCityYidi = null;
    target.activityHomePreferenceCityBuxian = null;
    target.activityHomePreferenceSubmit = null;

    // None of these views can be null here: the constructor only finishes after every required
    // lookup has succeeded, so each reference it stored is present.
    activityHomePreferenceGenderYixingView.setOnClickListener(null);
    activityHomePreferenceGenderYixingView = null;
    activityHomePreferenceGenderTongxingView.setOnClickListener(null);
    activityHomePreferenceGenderTongxingView = null;
    activityHomePreferenceGenderBuxianView.setOnClickListener(null);
    activityHomePreferenceGenderBuxianView = null;
    activityHomePreferenceCityTongchengView.setOnClickListener(null);
    activityHomePreferenceCityTongchengView = null;
    activityHomePreferenceCityYidiView.setOnClickListener(null);
    activityHomePreferenceCityYidiView = null;
    activityHomePreferenceCityBuxianView.setOnClickListener(null);
    activityHomePreferenceCityBuxianView = null;
    activityHomePreferenceBackView.setOnClickListener(null);
    activityHomePreferenceBackView = null;
    activityHomePreferenceSubmitView.setOnClickListener(null);
    activityHomePreferenceSubmitView = null;
  }
}
