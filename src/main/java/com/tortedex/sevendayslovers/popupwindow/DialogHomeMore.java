/*
 * Shows a menu of two actions, UpdateCpName and RelieveCp. Each tap is forwarded to an optional
 * IDialogHomeSetting listener and then dismisses the dialog. A tap that reaches the root layout
 * closes the dialog with no callback.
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

public class DialogHomeMore extends NoTitleDialogFragment {
    private View mContentView;
    private IDialogHomeSetting iDialogHomeSetting;

    /**
     * Takes no arguments and keeps no state; all behaviour comes from the layout and the listener.
     */
    public static DialogHomeMore getNewInstance() {
        DialogHomeMore dialog = new DialogHomeMore();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_home_more, container, false);
        mContentView.findViewById(R.id.dialog_home_more_update_cp_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.UpdateCpName();
                }
                // Dismiss runs even without a listener, so the menu always closes after a choice.
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_home_more_relievecp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.RelieveCp();
                }
                dismiss();
            }
        });
        // Taps that reach the root layout, rather than a menu item, close the dialog.
        mContentView.findViewById(R.id.dialog_home_more_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    public DialogHomeMore setiDialogHomeSetting(IDialogHomeSetting iDialogHomeSetting) {
        this.iDialogHomeSetting = iDialogHomeSetting;
        return this;
    }

    /**
     * A nested type, DialogHomeMore.IDialogHomeSetting, which is separate from the same-named
     * interfaces in the other dialogs.
     */
    public interface IDialogHomeSetting {
        void UpdateCpName();
        void RelieveCp();
    }
}
