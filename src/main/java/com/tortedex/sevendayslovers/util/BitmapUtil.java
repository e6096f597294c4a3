package com.tortedex.sevendayslovers.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Bitmap helpers: snapshots of laid-out views (the share cards), the watermark on published
 * photos, and removal of temporary image files.
 */
public class BitmapUtil {

    /**
     * Draws the view, with all its children, into a new ARGB_8888 bitmap of the view's size on a
     * white background. A view that has not been laid out yet (width or height 0, e.g. a card that
     * is never shown on screen) is first measured with its content size and laid out at the
     * origin.
     */
    public static Bitmap getLinearLayoutBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            int widthSpec = view.getLayoutParams() != null && view.getLayoutParams().width > 0
                    ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(ScreenUtil.getDisplayWidth(), View.MeasureSpec.AT_MOST);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a copy of src with watermark drawn in the bottom-right corner, scaled to at most a
     * quarter of the photo's width and kept 2% of the width away from both edges. A null watermark
     * gives a plain copy; a null src gives null.
     */
    public static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            Bitmap mark = watermark;
            int maxWidth = width / 4;
            if (mark.getWidth() > maxWidth && maxWidth > 0) {
                int scaledHeight = Math.max(1, mark.getHeight() * maxWidth / mark.getWidth());
                mark = Bitmap.createScaledBitmap(watermark, maxWidth, scaledHeight, true);
            }
            int margin = width / 50;
            canvas.drawBitmap(mark, width - mark.getWidth() - margin, height - mark.getHeight() - margin, null);
        }
        return result;
    }

    /**
     * Deletes the file at path and any media-store image row that points at it, so a deleted
     * picture does not stay listed in the gallery. Returns whether the file is gone.
     */
    public static boolean deletefile(Context context, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        try {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{path});
        } catch (Exception e) {
            // No media store or no row for it: only the file itself is removed.
        }
        return !file.exists() || file.delete();
    }
}
