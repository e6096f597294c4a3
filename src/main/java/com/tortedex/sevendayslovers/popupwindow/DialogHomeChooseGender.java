/*
 * Presents a three-way gender choice and reports it to the host as a string code. Each option
 * button calls IDialogHomeChooseGender.OnClickListener with its code and then dismisses; the
 * cancel button dismisses without calling back. The listener is optional and is set through
 * setiDialogHomeChooseGender, which returns the dialog for chaining.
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

public class DialogHomeChooseGender extends NoTitleDialogFragment {
    private View mContentView;
    private IDialogHomeChooseGender iDialogHomeChooseGender;

    public static DialogHomeChooseGender getNewInstance() {
        DialogHomeChooseGender dialog = new DialogHomeChooseGender();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_home_choose_gender, container, false);
        // Each option dismisses even when no listener is set, so the choice is then lost.
        mContentView.findViewById(R.id.dialog_home_choose_gender_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeChooseGender != null) {
                    iDialogHomeChooseGender.OnClickListener("1");
                }
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_home_choose_gender_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeChooseGender != null) {
                    iDialogHomeChooseGender.OnClickListener("2");
                }
                dismiss();
            }
        });
        // This option reports an empty string rather than a digit, so the receiver must treat ""
        // as a case of its own, apart from "1" and "2".
        mContentView.findViewById(R.id.dialog_home_choose_gender_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeChooseGender != null) {
                    iDialogHomeChooseGender.OnClickListener("");
                }
                dismiss();
            }
        });
        // Cancel closes the dialog without notifying the listener, so the host receives no code at
        // all.
        mContentView.findViewById(R.id.dialog_home_choose_gender_cencel).setOnClickListener(new View.OnClickListener() {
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
        // Makes the window full screen and removes its background drawable, leaving all visuals to
        // the inflated layout.
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    public DialogHomeChooseGender setiDialogHomeChooseGender(IDialogHomeChooseGender iDialogHomeChooseGender) {
        this.iDialogHomeChooseGender = iDialogHomeChooseGender;
        return this;
    }

    public interface IDialogHomeChooseGender {
        /**
         * mGenderType is "1", "2" or "", depending on which button was pressed.
         */
        void OnClickListener(String mGenderType);
    }
}
