/*
 * Binds five views of a DetailActivity into its fields after the superclass binds its own, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any given root. Each view is found by resource id; three are
 * also cast to their field types, and the quoted string names the field in the error raised when a
 * lookup fails.
 */
package com.tortedex.sevendayslovers.ui.main.home.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseListActivity_ViewBinding;

public class DetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // The decor view only holds these ids once the activity's content view is set, so binding
    // before that makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    // Superclass bindings come first, so base fields are filled before these.
    super(target, source);

    this.target = target;

    target.myselfUserDynamicData = Utils.findRequiredViewAsType(source, R.id.myself_user_dynamic_data, "field 'myselfUserDynamicData'", LinearLayout.class);
    target.myselfUserDynamicText = Utils.findRequiredViewAsType(source, R.id.myself_user_dynamic_text, "field 'myselfUserDynamicText'", TextView.class);
    target.myselfUserDataText = Utils.findRequiredViewAsType(source, R.id.myself_user_data_text, "field 'myselfUserDataText'", TextView.class);
    target.myselfUserDynamicView = Utils.findRequiredView(source, R.id.myself_user_dynamic_view, "field 'myselfUserDynamicView'");
    target.myselfUserDataView = Utils.findRequiredView(source, R.id.myself_user_data_view, "field 'myselfUserDataView'");
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myselfUserDynamicData = null;
    target.myselfUserDynamicText = null;
    target.myselfUserDataText = null;
    target.myselfUserDynamicView = null;
    target.myselfUserDataView = null;

    // Base fields are released last, reversing the constructor's order.
    super.unbind();
  }
}
