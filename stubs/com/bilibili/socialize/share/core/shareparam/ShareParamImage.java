/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core.shareparam;

import android.os.Parcel;

/** Share of an image (with title and text). */
public class ShareParamImage extends BaseShareParam {

    private ShareImage image;

    public ShareParamImage() {
    }

    protected ShareParamImage(Parcel in) {
        super(in);
        image = in.readParcelable(ShareImage.class.getClassLoader());
    }

    public void setImage(ShareImage image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
    }

    public static final Creator<ShareParamImage> CREATOR = new Creator<ShareParamImage>() {
        @Override
        public ShareParamImage createFromParcel(Parcel in) {
            return new ShareParamImage(in);
        }

        @Override
        public ShareParamImage[] newArray(int size) {
            return new ShareParamImage[size];
        }
    };
}
