/*
 * Binds the publish screen's views into fields of DynamicPublishActivty and wires its click
 * handlers, using Butter Knife's Utils lookups. The constructor looks up each id in the source
 * view, casts it and stores it in the target. The gongkai, ziji and xieyi rows get debouncing
 * listeners that forward to the activity's onViewClicked methods. Those three views are also kept
 * here so unbind can detach their listeners. unbind nulls every bound field and listener and may
 * run only once per binding.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.tortedex.sevendayslovers.view.MyLabelsView;
import com.wang.avi.AVLoadingIndicatorView;

 /*
 * 发布动态
 * */
public class DynamicPublishActivty_ViewBinding implements Unbinder {

    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private DynamicPublishActivty target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View dynamicPublishLinkView;
    private View dynamicPublishGongkaiView;
    private View dynamicPublishZijiView;

    @UiThread
    public DynamicPublishActivty_ViewBinding(DynamicPublishActivty target) {
        // Uses the window's decor view as the source, so every id is searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicPublishActivty_ViewBinding(final DynamicPublishActivty target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
        target.dynamicPublishContent = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_content, "field 'dynamicPublishContent'", EditText.class);
        target.dynamicPublishContentNum = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_content_num, "field 'dynamicPublishContentNum'", TextView.class);
        target.dynamicPublishImages = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_images, "field 'dynamicPublishImages'", RecyclerView.class);
        target.dynamicPublishLabelTopic = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_label_topic, "field 'dynamicPublishLabelTopic'", MyLabelsView.class);
        target.dynamicPublishLabelAddress = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_label_address, "field 'dynamicPublishLabelAddress'", MyLabelsView.class);
        target.avi_layout = Utils.findRequiredViewAsType(source, R.id.avi_layout, "field 'avi_layout'", LinearLayout.class);
        target.dynamicPublishGongkaiImage = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_gongkai_image, "field 'dynamicPublishGongkaiImage'", ImageView.class);
        target.dynamicPublishGongkaiLabel = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_gongkai_label, "field 'dynamicPublishGongkaiLabel'", TextView.class);
        target.dynamicPublishZijiImage = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_ziji_image, "field 'dynamicPublishZijiImage'", ImageView.class);
        target.dynamicPublishZijiLabel = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_ziji_label, "field 'dynamicPublishZijiLabel'", TextView.class);
        target.dynamicPublishTaskTime = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_task_time, "field 'dynamicPublishTaskTime'", TextView.class);
        // The gongkai row is both a field and a click target, so it is found as a plain View, kept
        // for unbind, then cast for the field.
        View view = Utils.findRequiredView(source, R.id.dynamic_publish_gongkai, "field 'dynamicPublishGongkai' and method 'onViewClicked'");
        target.dynamicPublishGongkai = Utils.castView(view, R.id.dynamic_publish_gongkai, "field 'dynamicPublishGongkai'", LinearLayout.class);
        dynamicPublishGongkaiView = view;
        // Butter Knife's debouncing listener drops a click that arrives right after another one,
        // then passes the tapped view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ziji row is bound the same way and shares the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.dynamic_publish_ziji, "field 'dynamicPublishZiji' and method 'onViewClicked'");
        target.dynamicPublishZiji = Utils.castView(view, R.id.dynamic_publish_ziji, "field 'dynamicPublishZiji'", LinearLayout.class);
        dynamicPublishZijiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.dynamicPublishLink = Utils.findRequiredViewAsType(source, R.id.dynamic_publish_link, "field 'dynamicPublishLink'", TextView.class);
        // The xieyi row is bound to no field, only to a click handler.
        view = Utils.findRequiredView(source, R.id.dynamic_publish_xieyi, "method 'onViewClicked'");
        dynamicPublishLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The agreement calls the no-argument onViewClicked, unlike the two options above.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPublishActivty target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above catches any later call.
        this.target = null;

        target.toolbar = null;
        target.dynamicPublishContent = null;
        target.dynamicPublishContentNum = null;
        target.dynamicPublishImages = null;
        target.dynamicPublishLabelTopic = null;
        target.dynamicPublishLabelAddress = null;
        target.avi_layout = null;
        target.dynamicPublishGongkaiImage = null;
        target.dynamicPublishGongkaiLabel = null;
        target.dynamicPublishZijiImage = null;
        target.dynamicPublishZijiLabel = null;
        target.dynamicPublishTaskTime = null;
        target.dynamicPublishGongkai = null;
        target.dynamicPublishZiji = null;
        target.avi = null;
        target.dynamicPublishLink = null;

        // Detaching the listeners drops their references to the activity once it is unbound.
        dynamicPublishGongkaiView.setOnClickListener(null);
        dynamicPublishGongkaiView = null;
        dynamicPublishZijiView.setOnClickListener(null);
        dynamicPublishZijiView = null;
        dynamicPublishLinkView.setOnClickListener(null);
        dynamicPublishLinkView = null;
    }

}
