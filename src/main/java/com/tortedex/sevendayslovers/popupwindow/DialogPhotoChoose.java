/*
 * A full-screen dialog lets the user pick a photo source (camera or album), and one of five hint
 * rows is shown above the choices. getNewInstance stores a type number in a static field.
 * onCreateView reads that number to decide which hint row stays visible. A button tap is passed to
 * an IDialogPhotoChoose callback registered through the chained setter, and then the dialog
 * closes. ButterKnife binds the views when the view is created and releases them in onDestroyView.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogPhotoChoose extends NoTitleDialogFragment {
    /**
     * Static, so every instance reads the type passed to the most recent getNewInstance call, not
     * a value tied to its own instance.
     */
    private static int mType;

    /**
     * Writes the type into the shared static before building the dialog, so the new instance shows
     * the hint for this type when its view is created.
     */
    public static DialogPhotoChoose getNewInstance(int type) {
        mType = type;
        DialogPhotoChoose dialog = new DialogPhotoChoose();
        return dialog;
    }

    /**
     * Stays null until setiDialogPhotoChoose is called, and each click handler checks for null
     * before using it.
     */
    private IDialogPhotoChoose iDialogPhotoChoose;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so those two
     * calls must stay paired.
     */
    Unbinder unbinder;
    @BindView(R.id.photochoose_idcard_one)
    LinearLayout photochooseIdcardOne;
    @BindView(R.id.photochoose_idcard_two)
    LinearLayout photochooseIdcardTwo;
    @BindView(R.id.photochoose_education_one)
    LinearLayout photochooseEducationOne;
    @BindView(R.id.photochoose_education_two)
    LinearLayout photochooseEducationTwo;
    @BindView(R.id.photochoose_education_three)
    LinearLayout photochooseEducationThree;

    /**
     * All five hint rows are hidden first, and then at most one is shown. For example, type 3
     * shows only the first education row. A type outside 1 to 5 leaves every row hidden.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.popupwindow_photochoose, container, false);
        // Binding must happen before the setVisibility calls below, because the @BindView fields
        // stay null until this call fills them.
        unbinder = ButterKnife.bind(this, mContentView);

        //隐藏全部
        photochooseIdcardOne.setVisibility(View.GONE);
        photochooseIdcardTwo.setVisibility(View.GONE);
        photochooseEducationOne.setVisibility(View.GONE);
        photochooseEducationTwo.setVisibility(View.GONE);
        photochooseEducationThree.setVisibility(View.GONE);
        switch (mType) {
            case 1:
                photochooseIdcardOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                photochooseIdcardTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                photochooseEducationOne.setVisibility(View.VISIBLE);
                break;
            case 4:
                photochooseEducationTwo.setVisibility(View.VISIBLE);
                break;
            case 5:
                photochooseEducationThree.setVisibility(View.VISIBLE);
                break;
        }

        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window across the whole screen and removes the window background, so the
        // inflated layout supplies everything that is drawn.
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings so the fields no longer point at the destroyed view tree.
        unbinder.unbind();
    }

    /**
     * Camera and album notify the callback, if one is set, before dismissing. Cancel only
     * dismisses. Any other id does nothing.
     */
    @OnClick({R.id.popupwindow_photochoose_camera, R.id.popupwindow_photochoose_album, R.id.popupwindow_photochoose_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popupwindow_photochoose_camera:
                if (iDialogPhotoChoose != null) {
                    iDialogPhotoChoose.toCamera();
                }
                dismiss();
                break;
            case R.id.popupwindow_photochoose_album:
                if (iDialogPhotoChoose != null) {
                    iDialogPhotoChoose.toAlbum();
                }
                dismiss();
                break;
            case R.id.popupwindow_photochoose_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the callback can be chained onto getNewInstance in one expression.
     */
    public DialogPhotoChoose setiDialogPhotoChoose(IDialogPhotoChoose iDialogPhotoChoose) {
        this.iDialogPhotoChoose = iDialogPhotoChoose;
        return this;
    }

    /**
     * Implemented by the caller to act on the user's choice. The dialog itself does not open a
     * camera or the gallery.
     */
    public interface IDialogPhotoChoose {
        public void toCamera();

        public void toAlbum();
    }
}
