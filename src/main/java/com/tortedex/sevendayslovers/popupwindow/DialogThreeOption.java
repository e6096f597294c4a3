/*
 * Shows a dialog anchored to the bottom of the screen with up to three text options and a cancel
 * row. getNewInstance puts the three labels into static fields that onCreateView reads, so it must
 * be called before the dialog is shown, and the latest call's labels apply to every instance. An
 * option whose label is exactly the empty string is hidden. Tapping a visible option dismisses the
 * dialog and then calls the matching method on the listener set through
 * setiPopupWindowThreeOption. Tapping the background root or the cancel row only dismisses.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

/**
 * 自己的个人页点击更多
 */
public class DialogThreeOption extends NoTitleDialogFragment {


    /**
     * These labels are static and therefore shared by all instances; each getNewInstance call
     * overwrites them.
     */
    private static String oneString, twoString, threeString;

    public static DialogThreeOption getNewInstance(String one, String two, String three) {
        DialogThreeOption dialog = new DialogThreeOption();
        oneString = one;
        twoString = two;
        threeString = three;
        return dialog;
    }

    LinearLayout myselfMoreRoot;
    TextView myselfMoreOne;
    TextView myselfMoreTwo;
    TextView myselfMoreThree;
    TextView myselfMoreCancel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.popupwindow_myself_more, container, false);


        // The root fills the window behind the options, so a tap outside the option rows closes
        // the dialog.
        myselfMoreRoot = mContentView.findViewById(R.id.popupwindow_myself_more_root);
        myselfMoreRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        myselfMoreOne = mContentView.findViewById(R.id.popupwindow_myself_more_one);
        myselfMoreOne.setText(oneString);
        // Only the exact empty string hides the row. A null label is not equal to "", so the row
        // stays visible with no text.
        myselfMoreOne.setVisibility("".equals(oneString) ? View.GONE : View.VISIBLE);
        myselfMoreOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so the dialog closes even when no listener is set, and
                // the callback then runs on a dialog that is already being dismissed.
                dismiss();
                if (iPopupWindowThreeOption != null) {
                    iPopupWindowThreeOption.threeOptionOne();
                }
            }
        });

        myselfMoreTwo = mContentView.findViewById(R.id.popupwindow_myself_more_two);
        myselfMoreTwo.setText(twoString);
        myselfMoreTwo.setVisibility("".equals(twoString) ? View.GONE : View.VISIBLE);
        myselfMoreTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (iPopupWindowThreeOption != null) {
                    iPopupWindowThreeOption.threeOptionTwo();
                }
            }
        });

        myselfMoreThree = mContentView.findViewById(R.id.popupwindow_myself_more_three);
        myselfMoreThree.setText(threeString);
        myselfMoreThree.setVisibility("".equals(threeString) ? View.GONE : View.VISIBLE);
        myselfMoreThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (iPopupWindowThreeOption != null) {
                    iPopupWindowThreeOption.threeOptionThree();
                }
            }
        });

        myselfMoreCancel = mContentView.findViewById(R.id.popupwindow_myself_more_cancel);
        myselfMoreCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return mContentView;
    }

    /**
     * This listener is optional; when it is null, the option taps just close the dialog.
     */
    private IPopupWindowThreeOption iPopupWindowThreeOption;

    /**
     * Returns this, so it can be chained directly after the factory, e.g. getNewInstance("a", "b",
     * "").setiPopupWindowThreeOption(listener), which shows two options.
     */
    public DialogThreeOption setiPopupWindowThreeOption(IPopupWindowThreeOption iPopupWindowThreeOption) {
        this.iPopupWindowThreeOption = iPopupWindowThreeOption;

        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        // Pins the window to the bottom edge at full width, with its height sized to the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);

    }


}
