/*
 * ButterKnife binding for ApplyActivity: the constructor looks up each @BindView id under the
 * given root view and assigns it to the matching field, and unbind() sets those fields back to
 * null. Creating it binds at once, and unbind() may be called only once.
 */
package com.tortedex.sevendayslovers.ui.main.home.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * With no root given, the window's decor view is searched, so every id in the activity's layout
   * can be found.
   */
  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it; a missing view or a wrong type
    // throws, and the quoted field name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.applyAvatar = Utils.findRequiredViewAsType(source, R.id.apply_avatar, "field 'applyAvatar'", RoundedImageView.class);
    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyGender = Utils.findRequiredViewAsType(source, R.id.apply_gender, "field 'applyGender'", ImageView.class);
    target.applyRemark = Utils.findRequiredViewAsType(source, R.id.apply_remark, "field 'applyRemark'", TextView.class);
    target.applyMsg = Utils.findRequiredViewAsType(source, R.id.apply_msg, "field 'applyMsg'", EditText.class);
  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding references to its views after unbinding.
    target.toolbar = null;
    target.applyAvatar = null;
    target.applyName = null;
    target.applyGender = null;
    target.applyRemark = null;
    target.applyMsg = null;
  }
}
