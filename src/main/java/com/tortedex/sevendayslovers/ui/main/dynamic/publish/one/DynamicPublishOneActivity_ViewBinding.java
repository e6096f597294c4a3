/*
 * Wires DynamicPublishOneActivity to its layout: the constructor fills twelve typed fields and
 * attaches click listeners to six views. All six listeners call the same onViewClicked(View) and
 * pass the clicked view, so the activity must tell the sources apart from that argument. Two of
 * the clickable views, the label and the address, have no activity field and are reached only
 * through this binder. unbind() first nulls the twelve fields and then detaches all six listeners
 * through the binder's own view references.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.youth.banner.Banner;

/**
 * Binds DynamicPublishOneActivity's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class DynamicPublishOneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(). The null is the guard against a
   * repeat call.
   */
  private DynamicPublishOneActivity target;

  /**
   * Each of these six holds a view that carries a listener. unbind() uses them, not the activity's
   * fields, to detach those listeners.
   */
  private View dynamicPublishOneLabelOneView;
  private View dynamicPublishOneLabelTwoView;
  private View dynamicPublishOneLabelThreeView;
  private View dynamicPublishOneLabelFourView;
  /**
   * This field and the next have no counterpart in the activity, so they are the only references
   * unbind() can reach.
   */
  private View dynamicPublishOneLabelView;
  private View dynamicPublishOneAddressView;

  @UiThread
  public DynamicPublishOneActivity_ViewBinding(DynamicPublishOneActivity target) {
    // An activity binds against its window's decor view, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishOneActivity_ViewBinding(final DynamicPublishOneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.dynamicPublishOneImage = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_one_image, "field 'dynamicPublishOneImage'", Banner.class);
    target.dynamicPublishOneImageLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_one_image_layout, "field 'dynamicPublishOneImageLayout'", RelativeLayout.class);
    target.dynamicPublishOneLabelOneLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_one_label_one_layout, "field 'dynamicPublishOneLabelOneLayout'", LinearLayout.class);
    target.dynamicPublishOneLabelTwoLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_one_label_two_layout, "field 'dynamicPublishOneLabelTwoLayout'", LinearLayout.class);
    target.dynamicPublishOneLabelThreeLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_one_label_three_layout, "field 'dynamicPublishOneLabelThreeLayout'", LinearLayout.class);
    target.dynamicPublishOneLabelFourLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_one_label_four_layout, "field 'dynamicPublishOneLabelFourLayout'", LinearLayout.class);
    // Found as a plain View, then cast to TextView for the field. The same object gets the
    // listener, so field and click source are one view.
    view = Utils.findRequiredView(source, R.id.dynamic_publish_one_label_one, "field 'dynamicPublishOneLabelOne' and method 'onViewClicked'");
    target.dynamicPublishOneLabelOne = Utils.castView(view, R.id.dynamic_publish_one_label_one, "field 'dynamicPublishOneLabelOne'", TextView.class);
    dynamicPublishOneLabelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends up here, and the argument is the only thing that identifies
        // which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_publish_one_label_two, "field 'dynamicPublishOneLabelTwo' and method 'onViewClicked'");
    target.dynamicPublishOneLabelTwo = Utils.castView(view, R.id.dynamic_publish_one_label_two, "field 'dynamicPublishOneLabelTwo'", TextView.class);
    dynamicPublishOneLabelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_publish_one_label_three, "field 'dynamicPublishOneLabelThree' and method 'onViewClicked'");
    target.dynamicPublishOneLabelThree = Utils.castView(view, R.id.dynamic_publish_one_label_three, "field 'dynamicPublishOneLabelThree'", TextView.class);
    dynamicPublishOneLabelThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_publish_one_label_four, "field 'dynamicPublishOneLabelFour' and method 'onViewClicked'");
    target.dynamicPublishOneLabelFour = Utils.castView(view, R.id.dynamic_publish_one_label_four, "field 'dynamicPublishOneLabelFour'", TextView.class);
    dynamicPublishOneLabelFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading layout is a field only and gets no click handler.
    target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
    // Bound for its click alone. There is no findRequiredViewAsType or castView because nothing
    // stores it in the activity.
    view = Utils.findRequiredView(source, R.id.dynamic_publish_one_label, "method 'onViewClicked'");
    dynamicPublishOneLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the label above: the view is required, so a layout without it makes
    // construction throw, yet it has no activity field.
    view = Utils.findRequiredView(source, R.id.dynamic_publish_one_address, "method 'onViewClicked'");
    dynamicPublishOneAddressView = view;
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
    DynamicPublishOneActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound. They are independent, so the order
    // matters only for readability.
    target.toolbar = null;
    target.dynamicPublishOneImage = null;
    target.dynamicPublishOneImageLayout = null;
    target.dynamicPublishOneLabelOneLayout = null;
    target.dynamicPublishOneLabelTwoLayout = null;
    target.dynamicPublishOneLabelThreeLayout = null;
    target.dynamicPublishOneLabelFourLayout = null;
    target.dynamicPublishOneLabelOne = null;
    target.dynamicPublishOneLabelTwo = null;
    target.dynamicPublishOneLabelThree = null;
    target.dynamicPublishOneLabelFour = null;
    target.avi_layout = null;

    // Listeners come off after the fields are cleared, which works because these binder-held
    // references are still set at this point.
    dynamicPublishOneLabelOneView.setOnClickListener(null);
    dynamicPublishOneLabelOneView = null;
    dynamicPublishOneLabelTwoView.setOnClickListener(null);
    dynamicPublishOneLabelTwoView = null;
    dynamicPublishOneLabelThreeView.setOnClickListener(null);
    dynamicPublishOneLabelThreeView = null;
    dynamicPublishOneLabelFourView.setOnClickListener(null);
    dynamicPublishOneLabelFourView = null;
    dynamicPublishOneLabelView.setOnClickListener(null);
    dynamicPublishOneLabelView = null;
    dynamicPublishOneAddressView.setOnClickListener(null);
    dynamicPublishOneAddressView = null;
  }
}
