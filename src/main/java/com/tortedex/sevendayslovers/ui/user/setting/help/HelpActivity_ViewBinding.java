/*
 * Adds HelpActivity's helpBottom text view on top of the list bindings made by
 * BaseListActivity_ViewBinding. The superclass constructor binds from the same source view before
 * this class runs.
 */
package com.tortedex.sevendayslovers.ui.user.setting.help;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseListActivity_ViewBinding;

/**
 * Binds HelpActivity's view fields by id under a source view. unbind() clears them again and may
 * run only once.
 */
public class HelpActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Kept apart from the superclass's reference, so this class can clear helpBottom and catch a
   * repeat unbind() on its own.
   */
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.helpBottom = Utils.findRequiredViewAsType(source, R.id.help_bottom, "field 'helpBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before super.unbind() releases the base bindings. A second
    // call throws at the check above without reaching the superclass.
    target.helpBottom = null;

    super.unbind();
  }
}
