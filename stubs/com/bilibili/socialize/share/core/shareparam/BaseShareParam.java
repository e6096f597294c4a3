/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core.shareparam;

import android.os.Parcel;
import android.os.Parcelable;

/** What every share carries: title, text and the link opened from the shared card. */
public abstract class BaseShareParam implements Parcelable {

    private String title;
    private String content;
    private String targetUrl;

    protected BaseShareParam() {
    }

    protected BaseShareParam(Parcel in) {
        title = in.readString();
        content = in.readString();
        targetUrl = in.readString();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(targetUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
