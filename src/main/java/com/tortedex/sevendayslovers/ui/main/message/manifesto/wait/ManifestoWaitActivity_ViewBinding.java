/*
 * Wires one text field and two clickable views to ManifestoWaitActivity. The constructor looks up
 * manifestoWaitTime, then attaches debounced listeners to the back and iknow views. Both listeners
 * route into the single onViewClicked(View), which must tell the two apart by the clicked view's
 * id. Neither clickable view is stored on the activity, so this binding keeps its own references
 * for unbind() to detach.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.wait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds ManifestoWaitActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class ManifestoWaitActivity_ViewBinding implements Unbinder {
  private ManifestoWaitActivity target;

  private View manifestoWaitBackView;
  private View manifestoWaitIknowView;

  @UiThread
  public ManifestoWaitActivity_ViewBinding(ManifestoWaitActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // view must be set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManifestoWaitActivity_ViewBinding(final ManifestoWaitActivity target, View source) {
    this.target = target;

    View view;
    target.manifestoWaitTime = Utils.findRequiredViewAsType(source, R.id.manifesto_wait_time, "field 'manifestoWaitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manifesto_wait_back, "method 'onViewClicked'");
    manifestoWaitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manifesto_wait_iknow, "method 'onViewClicked'");
    manifestoWaitIknowView = view;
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
    ManifestoWaitActivity target = this.target;
    // Because target is nulled right after this check, a second call fails here instead of
    // touching the already nulled View references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manifestoWaitTime = null;

    manifestoWaitBackView.setOnClickListener(null);
    manifestoWaitBackView = null;
    manifestoWaitIknowView.setOnClickListener(null);
    manifestoWaitIknowView = null;
  }
}
