/*
 * Assigns the fragment's RecyclerView field from the given root view, failing if the id is missing
 * or of the wrong type, and nulls the field again on unbind.
 */
package com.tortedex.sevendayslovers.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

public class DialogGiftFragment_ViewBinding implements Unbinder {
  private DialogGiftFragment target;

  @UiThread
  public DialogGiftFragment_ViewBinding(DialogGiftFragment target, View source) {
    this.target = target;

    target.fragmentDialoggiftRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_dialoggift_recycler, "field 'fragmentDialoggiftRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGiftFragment target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDialoggiftRecycler = null;
  }
}
