/*
 * Asks for confirmation before RelieveCp: the confirm button calls the listener's single method
 * and dismisses, while cancel only dismisses. The listener is optional and is set through
 * setiDialogHomeSetting, which returns the dialog for chaining.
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

public class DialogHomeRelieveCp extends NoTitleDialogFragment {
    private View mContentView;
    private IDialogHomeSetting iDialogHomeSetting;

    public static DialogHomeRelieveCp getNewInstance() {
        DialogHomeRelieveCp dialog = new DialogHomeRelieveCp();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_home_relievecp, container, false);
        // Confirm is the only path that calls back; closing the dialog any other way reports
        // nothing.
        mContentView.findViewById(R.id.dialog_home_relievecp_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.RelieveCp();
                }
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_home_relievecp_cencel).setOnClickListener(new View.OnClickListener() {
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
        // Makes the window full screen and drops its own background, so the layout controls what
        // is drawn.
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    public DialogHomeRelieveCp setiDialogHomeSetting(IDialogHomeSetting iDialogHomeSetting) {
        this.iDialogHomeSetting = iDialogHomeSetting;
        return this;
    }

    /**
     * Distinct from DialogHomeMore.IDialogHomeSetting even though both declare RelieveCp, so a
     * single object can implement both.
     */
    public interface IDialogHomeSetting {
        void RelieveCp();
    }
}
