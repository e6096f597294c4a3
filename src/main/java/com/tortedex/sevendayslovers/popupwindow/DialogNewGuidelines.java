/*
 * Shows one step of the new-user guide, chosen by the index passed to getNewInstance. Each step is
 * a block in a single shared layout. onCreateView hides the numbered step blocks and then shows
 * the one that matches the index. Tapping a step's button calls the matching Preferences saver and
 * closes the dialog, except the first step's next button, which moves on to step two in place.
 * onStart reads the same index to decide whether the window fills the screen or wraps its content.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

/**
 * 新手指南这里稍微有些麻烦，所有提示框全在这里
 */
public class DialogNewGuidelines extends NoTitleDialogFragment {

    /**
     * Static, so every instance shares it, and both onCreateView and onStart read the value set by
     * the latest getNewInstance call.
     */
    private static int index;
    private View mContentView;

    public static DialogNewGuidelines getNewInstance(int mIndex) {
        DialogNewGuidelines dialogPreference = new DialogNewGuidelines();
        index = mIndex;
        return dialogPreference;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_new_guidelines, container, false);
        final LinearLayout dialog_new_one_next_layout = mContentView.findViewById(R.id.dialog_new_one_next_layout);
        final LinearLayout dialog_new_one_next_2_layout = mContentView.findViewById(R.id.dialog_new_one_next_2_layout);
        final LinearLayout dialog_new_one_next_3_layout = mContentView.findViewById(R.id.dialog_new_one_next_3_layout);
        final LinearLayout dialog_new_one_next_4_layout = mContentView.findViewById(R.id.dialog_new_one_next_4_layout);
        final LinearLayout dialog_new_one_next_5_layout = mContentView.findViewById(R.id.dialog_new_one_next_5_layout);
        final LinearLayout dialog_new_one_next_6_layout = mContentView.findViewById(R.id.dialog_new_one_next_6_layout);
        final LinearLayout dialog_new_one_next_7_layout = mContentView.findViewById(R.id.dialog_new_one_next_7_layout);
        // Steps 8 and 9 use the dialog_300 blocks rather than numbered next layouts, and the
        // hiding below does not touch them, so their visibility starts from the layout file.
        final LinearLayout dialog_new_one_next_8_layout = mContentView.findViewById(R.id.dialog_300_1);
        final LinearLayout dialog_new_one_next_9_layout = mContentView.findViewById(R.id.dialog_300_2);
        dialog_new_one_next_layout.setVisibility(View.GONE);
        dialog_new_one_next_2_layout.setVisibility(View.GONE);
        dialog_new_one_next_3_layout.setVisibility(View.GONE);
        dialog_new_one_next_4_layout.setVisibility(View.GONE);
        dialog_new_one_next_5_layout.setVisibility(View.GONE);
        dialog_new_one_next_6_layout.setVisibility(View.GONE);
        dialog_new_one_next_7_layout.setVisibility(View.GONE);
        // Each listed index makes one block visible; for example, index 4 shows only the step 4
        // block. Indexes 2, 3 and 6 and any unlisted value leave all seven numbered blocks hidden.
        switch (index) {
            case 1:
                // The first guide key is saved as soon as step 1 is shown, before any button is
                // tapped.
                Preferences.saveKeyNewGuidelinesOne();
                dialog_new_one_next_layout.setVisibility(View.VISIBLE);
                break;
            case 4:
                dialog_new_one_next_4_layout.setVisibility(View.VISIBLE);
                break;
            case 5:
                dialog_new_one_next_5_layout.setVisibility(View.VISIBLE);
                break;
            case 7:
                dialog_new_one_next_7_layout.setVisibility(View.VISIBLE);
                break;
            case 8:
                dialog_new_one_next_8_layout.setVisibility(View.VISIBLE);
                break;
            case 9:
                dialog_new_one_next_9_layout.setVisibility(View.VISIBLE);
                break;
        }
        // Step 1 does not dismiss; it hides its own block and shows step 2 inside the same dialog.
        mContentView.findViewById(R.id.dialog_new_one_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_new_one_next_layout.setVisibility(View.GONE);
                dialog_new_one_next_2_layout.setVisibility(View.VISIBLE);
            }
        });
        mContentView.findViewById(R.id.dialog_new_one_next_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the same first-guide key that index 1 already saved on showing, then
                // closes the guide.
                Preferences.saveKeyNewGuidelinesOne();
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_new_one_next_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.saveKeyNewGuidelinesOne();
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_new_one_next_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps 4 through 7 each call their own Preferences saver and then close the
                // dialog.
                Preferences.saveKeyNewGuidelinesFour();
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_new_one_next_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.saveKeyNewGuidelinesFive();
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_new_one_next_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.saveKeyNewGuidelinesSex();
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_new_one_next_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Preferences.saveKeyNewGuidelinesSeven();
                dismiss();
            }
        });
        // For the two dialog_300 blocks the whole block is the tap target; it hides itself, saves
        // its key and closes.
        dialog_new_one_next_8_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_new_one_next_8_layout.setVisibility(View.GONE);
                Preferences.saveKeyNewGuidelines_300_1();
                dismiss();
            }
        });
        dialog_new_one_next_9_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_new_one_next_9_layout.setVisibility(View.GONE);
                Preferences.saveKeyNewGuidelines_300_2();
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
        // Indexes 4 and 5 use a full-width window that wraps its content's height; every other
        // index, including 1 and 7, fills the screen.
        switch (index) {
            case 1:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 4:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 5:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 7:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            default:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
        }
        window.setBackgroundDrawable(null);
    }

}
