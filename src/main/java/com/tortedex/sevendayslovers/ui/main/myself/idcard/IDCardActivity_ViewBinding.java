/*
 * Wires IDCardActivity's layout: it finds fourteen views by id, assigns each to the activity's
 * matching field, and attaches a debouncing click listener that forwards to onViewClicked to nine
 * of them. The nine are two slots, each with an image, a choose layout and a delete icon, plus the
 * wtg layout, submit and call views. The toolbar, the rzsf text, the name and number EditTexts and
 * the wtg hint text are bound without listeners. The binding must be built on the main thread
 * after the layout exists, and unbind() may be called once to clear all fourteen fields and nine
 * listeners.
 */
package com.tortedex.sevendayslovers.ui.main.myself.idcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds IDCardActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class IDCardActivity_ViewBinding implements Unbinder {
  private IDCardActivity target;

  /**
   * Private copies of the nine clickable views, needed only so unbind() can remove their
   * listeners.
   */
  private View activityIdcardWtgView;
  private View activityIdcardOneChooseView;
  private View activityIdcardOneImageView;
  private View activityIdcardOneDelView;
  private View activityIdcardTwoChooseView;
  private View activityIdcardTwoImageView;
  private View activityIdcardTwoDelView;
  private View activityIdcardSubmitView;
  private View activityIdcardCallView;

  @UiThread
  public IDCardActivity_ViewBinding(IDCardActivity target) {
    // Uses the decor view of the activity's window as the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
    // The activity is stored before any lookup because unbind() needs it to clear the fields.
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // The rzsf text, name and number fields are required too: a layout missing any of these ids
    // makes construction throw.
    target.activityIdcardRzsf = Utils.findRequiredViewAsType(source, R.id.activity_idcard_rzsf, "field 'activityIdcardRzsf'", TextView.class);
    target.activityIdcardName = Utils.findRequiredViewAsType(source, R.id.activity_idcard_name, "field 'activityIdcardName'", EditText.class);
    target.activityIdcardNumber = Utils.findRequiredViewAsType(source, R.id.activity_idcard_number, "field 'activityIdcardNumber'", EditText.class);
    // Each clickable view is fetched once as a View, kept for unbind(), checked by castView
    // against the field type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.activity_idcard_one_image, "field 'activityIdcardOneImage' and method 'onViewClicked'");
    target.activityIdcardOneImage = Utils.castView(view, R.id.activity_idcard_one_image, "field 'activityIdcardOneImage'", ImageView.class);
    activityIdcardOneImageView = view;
    // All nine listeners call the one onViewClicked with the clicked view. The debouncing listener
    // drops a click that arrives before the previous click's re-enable step has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot one's delete icon is bound right after its image, while unbind() clears its listener
    // after the choose layout; neither order matters because each view is handled alone.
    view = Utils.findRequiredView(source, R.id.activity_idcard_one_del, "field 'activityIdcardOneDel' and method 'onViewClicked'");
    target.activityIdcardOneDel = Utils.castView(view, R.id.activity_idcard_one_del, "field 'activityIdcardOneDel'", ImageView.class);
    activityIdcardOneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_idcard_one_choose, "field 'activityIdcardOneChoose' and method 'onViewClicked'");
    target.activityIdcardOneChoose = Utils.castView(view, R.id.activity_idcard_one_choose, "field 'activityIdcardOneChoose'", LinearLayout.class);
    activityIdcardOneChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_idcard_two_image, "field 'activityIdcardTwoImage' and method 'onViewClicked'");
    target.activityIdcardTwoImage = Utils.castView(view, R.id.activity_idcard_two_image, "field 'activityIdcardTwoImage'", ImageView.class);
    activityIdcardTwoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_idcard_two_del, "field 'activityIdcardTwoDel' and method 'onViewClicked'");
    target.activityIdcardTwoDel = Utils.castView(view, R.id.activity_idcard_two_del, "field 'activityIdcardTwoDel'", ImageView.class);
    activityIdcardTwoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_idcard_two_choose, "field 'activityIdcardTwoChoose' and method 'onViewClicked'");
    target.activityIdcardTwoChoose = Utils.castView(view, R.id.activity_idcard_two_choose, "field 'activityIdcardTwoChoose'", LinearLayout.class);
    activityIdcardTwoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_idcard_submit, "field 'activityIdcardSubmit' and method 'onViewClicked'");
    target.activityIdcardSubmit = Utils.castView(view, R.id.activity_idcard_submit, "field 'activityIdcardSubmit'", TextView.class);
    activityIdcardSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wtg is cast to RelativeLayout here, so castView throws if the layout declares it as another
    // type.
    view = Utils.findRequiredView(source, R.id.activity_idcard_wtg, "field 'activityIdcardWtg' and method 'onViewClicked'");
    target.activityIdcardWtg = Utils.castView(view, R.id.activity_idcard_wtg, "field 'activityIdcardWtg'", RelativeLayout.class);
    activityIdcardWtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint text beside wtg is display-only, so it has a field but no listener.
    target.activityIdcardWtgHint = Utils.findRequiredViewAsType(source, R.id.activity_idcard_wtg_hint, "field 'activityIdcardWtgHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_idcard_call, "field 'activityIdcardCall' and method 'onViewClicked'");
    target.activityIdcardCall = Utils.castView(view, R.id.activity_idcard_call, "field 'activityIdcardCall'", TextView.class);
    activityIdcardCallView = view;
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
    IDCardActivity target = this.target;
    // this.target is nulled before anything is cleared, so this guard turns a second unbind() into
    // an IllegalStateException instead of a null dereference on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fourteen fields the constructor set; 14 fields minus 9 clickable views
    // leaves the 5 that were bound without listeners.
    target.toolbar = null;
    target.activityIdcardRzsf = null;
    target.activityIdcardName = null;
    target.activityIdcardNumber = null;
    target.activityIdcardOneImage = null;
    target.activityIdcardOneDel = null;
    target.activityIdcardOneChoose = null;
    target.activityIdcardTwoImage = null;
    target.activityIdcardTwoDel = null;
    target.activityIdcardTwoChoose = null;
    target.activityIdcardSubmit = null;
    target.activityIdcardWtg = null;
    target.activityIdcardWtgHint = null;
    target.activityIdcardCall = null;

    // Removing each listener ends the view's hold on the activity that the anonymous listener
    // captured, and then the private copy is released.
    activityIdcardWtgView.setOnClickListener(null);
    activityIdcardWtgView = null;
    activityIdcardOneChooseView.setOnClickListener(null);
    activityIdcardOneChooseView = null;
    activityIdcardOneImageView.setOnClickListener(null);
    activityIdcardOneImageView = null;
    activityIdcardOneDelView.setOnClickListener(null);
    activityIdcardOneDelView = null;
    activityIdcardTwoChooseView.setOnClickListener(null);
    activityIdcardTwoChooseView = null;
    activityIdcardTwoImageView.setOnClickListener(null);
    activityIdcardTwoImageView = null;
    activityIdcardTwoDelView.setOnClickListener(null);
    activityIdcardTwoDelView = null;
    activityIdcardSubmitView.setOnClickListener(null);
    activityIdcardSubmitView = null;
    activityIdcardCallView.setOnClickListener(null);
    activityIdcardCallView = null;
  }
}
