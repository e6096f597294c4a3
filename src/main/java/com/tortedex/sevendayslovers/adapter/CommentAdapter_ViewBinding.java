/*
 * Links CommentAdapter's dynamicCommentReplyRecycler field to the NoScrollRecyclerView with that
 * id under a source view, using Utils.findRequiredViewAsType. unbind clears the field again.
 */
package com.tortedex.sevendayslovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoScrollRecyclerView;

public class CommentAdapter_ViewBinding implements Unbinder {
  private CommentAdapter target;

  @UiThread
  public CommentAdapter_ViewBinding(CommentAdapter target, View source) {
    this.target = target;

    target.dynamicCommentReplyRecycler = Utils.findRequiredViewAsType(source, R.id.dynamic_comment_reply_recycler, "field 'dynamicCommentReplyRecycler'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field is cleared, so a second unbind throws
    // IllegalStateException.
    this.target = null;

    target.dynamicCommentReplyRecycler = null;
  }
}
