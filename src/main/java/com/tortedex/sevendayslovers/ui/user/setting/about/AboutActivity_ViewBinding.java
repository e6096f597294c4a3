/*
 * Binds the toolbar and three TextViews on the about screen, then gives two layouts a debounced
 * listener that forwards the tapped view to target.onViewClicked. The two layouts are kept in this
 * object so that unbind() can take their listeners off after nulling the four fields.
 */
package com.tortedex.sevendayslovers.ui.user.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds AboutActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutStarLayoutView;
  private View aboutBusinessLayoutView;

  /**
   * Passes the activity's decor view as the source, so it depends on the content view already
   * being set.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with its quoted description if the id is absent or
    // the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.aboutBusinessValue = Utils.findRequiredViewAsType(source, R.id.about_business_value, "field 'aboutBusinessValue'", TextView.class);
    target.aboutCompany = Utils.findRequiredViewAsType(source, R.id.about_company, "field 'aboutCompany'", TextView.class);
    target.aboutWebsite = Utils.findRequiredViewAsType(source, R.id.about_website, "field 'aboutWebsite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_star_layout, "method 'onViewClicked'");
    aboutStarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The passed view lets a single handler tell the two layouts apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_business_layout, "method 'onViewClicked'");
    aboutBusinessLayoutView = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aboutBusinessValue = null;
    target.aboutCompany = null;
    target.aboutWebsite = null;

    // Removing the listeners matters because each one holds the activity the constructor received.
    aboutStarLayoutView.setOnClickListener(null);
    aboutStarLayoutView = null;
    aboutBusinessLayoutView.setOnClickListener(null);
    aboutBusinessLayoutView = null;
  }
}
