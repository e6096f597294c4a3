package com.tortedex.sevendayslovers.ui.custommade.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.SquareImageView;

/**
 * Binds ThreeActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class ThreeActivity_ViewBinding implements Unbinder {
  private ThreeActivity target;

  /**
   * These are declared in a different order from the binding order. unbind() only needs each of
   * them to be non-null, so the order has no effect.
   */
  private View itemImageCustomizedDeleteView;
  private View itemImageCustomizedImageView;
  private View custommadeThreeSubmitView;

  @UiThread
  public ThreeActivity_ViewBinding(ThreeActivity target) {
    // The decor view is the root, so the layout holding all four ids must be installed before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeActivity_ViewBinding(final ThreeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // castView checks for SquareImageView. A view of another class under this id throws
    // IllegalStateException naming itemImageCustomizedImage.
    view = Utils.findRequiredView(source, R.id.item_image_customized_image, "field 'itemImageCustomizedImage' and method 'onViewClicked'");
    target.itemImageCustomizedImage = Utils.castView(view, R.id.item_image_customized_image, "field 'itemImageCustomizedImage'", SquareImageView.class);
    itemImageCustomizedImageView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it has re-enabled
    // itself, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_image_customized_delete, "field 'itemImageCustomizedDelete' and method 'onViewClicked'");
    target.itemImageCustomizedDelete = Utils.castView(view, R.id.item_image_customized_delete, "field 'itemImageCustomizedDelete'", ImageView.class);
    itemImageCustomizedDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custommade_three_submit, "field 'custommadeThreeSubmit' and method 'onViewClicked'");
    target.custommadeThreeSubmit = Utils.castView(view, R.id.custommade_three_submit, "field 'custommadeThreeSubmit'", TextView.class);
    custommadeThreeSubmitView = view;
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
    ThreeActivity target = this.target;
    // A second call finds target null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.itemImageCustomizedImage = null;
    target.itemImageCustomizedDelete = null;
    target.custommadeThreeSubmit = null;

    // The delete listener is removed before the image listener, the reverse of the binding order.
    // The views are independent, so nothing depends on this sequence.
    itemImageCustomizedDeleteView.setOnClickListener(null);
    itemImageCustomizedDeleteView = null;
    itemImageCustomizedImageView.setOnClickListener(null);
    itemImageCustomizedImageView = null;
    custommadeThreeSubmitView.setOnClickListener(null);
    custommadeThreeSubmitView = null;
  }
}
