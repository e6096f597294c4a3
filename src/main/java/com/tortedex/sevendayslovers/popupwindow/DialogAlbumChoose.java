/*
 * Shows an action sheet for one album photo that lets the user set it as avatar, delete it, or
 * cancel. getNewInstance stores the type and the photo in static fields, so whichever instance
 * builds its view reads the photo from the most recent getNewInstance call. onCreateView then uses
 * the photo's header flag and status to enable or grey out each action. The host registers an
 * IDialogAlbumChoose through setiDialogAlbumChoose, which returns the dialog for chaining, and the
 * chosen action is reported back with that same photo object.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.result.AlbumListResult;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogAlbumChoose extends NoTitleDialogFragment {
    private TextView dialogAlbumChooseAvatar;
    private TextView dialogAlbumChooseDel;
    private TextView dialogAlbumChooseCancel;
    private static String mType;
    private static AlbumListResult mAlbumListResult;
    private static Context mContext;
    private IDialogAlbumChoose iDialogAlbumChoose;

    /**
     * Nothing is put into the fragment arguments, so onCreateView uses whatever the static fields
     * hold when the view is built.
     */
    public static DialogAlbumChoose getNewInstance(Context context, String type, AlbumListResult albumListResult) {
        DialogAlbumChoose dialog = new DialogAlbumChoose();
        mType = type;
        mAlbumListResult = albumListResult;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.dialog_album_choose, container, false);
        dialogAlbumChooseAvatar = mContentView.findViewById(R.id.dialog_album_choose_avatar);
        dialogAlbumChooseDel = mContentView.findViewById(R.id.dialog_album_choose_del);
        dialogAlbumChooseCancel = mContentView.findViewById(R.id.dialog_album_choose_cancel);
        dialogAlbumChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Setting as avatar is only allowed for a non-header photo whose status is 1 or 3
        dialogAlbumChooseAvatar.setTextColor(getResources().getColor("0".equals(mAlbumListResult.getIs_header())&&("1".equals(mAlbumListResult.getStatus())||"3".equals(mAlbumListResult.getStatus()))?R.color.c_333434:R.color.c_50333434));
        // Uses the same condition as the text colour. For example, is_header "0" with status "3"
        // enables the button and uses the first colour, while is_header "1" disables it and uses
        // the second colour whatever the status.
        dialogAlbumChooseAvatar.setEnabled("0".equals(mAlbumListResult.getIs_header())&&("1".equals(mAlbumListResult.getStatus())||"3".equals(mAlbumListResult.getStatus())));
        dialogAlbumChooseAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and the dismiss depend on a listener; without one, a tap
                // leaves the dialog open.
                if (iDialogAlbumChoose != null) {
                    iDialogAlbumChoose.avatar(mAlbumListResult);
                    dismiss();
                }
            }
        });
        // Delete only checks is_header "0" and ignores status, so a header photo can be neither
        // deleted nor set as avatar.
        dialogAlbumChooseDel.setTextColor(getResources().getColor("0".equals(mAlbumListResult.getIs_header())?R.color.c_FF4F7B:R.color.c_50FF4F7B));
        dialogAlbumChooseDel.setEnabled("0".equals(mAlbumListResult.getIs_header()));
        dialogAlbumChooseDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogAlbumChoose != null) {
                    iDialogAlbumChoose.del(mAlbumListResult);
                }
                // Unlike the avatar action, delete closes the dialog even when no listener is set.
                dismiss();
            }
        });
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen and drops its background drawable, so
        // only the inflated layout is drawn.
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    public DialogAlbumChoose setiDialogAlbumChoose(IDialogAlbumChoose iDialogAlbumChoose) {
        this.iDialogAlbumChoose = iDialogAlbumChoose;
        return this;
    }

    /**
     * Both callbacks receive the same AlbumListResult that was passed to getNewInstance.
     */
    public interface IDialogAlbumChoose {
        void avatar(AlbumListResult albumListResult);

        void del(AlbumListResult albumListResult);
    }
}
