/*
 * A full-screen notice appears after registration and offers two follow-up actions. The factory
 * gives each instance its own context and makes the dialog non-cancelable. Each button only
 * notifies an IPopupWindowRegisterSucceed callback and does not dismiss, so the callback's owner
 * decides when the dialog closes.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowRegisterSucceed;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogRegisterSucceed extends NoTitleDialogFragment {
    /**
     * An instance field, so it is not shared between dialogs. It stays null when the framework
     * rebuilds the fragment with its no-argument constructor.
     */
    private Context context;

    /**
     * The context is held by this instance and used to inflate the view. The dialog is non-cancelable,
     * so back presses and outside taps do not close it.
     */
    public static DialogRegisterSucceed getNewInstance(Context mContext) {
        DialogRegisterSucceed dialogRegisterSucceed = new DialogRegisterSucceed();
        dialogRegisterSucceed.context = mContext;
        dialogRegisterSucceed.setCancelable(false);
        return dialogRegisterSucceed;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the host activity when context is null. The layout is inflated with no
        // parent, so its root's XML layout params are not applied.
        mContentView = LayoutInflater.from(context != null ? context : getActivity()).inflate(
                R.layout.popupwindow_register_succeed, null);
        TextView popupwindowRegisterSucceedToInformation = (TextView) mContentView.findViewById(R.id.popupwindow_register_succeed_to_information);
        TextView popupwindowRegisterSucceedToMain = (TextView) mContentView.findViewById(R.id.popupwindow_register_succeed_to_main);
        // Neither button calls dismiss, and the dialog cannot be cancelled, so it stays on screen
        // until the callback closes it.
        popupwindowRegisterSucceedToInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowRegisterSucceed != null) {
                    iPopupWindowRegisterSucceed.toInformation();
                }
            }
        });
        popupwindowRegisterSucceedToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iPopupWindowRegisterSucceed != null) {
                    iPopupWindowRegisterSucceed.toMain();
                }
            }
        });
        return mContentView;
    }

    private View mContentView;

    private IPopupWindowRegisterSucceed iPopupWindowRegisterSucceed;

    /**
     * Returns void, unlike the chained setters of the other dialogs, so it must be called as a
     * separate statement.
     */
    public void setiPopupWindowRegisterSucceed(IPopupWindowRegisterSucceed iPopupWindowRegisterSucceed) {
        this.iPopupWindowRegisterSucceed = iPopupWindowRegisterSucceed;
    }

    @Override
    public void onStart() {
        // Fills the whole screen with a transparent window background.
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }
}
