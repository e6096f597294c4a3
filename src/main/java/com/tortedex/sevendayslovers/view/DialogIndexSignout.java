/*
 * A confirmation dialog whose submit button carries a six-second countdown before it is restyled
 * and enabled. onCreateView fills in the title and content, finds the right button and only then
 * starts the timer, since the timer's callbacks write to that button. The left button cancels the
 * timer and closes the dialog. The right button cancels the timer, closes the dialog and then
 * calls the optional listener.
 */
package com.tortedex.sevendayslovers.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

public class DialogIndexSignout extends NoTitleDialogFragment {
    /**
     * Static, so all instances share these values and show the text from the latest getNewInstance
     * call.
     */
    private static String mTitle;
    private static String mContent;
    private static boolean mCancelable;

    public static DialogIndexSignout getNewInstance(String title, String content) {
        DialogIndexSignout dialogTowChoose = new DialogIndexSignout();
        mTitle = title;
        mContent = content;
        mCancelable = true;
        return dialogTowChoose;
    }


    private View mContentView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_indexsignout, container, false);
        ((TextView) mContentView.findViewById(R.id.dialog_indexsignout_title)).setText(mTitle);
        ((TextView) mContentView.findViewById(R.id.dialog_indexsignout_content)).setText(mContent);
        mContentView.findViewById(R.id.dialog_indexsignout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops later ticks from writing to a button whose dialog is
                // closing.
                mTimer.cancel();
                dismiss();
            }
        });
        dialog_indexnotice_right = (TextView) mContentView.findViewById(R.id.dialog_indexsignout_right);
        dialog_indexnotice_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimer.cancel();
                dismiss();
                if (iDialogIndexSignout != null) {
                    iDialogIndexSignout.rightClickListener();
                }
            }
        });
        mTimer.start();
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        // Stop the countdown when the dialog goes away by other means than its buttons
        mTimer.cancel();
        super.onDestroyView();
    }

    /**
     * The timer callbacks read this field. Each instance holds its own button.
     */
    private TextView dialog_indexnotice_right;

    /**
     * Created with each instance, so every dialog has its own countdown. With 6000 ms and a 1000
     * ms step, the label counts down in whole seconds: a tick at 5999 ms left shows 5999 / 1000 =
     * 5, because integer division drops the rest.
     */
    private CountDownTimer mTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String str = getString(R.string.hint_resend_signout, millisUntilFinished / 1000);
            dialog_indexnotice_right.setText("提交（" + str + "）");
        }

        @Override
        public void onFinish() {
            dialog_indexnotice_right.setText("提交");
            // Enabling happens only here, after the full six seconds, and never on a tick.
            dialog_indexnotice_right.setEnabled(true);
            dialog_indexnotice_right.setTextColor(getResources().getColor(R.color.white));
            dialog_indexnotice_right.setBackgroundResource(R.drawable.shape_ee9d07_0_0_2_0);
        }
    };


    private IDialogIndexSignout iDialogIndexSignout;

    public DialogIndexSignout setiDialogIndexNotice(IDialogIndexSignout iDialogIndexSignout) {
        // Returns this so the call can be chained after getNewInstance; the listener is optional
        // and only the right button uses it.
        this.iDialogIndexSignout = iDialogIndexSignout;
        return this;
    }

    public interface IDialogIndexSignout {
        void rightClickListener();
    }
}
