/*
 * Binds the activity's toolbar, editor and count views by looking each id up in a root view and
 * assigning it to the matching field. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType is given each field's name for its error text. unbind nulls
 * the fields again.
 */
package com.tortedex.sevendayslovers.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class MultiEditorActivity_ViewBinding implements Unbinder {
    private MultiEditorActivity target;

    @UiThread
    public MultiEditorActivity_ViewBinding(MultiEditorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiEditorActivity_ViewBinding(MultiEditorActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
        target.multiEditor = Utils.findRequiredViewAsType(source, R.id.multi_editor, "field 'multiEditor'", EditText.class);
        target.multiCount = Utils.findRequiredViewAsType(source, R.id.multi_count, "field 'multiCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiEditorActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.multiEditor = null;
        target.multiCount = null;
    }
}
