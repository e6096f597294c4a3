package com.tortedex.sevendayslovers.ui.custommade.three.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds ChooseActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  /**
   * This is the only stored view, because the submit view is the only one given a listener.
   */
  private View activityCustommadeThreeChooseSubmitView;

  @UiThread
  public ChooseActivity_ViewBinding(ChooseActivity target) {
    // Searches the decor view, so the activity's layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // The submit view is looked up before the images and the recycler. If it is missing, those
    // fields stay unset when the exception propagates.
    view = Utils.findRequiredView(source, R.id.activity_custommade_three_choose_submit, "field 'activityCustommadeThreeChooseSubmit' and method 'onViewClicked'");
    target.activityCustommadeThreeChooseSubmit = Utils.castView(view, R.id.activity_custommade_three_choose_submit, "field 'activityCustommadeThreeChooseSubmit'", TextView.class);
    activityCustommadeThreeChooseSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.custommadeThreeChooseImage = Utils.findRequiredViewAsType(source, R.id.custommade_three_choose_image, "field 'custommadeThreeChooseImage'", ImageView.class);
    target.custommadeThreeChooseSy = Utils.findRequiredViewAsType(source, R.id.custommade_three_choose_sy, "field 'custommadeThreeChooseSy'", ImageView.class);
    target.custommadeThreeChooseImageLayout = Utils.findRequiredViewAsType(source, R.id.custommade_three_choose_image_layout, "field 'custommadeThreeChooseImageLayout'", FrameLayout.class);
    // findRequiredViewAsType casts to the support RecyclerView. A layout that uses a different
    // RecyclerView class under this id throws IllegalStateException.
    target.activityCustommadeThreeChooseRecycler = Utils.findRequiredViewAsType(source, R.id.activity_custommade_three_choose_recycler, "field 'activityCustommadeThreeChooseRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what turns a repeated unbind() into the IllegalStateException above.
    this.target = null;

    target.toolbar = null;
    target.activityCustommadeThreeChooseSubmit = null;
    target.custommadeThreeChooseImage = null;
    target.custommadeThreeChooseSy = null;
    target.custommadeThreeChooseImageLayout = null;
    target.activityCustommadeThreeChooseRecycler = null;

    // Only the submit listener needs removing, since the other fields were never given listeners.
    activityCustommadeThreeChooseSubmitView.setOnClickListener(null);
    activityCustommadeThreeChooseSubmitView = null;
  }
}
