/*
 * Connects the activity's fields to views found by id in the layout and sends clicks on the pay
 * button to onViewClicked. The constructor does all binding at once and fails if a required view
 * is missing. unbind clears the fields and the click listener and may run only once.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.commitmentmoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class CommitmentMoneyActivity_ViewBinding implements Unbinder {
  private CommitmentMoneyActivity target;

  /**
   * The button view is kept so that unbind can remove the listener it was given.
   */
  private View view2131296615;

  @UiThread
  public CommitmentMoneyActivity_ViewBinding(CommitmentMoneyActivity target) {
    // With the activity form, the window's decor view is used as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitmentMoneyActivity_ViewBinding(final CommitmentMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.commitmentmoney = Utils.findRequiredViewAsType(source, R.id.commitmentmoney_money, "field 'commitmentmoney'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.commitmentmoney_btn, "field 'commitmentmoneyBtn' and method 'onViewClicked'");
    target.commitmentmoneyBtn = Utils.castView(view, R.id.commitmentmoney_btn, "field 'commitmentmoneyBtn'", TextView.class);
    view2131296615 = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap does
    // not open the pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commitmentmoneyRule = Utils.findRequiredViewAsType(source, R.id.commitmentmoney_rule, "field 'commitmentmoneyRule'", TextView.class);
    target.commitmentmoneyLayout = Utils.findRequiredViewAsType(source, R.id.commitmentmoney_layout, "field 'commitmentmoneyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitmentMoneyActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commitmentmoney = null;
    target.commitmentmoneyBtn = null;
    target.commitmentmoneyRule = null;
    target.commitmentmoneyLayout = null;

    // Removing the listener stops the button from keeping a reference to the finished activity.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
