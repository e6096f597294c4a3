/*
 * Shows a full-screen confirmation dialog with a keep button and a cancel button, and reports the
 * user's choice to an optional listener. getNewInstance creates the fragment and
 * setiDialogHomeSetting attaches the listener, returning the same instance so both calls can be
 * chained. Each button first notifies the listener, if one is set, and then dismisses the dialog.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

/**
 * 是否继续CP
 */
public class DialogIsKeepOnCp extends NoTitleDialogFragment {

    private View mContentView;
    /**
     * Optional receiver of the two button callbacks; while it is null the buttons only close the
     * dialog.
     */
    private IDialogHomeSetting iDialogHomeSetting;

    public static DialogIsKeepOnCp getNewInstance() {
        DialogIsKeepOnCp dialogPreference = new DialogIsKeepOnCp();
        return dialogPreference;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_iskeeponcp, container, false);
        mContentView.findViewById(R.id.dialog_iskeeponcp_keep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss(), so it is called while the dialog is still
                // showing.
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.KeepOnCpOnClick();
                }
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_iskeeponcp_cencel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.NoKeepOnCpOnClick();
                }
                dismiss();
            }
        });
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        assert getDialog().getWindow() != null;
        Window window = getDialog().getWindow();
        // Stretches the dialog window to the full screen in both directions, and clearing the
        // window background leaves only the inflated layout drawn.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    /**
     * Returns this so a caller can write getNewInstance().setiDialogHomeSetting(listener) in one
     * expression.
     */
    public DialogIsKeepOnCp setiDialogHomeSetting(IDialogHomeSetting iDialogHomeSetting) {
        this.iDialogHomeSetting = iDialogHomeSetting;
        return this;
    }

    public interface IDialogHomeSetting {
        void KeepOnCpOnClick();

        void NoKeepOnCpOnClick();
    }
}
