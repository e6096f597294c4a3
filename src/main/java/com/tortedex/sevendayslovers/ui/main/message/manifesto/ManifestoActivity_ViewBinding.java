/*
 * Wires ManifestoActivity to its layout, filling eight typed fields and attaching click listeners
 * to the submit and back views. Both listeners call onViewClicked(View) with the tapped view, so
 * the activity tells them apart by that argument. The back view has no activity field. The binder
 * keeps both clickable views so unbind() can detach their listeners after the fields are nulled.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortedex.sevendayslovers.R;

/**
 * Binds ManifestoActivity's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class ManifestoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(), which then refuses any repeat call.
   */
  private ManifestoActivity target;

  /**
   * Needed for unbind(): the back view exists nowhere else, and the submit field is nulled before
   * its listener is removed.
   */
  private View manifestoBackView;
  private View manifestoSubmitView;

  @UiThread
  public ManifestoActivity_ViewBinding(ManifestoActivity target) {
    // An activity binds against its window's decor view, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManifestoActivity_ViewBinding(final ManifestoActivity target, View source) {
    this.target = target;

    View view;
    target.manifestoMyavatar = Utils.findRequiredViewAsType(source, R.id.manifesto_myavatar, "field 'manifestoMyavatar'", RoundedImageView.class);
    target.manifestoInvitecode = Utils.findRequiredViewAsType(source, R.id.manifesto_invitecode, "field 'manifestoInvitecode'", TextView.class);
    target.manifestoCode2 = Utils.findRequiredViewAsType(source, R.id.manifesto_code2, "field 'manifestoCode2'", ImageView.class);
    target.manifestoOthreavatar = Utils.findRequiredViewAsType(source, R.id.manifesto_othreavatar, "field 'manifestoOthreavatar'", RoundedImageView.class);
    // The submit view is both a field and a click source, so it is found as a View and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.manifesto_submit, "field 'manifestoSubmit' and method 'onViewClicked'");
    target.manifestoSubmit = Utils.castView(view, R.id.manifesto_submit, "field 'manifestoSubmit'", TextView.class);
    manifestoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit and back both land here, and the passed view is the only way the activity can
        // tell which one was tapped.
        target.onViewClicked(p0);
      }
    });
    target.manifestoRoot = Utils.findRequiredViewAsType(source, R.id.manifesto_root, "field 'manifestoRoot'", RelativeLayout.class);
    target.manifestoLayout = Utils.findRequiredViewAsType(source, R.id.manifesto_layout, "field 'manifestoLayout'", RelativeLayout.class);
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    // Bound only for its click, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.manifesto_back, "method 'onViewClicked'");
    manifestoBackView = view;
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
    ManifestoActivity target = this.target;
    // A second unbind() throws here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manifestoMyavatar = null;
    target.manifestoInvitecode = null;
    target.manifestoCode2 = null;
    target.manifestoOthreavatar = null;
    target.manifestoSubmit = null;
    target.manifestoRoot = null;
    target.manifestoLayout = null;
    target.avi_layout = null;

    // The binder's own references are still set here, so both listeners can be detached after the
    // fields are gone.
    manifestoBackView.setOnClickListener(null);
    manifestoBackView = null;
    manifestoSubmitView.setOnClickListener(null);
    manifestoSubmitView = null;
  }
}
