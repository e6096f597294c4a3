package com.tortedex.sevendayslovers.ui.custommade.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds OneActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class OneActivity_ViewBinding implements Unbinder {
  private OneActivity target;

  /**
   * There is one field per clickable view. unbind() nulls the target's fields first, so these are
   * the references it uses afterwards to detach the listeners.
   */
  private View custommadeOneMaleView;
  private View custommadeOneFemaleView;
  private View custommadeOneBirthdayView;
  private View custommadeOneAddressView;
  private View custommadeOneSubmitView;

  @UiThread
  public OneActivity_ViewBinding(OneActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneActivity_ViewBinding(final OneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // Uses findRequiredView followed by castView, rather than a single typed lookup, because the
    // uncast View is also needed for the stored field and the listener. The description string
    // names both the field and the method in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.custommade_one_male, "field 'custommadeOneMale' and method 'onViewClicked'");
    target.custommadeOneMale = Utils.castView(view, R.id.custommade_one_male, "field 'custommadeOneMale'", LinearLayout.class);
    custommadeOneMaleView = view;
    // Every listener here passes p0, the view that was clicked. Male, female, birthday, address
    // and submit taps all reach the same handler, and only that argument tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text, nick and image views are plain lookups with no listener, so no View is stored for
    // them and unbind() only nulls their fields.
    target.custommadeOneMaleText = Utils.findRequiredViewAsType(source, R.id.custommade_one_male_text, "field 'custommadeOneMaleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custommade_one_female, "field 'custommadeOneFemale' and method 'onViewClicked'");
    target.custommadeOneFemale = Utils.castView(view, R.id.custommade_one_female, "field 'custommadeOneFemale'", LinearLayout.class);
    custommadeOneFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.custommadeOneFemaleText = Utils.findRequiredViewAsType(source, R.id.custommade_one_female_text, "field 'custommadeOneFemaleText'", TextView.class);
    target.custommadeOneNick = Utils.findRequiredViewAsType(source, R.id.custommade_one_nick, "field 'custommadeOneNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custommade_one_birthday, "field 'custommadeOneBirthday' and method 'onViewClicked'");
    target.custommadeOneBirthday = Utils.castView(view, R.id.custommade_one_birthday, "field 'custommadeOneBirthday'", TextView.class);
    custommadeOneBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custommade_one_address, "field 'custommadeOneAddress' and method 'onViewClicked'");
    target.custommadeOneAddress = Utils.castView(view, R.id.custommade_one_address, "field 'custommadeOneAddress'", TextView.class);
    custommadeOneAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custommade_one_submit, "field 'custommadeOneSubmit' and method 'onViewClicked'");
    target.custommadeOneSubmit = Utils.castView(view, R.id.custommade_one_submit, "field 'custommadeOneSubmit'", TextView.class);
    custommadeOneSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two images are looked up last. If either is missing, the exception is thrown after all
    // five listeners above are already attached.
    target.custommadeOneFemaleImage = Utils.findRequiredViewAsType(source, R.id.custommade_one_female_image, "field 'custommadeOneFemaleImage'", ImageView.class);
    target.custommadeOneMaleImage = Utils.findRequiredViewAsType(source, R.id.custommade_one_male_image, "field 'custommadeOneMaleImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second unbind() fail at the check above,
    // instead of hitting a NullPointerException on the already-nulled view fields.
    this.target = null;

    target.toolbar = null;
    target.custommadeOneMale = null;
    target.custommadeOneMaleText = null;
    target.custommadeOneFemale = null;
    target.custommadeOneFemaleText = null;
    target.custommadeOneNick = null;
    target.custommadeOneBirthday = null;
    target.custommadeOneAddress = null;
    target.custommadeOneSubmit = null;
    target.custommadeOneFemaleImage = null;
    target.custommadeOneMaleImage = null;

    // Each listener must be removed because the anonymous listeners hold the activity. Leaving one
    // set would keep the activity reachable from its view.
    custommadeOneMaleView.setOnClickListener(null);
    custommadeOneMaleView = null;
    custommadeOneFemaleView.setOnClickListener(null);
    custommadeOneFemaleView = null;
    custommadeOneBirthdayView.setOnClickListener(null);
    custommadeOneBirthdayView = null;
    custommadeOneAddressView.setOnClickListener(null);
    custommadeOneAddressView = null;
    custommadeOneSubmitView.setOnClickListener(null);
    custommadeOneSubmitView = null;
  }
}
