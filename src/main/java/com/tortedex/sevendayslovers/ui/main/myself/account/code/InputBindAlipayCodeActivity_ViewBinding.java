/*
 * Links InputBindAlipayCodeActivity to its toolbar, an AuthCodeEditText for the code, and two
 * TextViews, inputauthcode_text and inputauthcode_submit, that are both fields and click targets.
 * Both clicks go to onViewClicked(View), which tells them apart by the view passed in. unbind()
 * nulls the four activity fields, then uses this binding's own View references to remove the two
 * listeners.
 */
package com.tortedex.sevendayslovers.ui.main.myself.account.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.AuthCodeEditText;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds InputBindAlipayCodeActivity's view fields and click handlers by id under a source view.
 * unbind() clears them again and may run only once.
 */
public class InputBindAlipayCodeActivity_ViewBinding implements Unbinder {
  private InputBindAlipayCodeActivity target;

  /**
   * These duplicate the two clickable target fields so listener removal still works after those
   * fields are nulled.
   */
  private View bindalipayInputauthcodeTextView;
  private View bindalipayInputauthcodeSubmitView;

  @UiThread
  public InputBindAlipayCodeActivity_ViewBinding(InputBindAlipayCodeActivity target) {
    // Searches from the decor view, so the activity's layout must be attached before the binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBindAlipayCodeActivity_ViewBinding(final InputBindAlipayCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // AuthCodeEditText is this app's own view class; the lookup only checks that the view is an
    // instance of it.
    target.bindalipayInputauthcodeCode = Utils.findRequiredViewAsType(source, R.id.bindalipay_inputauthcode_code, "field 'bindalipayInputauthcodeCode'", AuthCodeEditText.class);
    // The description mentions both field and method because one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.bindalipay_inputauthcode_text, "field 'bindalipayInputauthcodeText' and method 'onViewClicked'");
    target.bindalipayInputauthcodeText = Utils.castView(view, R.id.bindalipay_inputauthcode_text, "field 'bindalipayInputauthcodeText'", TextView.class);
    bindalipayInputauthcodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindalipay_inputauthcode_submit, "field 'bindalipayInputauthcodeSubmit' and method 'onViewClicked'");
    target.bindalipayInputauthcodeSubmit = Utils.castView(view, R.id.bindalipay_inputauthcode_submit, "field 'bindalipayInputauthcodeSubmit'", TextView.class);
    bindalipayInputauthcodeSubmitView = view;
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
    InputBindAlipayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated unbind() fails at the check.
    this.target = null;

    target.toolbar = null;
    target.bindalipayInputauthcodeCode = null;
    target.bindalipayInputauthcodeText = null;
    target.bindalipayInputauthcodeSubmit = null;

    bindalipayInputauthcodeTextView.setOnClickListener(null);
    bindalipayInputauthcodeTextView = null;
    bindalipayInputauthcodeSubmitView.setOnClickListener(null);
    bindalipayInputauthcodeSubmitView = null;
  }
}
