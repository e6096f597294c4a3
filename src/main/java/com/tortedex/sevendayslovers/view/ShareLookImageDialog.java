/*
 * Shows a bitmap full screen: tapping the image closes the dialog, and the download button saves
 * it to the gallery under the given name. getNewInstance must run first, because the bitmap, name
 * and context are stored in static fields that onCreateView and the save handler read.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.SaveBmp2Gallery;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class ShareLookImageDialog extends NoTitleDialogFragment {

    private static Context mContext;
    private static Bitmap mBitmap;
    private static String mPicName;


    public static ShareLookImageDialog getNewInstance(Context context, Bitmap bitmap, String picName) {

        ShareLookImageDialog dialog = new ShareLookImageDialog();
        // The application context is stored, so the static field does not hold on to the calling
        // activity.
        mContext = context.getApplicationContext();
        mBitmap = bitmap;
        mPicName = picName;

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        assert window != null;

        window.setGravity(Gravity.CENTER);

        // Fills the screen in both directions with no window background.
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
        window.setBackgroundDrawable(null);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (mBitmap == null) {
            // Recreated by the system without its image (the static fields were lost), so close.
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.dialog_share_look_image, container, false);

        ((ImageView) view.findViewById(R.id.share_look_image)).setImageBitmap(mBitmap);
        ((ImageView) view.findViewById(R.id.share_look_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((ImageView) view.findViewById(R.id.share_look_image_down)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving leaves the dialog open, unlike the save button in ShareDakaDialog, which
                // dismisses.
                SaveBmp2Gallery.saveBmp2Gallery(mContext, mBitmap, mPicName, "图片保存成功");
            }
        });


        return view;
    }
}
