/*
 * Shows a full-screen matching-failure notice. The type passed to getNewInstance chooses which of
 * two messages is visible. Back and outside touches cannot close the dialog, so a tap on the root
 * view is the only way out. That tap dismisses the dialog and then calls the optional
 * IDialogMatchingFailure listener.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.ScreenUtil;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

/**
 * 配对失败
 */
public class DialogMatchingFailure extends NoTitleDialogFragment {

    private View mContentView;
    private IDialogMatchingFailure iDialogMatchingFailure;
    /**
     * Static, so it is shared by every instance and holds whatever the latest getNewInstance call
     * passed.
     */
    private static int mType;

    public static DialogMatchingFailure getNewInstance(int type) {
        mType = type;
        DialogMatchingFailure dialogPreference = new DialogMatchingFailure();
        return dialogPreference;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once the fragment is not cancelable, back presses and outside touches do not close the
        // dialog, so the root click listener below is the only way to leave it.
        setCancelable(false);
        mContentView = inflater.inflate(R.layout.dialog_matching_failure, container, false);
        // Type 1 shows the meiyou message and type 2 the jujue message; any other value hides
        // both, leaving only the rest of the layout.
        mContentView.findViewById(R.id.dialog_matching_failure_meiyou).setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        mContentView.findViewById(R.id.dialog_matching_failure_jujue).setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
        mContentView.findViewById(R.id.dialog_matching_failure_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and notifies afterwards, so the listener runs with the dismissal
                // already requested.
                dismiss();
                if (iDialogMatchingFailure != null) {
                    iDialogMatchingFailure.OnClickListener();
                }
            }
        });
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        assert getDialog().getWindow() != null;
        Window window = getDialog().getWindow();
        // The window height is the display height minus the status bar height from ScreenUtil; for
        // example, a 1920 display with a 72 status bar gives a window height of 1848.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getDisplayHeight() - ScreenUtil.getStatusBarHeight(getActivity()));
        window.setBackgroundDrawable(null);
    }

    public DialogMatchingFailure setiDialogMatchingFailure(IDialogMatchingFailure iDialogMatchingFailure) {
        this.iDialogMatchingFailure = iDialogMatchingFailure;
        return this;
    }

    public interface IDialogMatchingFailure {
        void OnClickListener();
    }
}
