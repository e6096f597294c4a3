/*
 * Finds EditActivity's toolbar, tab strip and pager by id, casts each to its widget type, and
 * assigns them on the activity; unbind() nulls the same three fields.
 */
package com.tortedex.sevendayslovers.ui.user.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds EditActivity's view fields by id under a source view. unbind() clears them again and may
 * run only once.
 */
public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.activityEditTab = Utils.findRequiredViewAsType(source, R.id.activity_edit_tab, "field 'activityEditTab'", TabLayout.class);
    target.activityEditPager = Utils.findRequiredViewAsType(source, R.id.activity_edit_pager, "field 'activityEditPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // target doubles as the bound flag: it is cleared here, so a second unbind() throws before
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityEditTab = null;
    target.activityEditPager = null;
  }
}
