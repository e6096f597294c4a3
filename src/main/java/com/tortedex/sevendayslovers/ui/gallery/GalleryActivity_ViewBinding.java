/*
 * Looks up GalleryActivity's pager and index text by id, assigns them to its fields, and later
 * sets both fields back to null; a lookup throws when a required view is absent or has the wrong
 * type.
 */
package com.tortedex.sevendayslovers.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.galleryPager = Utils.findRequiredViewAsType(source, R.id.gallery_pager, "field 'galleryPager'", ViewPager.class);
    target.galleryIndex = Utils.findRequiredViewAsType(source, R.id.gallery_index, "field 'galleryIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // Unbinding works once: target is nulled next, so a second call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryPager = null;
    target.galleryIndex = null;
  }
}
