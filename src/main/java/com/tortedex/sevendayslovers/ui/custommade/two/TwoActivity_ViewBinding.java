/*
 * Binds TwoActivity's annotated fields and its click handler to views in a given tree, and clears
 * them again in unbind. Each id is looked up and cast to its field's type. The show row and submit
 * button get debouncing listeners that both call onViewClicked. Those two views are also kept in
 * their own fields, so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.tortedex.sevendayslovers.ui.custommade.two;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class TwoActivity_ViewBinding implements Unbinder {
  private TwoActivity target;

  private View qqandphoneShowView;

  private View submitView;

  @UiThread
  public TwoActivity_ViewBinding(TwoActivity target) {
    // Binding an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoActivity_ViewBinding(final TwoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.custommadeTwoWeixin = Utils.findRequiredViewAsType(source, R.id.custommade_two_weixin, "field 'custommadeTwoWeixin'", EditText.class);
    // This view is both a field and a click source, so it is found as a plain View first and then
    // cast. A missing id or a wrong type makes the lookup throw instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.custommade_two_qqandphone_show, "field 'custommadeTwoQqandphoneShow' and method 'onViewClicked'");
    target.custommadeTwoQqandphoneShow = Utils.castView(view, R.id.custommade_two_qqandphone_show, "field 'custommadeTwoQqandphoneShow'", LinearLayout.class);
    qqandphoneShowView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.custommadeTwoQq = Utils.findRequiredViewAsType(source, R.id.custommade_two_qq, "field 'custommadeTwoQq'", EditText.class);
    target.custommadeTwoPhone = Utils.findRequiredViewAsType(source, R.id.custommade_two_phone, "field 'custommadeTwoPhone'", EditText.class);
    target.custommadeTwoQqandphone = Utils.findRequiredViewAsType(source, R.id.custommade_two_qqandphone, "field 'custommadeTwoQqandphone'", LinearLayout.class);
    target.custommadeTwoIam = Utils.findRequiredViewAsType(source, R.id.custommade_two_iam, "field 'custommadeTwoIam'", EditText.class);
    target.custommadeTwoYouare = Utils.findRequiredViewAsType(source, R.id.custommade_two_youare, "field 'custommadeTwoYouare'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custommade_two_submit, "field 'custommadeTwoSubmit' and method 'onViewClicked'");
    target.custommadeTwoSubmit = Utils.castView(view, R.id.custommade_two_submit, "field 'custommadeTwoSubmit'", TextView.class);
    submitView = view;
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
    TwoActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as spent before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.custommadeTwoWeixin = null;
    target.custommadeTwoQqandphoneShow = null;
    target.custommadeTwoQq = null;
    target.custommadeTwoPhone = null;
    target.custommadeTwoQqandphone = null;
    target.custommadeTwoIam = null;
    target.custommadeTwoYouare = null;
    target.custommadeTwoSubmit = null;

    // The anonymous listeners capture the activity, so detaching them drops that reference.
    qqandphoneShowView.setOnClickListener(null);
    qqandphoneShowView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
