/*
 * Binds the wallet screen's views into MyWalletActivity fields by resource id and sends clicks on
 * the records row to its onViewClicked method. The constructor looks up and assigns every required
 * view. unbind later clears those fields and the records click listener, so it must run only once,
 * and only after binding.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.NoFocusRecyclerView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View recordsView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The window's decor view is the search root, so every id is looked up in the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The records view is looked up once and used both as a field and as the click source; the
    // description names both, so an error for a missing id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.activity_mywallet_records, "field 'activityMywalletRecords' and method 'onViewClicked'");
    target.activityMywalletRecords = Utils.castView(view, R.id.activity_mywallet_records, "field 'activityMywalletRecords'", LinearLayout.class);
    recordsView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMywalletUBean = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_u_bean, "field 'activityMywalletUBean'", TextView.class);
    target.activityMywalletRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_recyclerview, "field 'activityMywalletRecyclerview'", NoFocusRecyclerView.class);
    target.activityMywalletWcBeanDesc = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_wc_bean_desc, "field 'activityMywalletWcBeanDesc'", TextView.class);
    target.activityMywalletScroll = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_scroll, "field 'activityMywalletScroll'", NestedScrollView.class);
    target.activityMywalletActionbar = Utils.findRequiredViewAsType(source, R.id.activity_mywallet_actionbar, "field 'activityMywalletActionbar'", FrameLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LightActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMywalletRecords = null;
    target.activityMywalletUBean = null;
    target.activityMywalletRecyclerview = null;
    target.activityMywalletWcBeanDesc = null;
    target.activityMywalletScroll = null;
    target.activityMywalletActionbar = null;
    target.actionbar = null;

    // The anonymous listener holds the target, so removing it stops the view from keeping the
    // activity reachable.
    recordsView.setOnClickListener(null);
    recordsView = null;
  }
}
