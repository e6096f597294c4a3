/*
 * Binds SearchActivity's toolbar, edit box, clear icon, list and refresh layout, and makes the
 * cancel text both a field and a click target. The cancel click calls the no-argument
 * onViewClicked(), since it is the only clickable view bound here. The binding holds its own
 * reference to that view so unbind() can remove the listener after the activity's field has been
 * nulled.
 */
package com.tortedex.sevendayslovers.ui.main.message.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

/**
 * Binds SearchActivity's view fields and click handlers by id under a source view. unbind() clears
 * them again and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View mesageSearchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
    // The view is looked up once and then cast, so one lookup serves both the TextView field and
    // the listener, and the description covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.mesage_search_cancel, "field 'mesageSearchCancel' and method 'onViewClicked'");
    target.mesageSearchCancel = Utils.castView(view, R.id.mesage_search_cancel, "field 'mesageSearchCancel'", TextView.class);
    mesageSearchCancelView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mesageSearchEdit = Utils.findRequiredViewAsType(source, R.id.mesage_search_edit, "field 'mesageSearchEdit'", EditText.class);
    // mesageSearchEditClear is bound as a field only and gets no listener here.
    target.mesageSearchEditClear = Utils.findRequiredViewAsType(source, R.id.mesage_search_edit_clear, "field 'mesageSearchEditClear'", ImageView.class);
    target.mesageSearchRecycler = Utils.findRequiredViewAsType(source, R.id.mesage_search_recycler, "field 'mesageSearchRecycler'", RecyclerView.class);
    target.mesageSearchSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mesage_search_swiperefresh, "field 'mesageSearchSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mesageSearchCancel = null;
    target.mesageSearchEdit = null;
    target.mesageSearchEditClear = null;
    target.mesageSearchRecycler = null;
    target.mesageSearchSwipeRefresh = null;

    // Uses this binding's own reference because target.mesageSearchCancel was already nulled
    // above.
    mesageSearchCancelView.setOnClickListener(null);
    mesageSearchCancelView = null;
  }
}
