/*
 * Looks up three AutoTextView fields and the root LinearLayout under the source view, then hangs a
 * debounced listener on three layouts that forwards the tapped view to target.onViewClicked. Only
 * the three layouts are remembered here, because unbind() needs them to detach their listeners
 * after it has nulled the four target fields.
 */
package com.tortedex.sevendayslovers.ui.user.edit.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.AutoTextView;

/**
 * Binds PreferenceFragment's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class PreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), where null marks bindings already
   * cleared.
   */
  private PreferenceFragment target;

  private View basiceCpTypeLayoutView;
  private View basiceTendencyAreaLayoutView;
  private View basiceTendencyAgeLayoutView;

  /**
   * Runs on the main thread; a missing id or a wrong view type makes ButterKnife throw
   * IllegalStateException with the quoted description, leaving the fields looked up before it
   * already set.
   */
  @UiThread
  public PreferenceFragment_ViewBinding(final PreferenceFragment target, View source) {
    this.target = target;

    View view;
    target.basiceCpType = Utils.findRequiredViewAsType(source, R.id.basice_cp_type, "field 'basiceCpType'", AutoTextView.class);
    target.basiceTendencyArea = Utils.findRequiredViewAsType(source, R.id.basice_tendency_area, "field 'basiceTendencyArea'", AutoTextView.class);
    target.basiceTendencyAge = Utils.findRequiredViewAsType(source, R.id.basice_tendency_age, "field 'basiceTendencyAge'", AutoTextView.class);
    // Bound as a field only; it gets no listener, so it has no entry among the views that unbind()
    // detaches.
    target.fragmentPreferenceRoot = Utils.findRequiredViewAsType(source, R.id.fragment_preference_root, "field 'fragmentPreferenceRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.basice_cp_type_layout, "method 'onViewClicked'");
    basiceCpTypeLayoutView = view;
    // All three layouts share one handler, and the view argument carries which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_tendency_area_layout, "method 'onViewClicked'");
    basiceTendencyAreaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basice_tendency_age_layout, "method 'onViewClicked'");
    basiceTendencyAgeLayoutView = view;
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
    PreferenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields makes a repeat call throw at the check above rather than
    // fail on the already-null layout fields.
    this.target = null;

    target.basiceCpType = null;
    target.basiceTendencyArea = null;
    target.basiceTendencyAge = null;
    target.fragmentPreferenceRoot = null;

    basiceCpTypeLayoutView.setOnClickListener(null);
    basiceCpTypeLayoutView = null;
    basiceTendencyAreaLayoutView.setOnClickListener(null);
    basiceTendencyAreaLayoutView = null;
    basiceTendencyAgeLayoutView.setOnClickListener(null);
    basiceTendencyAgeLayoutView = null;
  }
}
