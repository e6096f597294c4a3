/*
 * Connects a DialogPhotoChoose to its views: five LinearLayouts found by id under the source view
 * go into the target's fields, and the camera, album and cancel views all send clicks to the
 * target's one onViewClicked method, which receives the clicked view. Those three views are held
 * here rather than in the target, only so unbind can take their listeners off. Construction must
 * finish before unbind, which may run once; afterwards the five target fields are null, so target
 * code must not use them.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.sevendayslovers.R;

/**
 * Binds DialogPhotoChoose's view fields and click handlers by id under a source view. unbind()
 * clears them again and may run only once.
 */
public class DialogPhotoChoose_ViewBinding implements Unbinder {
  private DialogPhotoChoose target;

  /**
   * References to the three clickable views, needed by unbind because the target keeps no field
   * for them.
   */
  private View popupwindowPhotochooseCameraView;
  private View popupwindowPhotochooseAlbumView;
  private View popupwindowPhotochooseCancelView;

  @UiThread
  public DialogPhotoChoose_ViewBinding(final DialogPhotoChoose target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not a
    // LinearLayout, so a layout change fails at bind time, not on first use.
    target.photochooseIdcardOne = Utils.findRequiredViewAsType(source, R.id.photochoose_idcard_one, "field 'photochooseIdcardOne'", LinearLayout.class);
    target.photochooseIdcardTwo = Utils.findRequiredViewAsType(source, R.id.photochoose_idcard_two, "field 'photochooseIdcardTwo'", LinearLayout.class);
    target.photochooseEducationOne = Utils.findRequiredViewAsType(source, R.id.photochoose_education_one, "field 'photochooseEducationOne'", LinearLayout.class);
    target.photochooseEducationTwo = Utils.findRequiredViewAsType(source, R.id.photochoose_education_two, "field 'photochooseEducationTwo'", LinearLayout.class);
    target.photochooseEducationThree = Utils.findRequiredViewAsType(source, R.id.photochoose_education_three, "field 'photochooseEducationThree'", LinearLayout.class);
    // The three click views share one handler that only gets the clicked view as p0, so telling
    // them apart is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.popupwindow_photochoose_camera, "method 'onViewClicked'");
    popupwindowPhotochooseCameraView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap on camera does not start two
    // picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_photochoose_album, "method 'onViewClicked'");
    popupwindowPhotochooseAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_photochoose_cancel, "method 'onViewClicked'");
    popupwindowPhotochooseCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPhotoChoose target = this.target;
    // A null target means unbind already ran; the check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's layout fields are null, so any later use of them in the dialog fails
    // with a NullPointerException.
    target.photochooseIdcardOne = null;
    target.photochooseIdcardTwo = null;
    target.photochooseEducationOne = null;
    target.photochooseEducationTwo = null;
    target.photochooseEducationThree = null;

    // Each listener is removed before its field is nulled, since after that the view can no longer
    // be reached from here.
    popupwindowPhotochooseCameraView.setOnClickListener(null);
    popupwindowPhotochooseCameraView = null;
    popupwindowPhotochooseAlbumView.setOnClickListener(null);
    popupwindowPhotochooseAlbumView = null;
    popupwindowPhotochooseCancelView.setOnClickListener(null);
    popupwindowPhotochooseCancelView = null;
  }
}
