/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core.shareparam;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** An image to share: a bitmap, a network URL or a drawable/mipmap resource id. */
public class ShareImage implements Parcelable {

    private static final int KIND_BITMAP = 1;
    private static final int KIND_URL = 2;
    private static final int KIND_RES = 3;

    private final int kind;
    private Bitmap bitmap;
    private String url;
    private int resId;

    public ShareImage(Bitmap bitmap) {
        kind = KIND_BITMAP;
        this.bitmap = bitmap;
    }

    public ShareImage(String url) {
        kind = KIND_URL;
        this.url = url;
    }

    public ShareImage(int resId) {
        kind = KIND_RES;
        this.resId = resId;
    }

    protected ShareImage(Parcel in) {
        kind = in.readInt();
        if (kind == KIND_BITMAP) {
            bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        } else if (kind == KIND_URL) {
            url = in.readString();
        } else {
            resId = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind);
        if (kind == KIND_BITMAP) {
            dest.writeParcelable(bitmap, flags);
        } else if (kind == KIND_URL) {
            dest.writeString(url);
        } else {
            dest.writeInt(resId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareImage> CREATOR = new Creator<ShareImage>() {
        @Override
        public ShareImage createFromParcel(Parcel in) {
            return new ShareImage(in);
        }

        @Override
        public ShareImage[] newArray(int size) {
            return new ShareImage[size];
        }
    };
}
