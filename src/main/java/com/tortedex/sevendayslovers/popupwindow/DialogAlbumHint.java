/*
 * Shows a dialog fragment whose inflated layout fills the whole window and closes when either the
 * root view or the ok button is clicked. getNewInstance returns a fresh instance with no
 * arguments; onCreateView wires both clicks to one listener, and onStart, which runs once the
 * dialog window exists, sizes and clears that window.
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

/**
 * Full-screen hint with the photo upload rules, shown on the album screens. Its button or a tap
 * outside the card closes it.
 */
public class DialogAlbumHint extends NoTitleDialogFragment {

    public static DialogAlbumHint getNewInstance() {
        return new DialogAlbumHint();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_dialog_album_hint, container, false);
        // One listener serves both views, so any close path behaves the same way: dismiss().
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // The root spans the whole window, so a click anywhere that no child consumes reaches this
        // listener.
        view.findViewById(R.id.view_dialog_album_hint_root).setOnClickListener(close);
        view.findViewById(R.id.view_dialog_album_hint_ok).setOnClickListener(close);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A null background removes the window's default frame, so only the layout's own drawing
        // shows.
        window.setBackgroundDrawable(null);
    }
}
