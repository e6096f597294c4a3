/*
 * Binds the six @BindView fields of ChooseTopicActivty to their views and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in source, checks its type and assigns the field; Utils.findRequiredViewAsType fails if a view
 * is absent or has another type. unbind nulls the target and every bound field.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish.choosetopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class ChooseTopicActivty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ChooseTopicActivty target;

  @UiThread
  public ChooseTopicActivty_ViewBinding(ChooseTopicActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTopicActivty_ViewBinding(ChooseTopicActivty target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    target.activityDynamicChooseTopicEdit = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_choosetopic_edit, "field 'activityDynamicChooseTopicEdit'", EditText.class);
    target.activityDynamicChooseTopicSearch = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_choosetopic_search, "field 'activityDynamicChooseTopicSearch'", TextView.class);
    target.activityDynamicChooseTopicRecycler = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_chooseatopic_recycler, "field 'activityDynamicChooseTopicRecycler'", RecyclerView.class);
    target.activityDynamicChooseTopicSearchRecycler = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_chooseatopic_search_recycler, "field 'activityDynamicChooseTopicSearchRecycler'", RecyclerView.class);
    target.activityDynamicChooseTopicRefresh = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_chooseatopic_refresh, "field 'activityDynamicChooseTopicRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTopicActivty target = this.target;
    // A second unbind throws instead of nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityDynamicChooseTopicEdit = null;
    target.activityDynamicChooseTopicSearch = null;
    target.activityDynamicChooseTopicRecycler = null;
    target.activityDynamicChooseTopicSearchRecycler = null;
    target.activityDynamicChooseTopicRefresh = null;
  }
}
