/*
 * Shows home settings: a preference entry and a toggle between single and couple mode, both driven
 * by an is_couple string passed through the fragment arguments. onCreateView reads that string,
 * chooses the entry's visibility and the toggle labels from it, and computes the value to send
 * when the toggle is tapped. Taps go to an optional IDialogHomeSetting and then close the dialog.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogHomeSetting extends NoTitleDialogFragment {
    /**
     * Read from the fragment arguments set by getNewInstance, so each instance keeps its own value.
     */
    private String is_couple;
    private View mContentView;
    private IDialogHomeSetting iDialogHomeSetting;

    public static DialogHomeSetting getNewInstance(String is_couple1) {
        DialogHomeSetting dialog = new DialogHomeSetting();
        Bundle args = new Bundle();
        args.putString("is_couple", is_couple1);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_home_setting, container, false);
        // The value is read each time the view is built. With no arguments it stays null, and the
        // dialog shows its non-couple state.
        if (getArguments() != null) {
            is_couple = getArguments().getString("is_couple");
        }
        // Only "1" hides the preference entry; null, "0" or any other value leaves it visible.
        mContentView.findViewById(R.id.dialog_home_setting_preference).setVisibility("1".equals(is_couple) ? View.GONE : View.VISIBLE);
        mContentView.findViewById(R.id.dialog_home_setting_preference).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.PreferenceSetting();
                }
                dismiss();
            }
        });
        ((TextView) mContentView.findViewById(R.id.dialog_home_setting_choose_label)).setText("1".equals(is_couple) ? "切换为单身模式" : "切换为情侣模式");
        ((TextView) mContentView.findViewById(R.id.dialog_home_setting_choose_remark)).setText("1".equals(is_couple) ? "匹配组CP" : "邀请另一半组CP");
        mContentView.findViewById(R.id.dialog_home_setting_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    // The toggle flips only from "0": "0" sends "1", while "1", null or anything
                    // else sends "0". For example, with no arguments the labels show the
                    // non-couple text, yet a tap sends "0".
                    iDialogHomeSetting.SetIsCouple("0".equals(is_couple) ? "1" : "0");
                }
                dismiss();
            }
        });
        // Cancel closes the dialog without any callback.
        mContentView.findViewById(R.id.dialog_home_setting_cencel).setOnClickListener(new View.OnClickListener() {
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

    /**
     * Returns the dialog so the listener can be set in the same expression as getNewInstance.
     */
    public DialogHomeSetting setiDialogHomeSetting(IDialogHomeSetting iDialogHomeSetting) {
        this.iDialogHomeSetting = iDialogHomeSetting;
        return this;
    }

    /**
     * SetIsCouple receives the target mode computed in onCreateView, not the current one.
     */
    public interface IDialogHomeSetting {
        void PreferenceSetting();
        void SetIsCouple(String is_couple);
    }
}
