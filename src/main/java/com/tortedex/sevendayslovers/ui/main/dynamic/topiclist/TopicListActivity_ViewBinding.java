/*
 * Binds the topic list screen's views onto fields of the activity and clears them again. The
 * constructor lets the base list binding attach its own views first, then looks up each view by id
 * in the given root. unbind releases this class's fields before handing over to the base class. A
 * binding can be cleared only once.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.topiclist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseListActivity_ViewBinding;

public class TopicListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Kept until unbind, where null marks the binding as already cleared.
   */
  private TopicListActivity target;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has a different
    // type; the quoted string names the field in that error.
    target.fragmentListTopicTop = Utils.findRequiredViewAsType(source, R.id.fragment_list_topic_top, "field 'fragmentListTopicTop'", ImageView.class);
    target.fragmentListTopicPost = Utils.findRequiredViewAsType(source, R.id.fragment_list_topic_post, "field 'fragmentListTopicPost'", LinearLayout.class);
    target.fragmentListTopiclistRm = Utils.findRequiredViewAsType(source, R.id.fragment_list_topiclist_rm, "field 'fragmentListTopiclistRm'", TextView.class);
    target.fragmentListTopiclistZx = Utils.findRequiredViewAsType(source, R.id.fragment_list_topiclist_zx, "field 'fragmentListTopiclistZx'", TextView.class);
    // The two line views are kept as plain View, so only their presence is checked and no type
    // check applies.
    target.fragmentListTopiclistRmLine = Utils.findRequiredView(source, R.id.fragment_list_topiclist_rm_line, "field 'fragmentListTopiclistRmLine'");
    target.fragmentListTopiclistZxLine = Utils.findRequiredView(source, R.id.fragment_list_topiclist_zx_line, "field 'fragmentListTopiclistZxLine'");
    target.fragmentListTopiclist = Utils.findRequiredViewAsType(source, R.id.fragment_list_topiclist, "field 'fragmentListTopiclist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentListTopicTop = null;
    target.fragmentListTopicPost = null;
    target.fragmentListTopiclistRm = null;
    target.fragmentListTopiclistZx = null;
    target.fragmentListTopiclistRmLine = null;
    target.fragmentListTopiclistZxLine = null;
    target.fragmentListTopiclist = null;

    // The base class's views are cleared last, after this class's fields.
    super.unbind();
  }
}
