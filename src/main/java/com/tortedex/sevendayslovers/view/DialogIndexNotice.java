/*
 * A notice dialog with a title, styled content text and two buttons, each tap forwarded to an
 * optional listener. Only the right button dismisses it. The dialog cannot be closed with back or
 * an outside tap, so taps on the content or the left button leave it open for the listener to act.
 */
package com.tortedex.sevendayslovers.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

public class DialogIndexNotice extends NoTitleDialogFragment {
    /**
     * Static and shared by all instances, so each dialog shows the values from the most recent
     * getNewInstance call.
     */
    private static String mTitle;
    private static Spanned mContent;
    private static boolean mCancelable;

    public static DialogIndexNotice getNewInstance(String title, Spanned content) {
        DialogIndexNotice dialogTowChoose = new DialogIndexNotice();
        mTitle = title;
        mContent = content;
        mCancelable = true;
        return dialogTowChoose;
    }


    private View mContentView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_indexnotice, container, false);
        ((TextView) mContentView.findViewById(R.id.dialog_indexnotice_title)).setText(mTitle);
        ((TextView) mContentView.findViewById(R.id.dialog_indexnotice_content)).setText(mContent);
        mContentView.findViewById(R.id.dialog_indexnotice_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogIndexNotice != null) {
                    iDialogIndexNotice.contentClickListener();
                }
            }
        });
        mContentView.findViewById(R.id.dialog_indexnotice_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogIndexNotice != null) {
                    iDialogIndexNotice.leftClickListener();
                }
            }
        });
        mContentView.findViewById(R.id.dialog_indexnotice_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogIndexNotice != null) {
                    iDialogIndexNotice.rightClickListener();
                }
                // The listener runs before dismiss, so it sees the dialog still showing.
                dismiss();
            }
        });

        // Back and outside taps are ignored from here on, leaving the right button as the dialog's
        // own way to close.
        setCancelable(false);
        return mContentView;
    }


    /**
     * Optional; each click handler checks it for null, so a dialog without one just ignores
     * content and left taps.
     */
    private IDialogIndexNotice iDialogIndexNotice;

    public DialogIndexNotice setiDialogIndexNotice(IDialogIndexNotice iDialogIndexNotice) {
        this.iDialogIndexNotice = iDialogIndexNotice;
        return this;
    }

    public interface IDialogIndexNotice {
        void contentClickListener();

        void leftClickListener();

        void rightClickListener();
    }
}
