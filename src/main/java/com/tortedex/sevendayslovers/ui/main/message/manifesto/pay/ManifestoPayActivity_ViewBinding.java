/*
 * Wires a ManifestoPayActivity to its layout by finding each required view by id, storing it in
 * the activity's fields, and sending clicks on the pay button, back icon and pass text to the
 * activity's onViewClicked. The constructor fills the fields and attaches the listeners. unbind
 * clears the fields and detaches the listeners, so the clickable views are also kept here. unbind
 * must be called once, after construction.
 */
package com.tortedex.sevendayslovers.ui.main.message.manifesto.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class ManifestoPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private ManifestoPayActivity target;

  /**
   * Clickable views are kept, apart from the activity's fields, so unbind can remove their
   * listeners even after it has nulled those fields.
   */
  private View manifestoPayBtnView;

  private View manifestoPayBackView;

  private View manifestoPayPassView;

  @UiThread
  public ManifestoPayActivity_ViewBinding(ManifestoPayActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManifestoPayActivity_ViewBinding(final ManifestoPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.manifestoPayInputMoney = Utils.findRequiredViewAsType(source, R.id.manifesto_pay_input_money, "field 'manifestoPayInputMoney'", EditText.class);
    target.manifestoPayChooseMoney = Utils.findRequiredViewAsType(source, R.id.manifesto_pay_choose_money, "field 'manifestoPayChooseMoney'", TextView.class);
    target.manifestoPayChooseMoneyLabel = Utils.findRequiredViewAsType(source, R.id.manifesto_pay_choose_money_label, "field 'manifestoPayChooseMoneyLabel'", TextView.class);
    target.manifestoPayChooseMoneyValue = Utils.findRequiredViewAsType(source, R.id.manifesto_pay_choose_money_value, "field 'manifestoPayChooseMoneyValue'", RecyclerView.class);
    target.manifestoPayChooseMoneySeek = Utils.findRequiredViewAsType(source, R.id.manifesto_pay_choose_money_seek, "field 'manifestoPayChooseMoneySeek'", SeekBar.class);
    // Clickable views are found as a plain View first, so one instance can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.manifesto_pay_btn, "field 'manifestoPayBtn' and method 'onViewClicked'");
    target.manifestoPayBtn = Utils.castView(view, R.id.manifesto_pay_btn, "field 'manifestoPayBtn'", TextView.class);
    manifestoPayBtnView = view;
    // A debouncing listener ignores repeat clicks until the previous one has been handled; all
    // three views share onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manifestoPayRule = Utils.findRequiredViewAsType(source, R.id.manifesto_pay_rule, "field 'manifestoPayRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manifesto_pay_back, "field 'manifestoPayBack' and method 'onViewClicked'");
    target.manifestoPayBack = Utils.castView(view, R.id.manifesto_pay_back, "field 'manifestoPayBack'", ImageView.class);
    manifestoPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manifesto_pay_pass, "field 'manifestoPayPass' and method 'onViewClicked'");
    target.manifestoPayPass = Utils.castView(view, R.id.manifesto_pay_pass, "field 'manifestoPayPass'", TextView.class);
    manifestoPayPassView = view;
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
    ManifestoPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manifestoPayInputMoney = null;
    target.manifestoPayChooseMoney = null;
    target.manifestoPayChooseMoneyLabel = null;
    target.manifestoPayChooseMoneyValue = null;
    target.manifestoPayChooseMoneySeek = null;
    target.manifestoPayBtn = null;
    target.manifestoPayRule = null;
    target.manifestoPayBack = null;
    target.manifestoPayPass = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    manifestoPayBtnView.setOnClickListener(null);
    manifestoPayBtnView = null;
    manifestoPayBackView.setOnClickListener(null);
    manifestoPayBackView = null;
    manifestoPayPassView.setOnClickListener(null);
    manifestoPayPassView = null;
  }
}
