/*
 * Assigns MyselfFragment's annotated fields from the fragment layout and sends taps on the invite
 * and settings icons to onViewClicked; unbind undoes all of it. The constructor looks up each view
 * by id and fails if one is missing or has the wrong type. It keeps the two clickable views so
 * that unbind can remove their listeners.
 */
package com.tortedex.sevendayslovers.ui.main.myself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  private View inviteView;
  private View settingView;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    target.fragmentMyselfNickNameTitle = Utils.findRequiredViewAsType(source, R.id.fragment_myself_nick_name_title, "field 'fragmentMyselfNickNameTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_myself_invite, "field 'fragmentMyselfInvite' and method 'onViewClicked'");
    target.fragmentMyselfInvite = Utils.castView(view, R.id.fragment_myself_invite, "field 'fragmentMyselfInvite'", ImageView.class);
    inviteView = view;
    // DebouncingOnClickListener passes a click on through doClick and drops taps that come too
    // soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_myself_setting, "field 'fragmentMyselfSetting' and method 'onViewClicked'");
    target.fragmentMyselfSetting = Utils.castView(view, R.id.fragment_myself_setting, "field 'fragmentMyselfSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentMyselfMeiriRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_myself_meiri_recycler, "field 'fragmentMyselfMeiriRecycler'", RecyclerView.class);
    target.fragmentMyselfRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_myself_refresh, "field 'fragmentMyselfRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // unbind works only once: it clears target before the fields, so a second call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMyselfNickNameTitle = null;
    target.fragmentMyselfInvite = null;
    target.fragmentMyselfSetting = null;
    target.fragmentMyselfMeiriRecycler = null;
    target.fragmentMyselfRefresh = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
