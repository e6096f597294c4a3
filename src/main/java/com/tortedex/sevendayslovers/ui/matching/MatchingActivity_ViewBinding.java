/*
 * Binds MatchingActivity's two view fields by finding R.id.wave and R.id.matching_avatar in a root
 * view and casting them to their declared types; the one-argument constructor uses the window's
 * decor view as that root. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.tortedex.sevendayslovers.ui.matching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.WhewView;

public class MatchingActivity_ViewBinding implements Unbinder {
  private MatchingActivity target;

  @UiThread
  public MatchingActivity_ViewBinding(MatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingActivity_ViewBinding(MatchingActivity target, View source) {
    this.target = target;

    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WhewView.class);
    target.matchingAvatar = Utils.findRequiredViewAsType(source, R.id.matching_avatar, "field 'matchingAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wave = null;
    target.matchingAvatar = null;
  }
}
