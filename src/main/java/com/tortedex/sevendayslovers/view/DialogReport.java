/*
 * Shows a full-width report dialog anchored to the bottom of the screen, with eight choice rows
 * for types 7 to 14 plus a cancel row. Tapping a choice row passes its type number and the text of
 * that row's label to the caller's IDialogReport, then dismisses the dialog. The callback, the
 * dialog and every row view are held in static fields, so only one dialog's set is live at a time.
 * An attach-state listener gives those fields back to its own dialog if another call has replaced
 * them. When the view leaves the window, it clears them, as long as no later dialog has taken them
 * over.
 */
package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;

public class DialogReport {

  /**
   * Shared by every call: each showReportDialog overwrites these, so the most recent dialog owns
   * them until clearReferences runs.
   */
  private static IDialogReport iDialogReport;
  private static Dialog dialog;

  /**
   * Sets the content and binds the rows before show(), and changes the window's width and gravity
   * only after show(). Returns the same dialog that is stored in the static field.
   */
  public static Dialog showReportDialog(Activity activity, IDialogReport mIDialogReport) {
    iDialogReport = mIDialogReport;
    dialog = new Dialog(activity, R.style.dialog);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_report, null);
    dialog.setContentView(view);
    getView(view);
    // Captures this call's dialog, so the listener below can tell whether the statics still point
    // at it or a later call has replaced them.
    final Dialog shown = dialog;
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // Runs when a newer call has taken over the statics. It restores this dialog's callback
        // and dialog, and re-binds the row handlers to this view, so that taps act on this dialog.
        if (dialog != shown) {
          iDialogReport = mIDialogReport;
          dialog = shown;
          getView(v);
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        // Clears only while this dialog still owns the statics. Detaching an older dialog
        // therefore never wipes the references of a newer one.
        if (dialog == shown) {
          clearReferences();
        }
      }
    });
    dialog.show();
    DisplayMetrics d = activity.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    // Width is the full screen width in pixels. On a display 1080 pixels wide, the dialog becomes
    // 1080 pixels wide.
    lp.width = d.widthPixels; // 宽度为屏幕的宽
    lp.gravity = Gravity.BOTTOM;
    dialog.getWindow().setAttributes(lp);
    return dialog;
  }

  /**
   * Finds each row and its label. The type passed for each row matches the number in its id. The
   * label text is read when the row is tapped, not when it is bound, so later text changes are
   * reported.
   */
  private static void getView(View view) {
    dialogReport8Content = view.findViewById(R.id.dialog_report_8_content);
    dialogReport8 = view.findViewById(R.id.dialog_report_8);
    dialogReport8.setOnClickListener(v -> toReport(8, dialogReport8Content.getText().toString()));
    dialogReport9Content = view.findViewById(R.id.dialog_report_9_content);
    dialogReport9 = view.findViewById(R.id.dialog_report_9);
    dialogReport9.setOnClickListener(v -> toReport(9, dialogReport9Content.getText().toString()));
    dialogReport10Content = view.findViewById(R.id.dialog_report_10_content);
    dialogReport10 = view.findViewById(R.id.dialog_report_10);
    dialogReport10.setOnClickListener(v -> toReport(10, dialogReport10Content.getText().toString()));
    dialogReport11Content = view.findViewById(R.id.dialog_report_11_content);
    dialogReport11 = view.findViewById(R.id.dialog_report_11);
    dialogReport11.setOnClickListener(v -> toReport(11, dialogReport11Content.getText().toString()));
    dialogReport12Content = view.findViewById(R.id.dialog_report_12_content);
    dialogReport12 = view.findViewById(R.id.dialog_report_12);
    dialogReport12.setOnClickListener(v -> toReport(12, dialogReport12Content.getText().toString()));
    dialogReport13Content = view.findViewById(R.id.dialog_report_13_content);
    dialogReport13 = view.findViewById(R.id.dialog_report_13);
    dialogReport13.setOnClickListener(v -> toReport(13, dialogReport13Content.getText().toString()));
    dialogReport14Content = view.findViewById(R.id.dialog_report_14_content);
    dialogReport14 = view.findViewById(R.id.dialog_report_14);
    dialogReport14.setOnClickListener(v -> toReport(14, dialogReport14Content.getText().toString()));
    dialogReport7Content = view.findViewById(R.id.dialog_report_7_content);
    dialogReport7 = view.findViewById(R.id.dialog_report_7);
    dialogReport7.setOnClickListener(v -> toReport(7, dialogReport7Content.getText().toString()));
    dialog_report_cancel_content = view.findViewById(R.id.dialog_report_cancel_content);
    // Cancel dismisses the dialog without calling the callback. The dismissal detaches the view,
    // which lets the detach listener clear the statics.
    dialog_report_cancel_content.setOnClickListener(v -> dialog.dismiss());
  }

  /**
   * With no callback set, a tap does nothing, and the dialog is not even dismissed. The callback
   * runs before the dismiss, so it sees the dialog still showing.
   */
  private static void toReport(int type, String content) {
    if (iDialogReport != null) {
      iDialogReport.OnClickListener(type, content);
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  }

  /**
   * Nulls every static reference, so nothing here keeps the activity's views or the callback alive
   * after the dialog is gone.
   */
  private static void clearReferences() {
    iDialogReport = null;
    dialog = null;
    dialogReport7 = null;
    dialogReport8 = null;
    dialogReport9 = null;
    dialogReport10 = null;
    dialogReport11 = null;
    dialogReport12 = null;
    dialogReport13 = null;
    dialogReport14 = null;
    dialogReport7Content = null;
    dialogReport8Content = null;
    dialogReport9Content = null;
    dialogReport10Content = null;
    dialogReport11Content = null;
    dialogReport12Content = null;
    dialogReport13Content = null;
    dialogReport14Content = null;
    dialog_report_cancel_content = null;
  }

  /**
   * Receives the tapped row's type, from 7 to 14, and the current text of that row's label.
   */
  public interface IDialogReport {
    void OnClickListener(int type, String content);
  }

  private static LinearLayout dialogReport11;
  private static LinearLayout dialogReport13;
  private static LinearLayout dialogReport7;
  private static LinearLayout dialogReport9;
  private static LinearLayout dialogReport8;
  private static LinearLayout dialogReport12;
  private static LinearLayout dialogReport10;
  private static LinearLayout dialogReport14;
  private static TextView dialogReport14Content;
  private static TextView dialogReport10Content;
  private static TextView dialogReport7Content;
  private static TextView dialogReport11Content;
  private static TextView dialogReport9Content;
  private static TextView dialogReport12Content;
  private static TextView dialogReport13Content;
  private static TextView dialogReport8Content;
  private static TextView dialog_report_cancel_content;
}
