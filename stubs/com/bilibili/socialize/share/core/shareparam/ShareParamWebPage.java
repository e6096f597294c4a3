/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core.shareparam;

import android.os.Parcel;

/** Share of a link card: title, text, target URL and a thumbnail. */
public class ShareParamWebPage extends BaseShareParam {

    private ShareImage thumb;

    public ShareParamWebPage() {
    }

    protected ShareParamWebPage(Parcel in) {
        super(in);
        thumb = in.readParcelable(ShareImage.class.getClassLoader());
    }

    public void setThumb(ShareImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(thumb, flags);
    }

    public static final Creator<ShareParamWebPage> CREATOR = new Creator<ShareParamWebPage>() {
        @Override
        public ShareParamWebPage createFromParcel(Parcel in) {
            return new ShareParamWebPage(in);
        }

        @Override
        public ShareParamWebPage[] newArray(int size) {
            return new ShareParamWebPage[size];
        }
    };
}
