/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core;

/** Listener types of the share SDK. */
public final class SocializeListeners {

    private SocializeListeners() {
    }

    /** Progress and answer of one share. */
    public interface ShareListener {
        void onStart(SocializeMedia type);

        void onProgress(SocializeMedia type, String progressDesc);

        void onSuccess(SocializeMedia type, int code);

        void onError(SocializeMedia type, int code, Throwable error);

        void onCancel(SocializeMedia type);
    }
}
