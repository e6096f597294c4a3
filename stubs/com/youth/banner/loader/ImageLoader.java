/*
 * Stand-in for banner 1.x (com.youth.banner: auto-playing image carousel), written for this project: only the members
 * the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image. The app subclasses it (with Glide) and {@link com.youth.banner.Banner} calls
 * {@link #createImageView(Context)} once per page, then {@link #displayImage(Context, Object, ImageView)} with the
 * entry of the list given to {@code setImages}.
 */
public abstract class ImageLoader {

    /** Puts the image {@code path} (whatever the app passed to setImages: a URL, a file path ...) into the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; a full-size, centre-cropped ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
