/*
 * Connects ContactInformationFragment's annotated fields and click handler to the views of a given
 * layout, and undoes that connection in unbind. The constructor looks up each required view by id,
 * checks its type and writes it into the fragment; the submit and skip views also get a
 * butterknife DebouncingOnClickListener that calls onViewClicked, and are kept in fields so unbind
 * can remove those listeners later. unbind works once: it clears the target first, nulls every
 * bound field, then detaches both listeners.
 */
package com.tortedex.sevendayslovers.ui.contactinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;

public class ContactInformationFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    private ContactInformationFragment target;

    /**
     * Holds the submit view so unbind can detach its listener.
     */
    private View view2131296626;
    /**
     * Holds the skip view for the same reason.
     */
    private View view2131296625;

    @UiThread
    public ContactInformationFragment_ViewBinding(ContactInformationFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the layout lacks the id or the
        // view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImmerseToolBar.class);
        target.contactInformationScroll = Utils.findRequiredViewAsType(source, R.id.contact_information_scroll, "field 'contactInformationScroll'", ScrollView.class);
        target.contactInformationPhone = Utils.findRequiredViewAsType(source, R.id.contact_information_phone, "field 'contactInformationPhone'", EditText.class);
        target.contactInformationWx = Utils.findRequiredViewAsType(source, R.id.contact_information_wx, "field 'contactInformationWx'", EditText.class);
        target.contactInformationQq = Utils.findRequiredViewAsType(source, R.id.contact_information_qq, "field 'contactInformationQq'", EditText.class);
        // Submit and skip are fetched as plain views first so one reference can both carry the
        // listener and be cast into the field.
        view = Utils.findRequiredView(source, R.id.contact_information_submit, "field 'contactInformationSubmit' and method 'onViewClicked'");
        target.contactInformationSubmit = Utils.castView(view, R.id.contact_information_submit, "field 'contactInformationSubmit'", TextView.class);
        view2131296626 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_information_skip, "field 'contactInformationSkip' and method 'onViewClicked'");
        target.contactInformationSkip = Utils.castView(view, R.id.contact_information_skip, "field 'contactInformationSkip'", TextView.class);
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contactInformationPhoneRemark = Utils.findRequiredViewAsType(source, R.id.contact_information_phone_remark, "field 'contactInformationPhoneRemark'", TextView.class);
        target.contactInformationWxRemark = Utils.findRequiredViewAsType(source, R.id.contact_information_wx_remark, "field 'contactInformationWxRemark'", TextView.class);
        target.contactInformationQqRemark = Utils.findRequiredViewAsType(source, R.id.contact_information_qq_remark, "field 'contactInformationQqRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields marks the binding as spent even if a later step
        // throws.
        this.target = null;

        target.toolbar = null;
        target.contactInformationScroll = null;
        target.contactInformationPhone = null;
        target.contactInformationWx = null;
        target.contactInformationQq = null;
        target.contactInformationSubmit = null;
        target.contactInformationSkip = null;
        target.contactInformationPhoneRemark = null;
        target.contactInformationWxRemark = null;
        target.contactInformationQqRemark = null;

        // The listeners capture the fragment, so removing them stops the views from calling into
        // it after unbinding.
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
    }
}
