/*
 * A centered, non-cancelable hint has a button that leads toward certification. Back presses do
 * not close it, but a tap on the root layout does. The button notifies an IDialogRenzhengHint
 * callback and then dismisses.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogRenzhengHint extends NoTitleDialogFragment {

    /**
     * Non-cancelable only stops back presses and outside taps. The root click listener below still
     * dismisses it.
     */
    public static DialogRenzhengHint getNewInstance() {
        DialogRenzhengHint dialog = new DialogRenzhengHint();
        dialog.setCancelable(false);
        return dialog;
    }


    private IDialogRenzhengHint iDialogRenzhengHint;


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setGravity(Gravity.CENTER);  //此处可以根据自己的需求调整显示的位置，可以利用Gravity
        // Full-screen window with no background, so the root layout receives taps across the whole
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_renzhenghint, container, false);
        // Closes the dialog without calling the callback.
        view.findViewById(R.id.dialog_renzhenghint_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_renzhenghint_torenzheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it is called while the dialog is still
                // showing.
                if (iDialogRenzhengHint != null) iDialogRenzhengHint.toRenzheng();
                dismiss();
            }
        });
        return view;
    }

    /**
     * Returns this so the callback can be chained onto getNewInstance.
     */
    public DialogRenzhengHint setiDialogRenzhengHint(IDialogRenzhengHint iDialogRenzhengHint) {
        this.iDialogRenzhengHint = iDialogRenzhengHint;
        return this;
    }

    public interface IDialogRenzhengHint {
        void toRenzheng();
    }
}
