/*
 * Stand-in for BiliShareKit (com.bilibili.socialize.share: sharing to WeChat, Moments, QQ and QZone), written for this
 * project: only the members the app calls.
 *
 * The share targets are apps with their own SDKs that aren't here: a share answers onStart, then onError through the
 * listener the caller gives.
 */
package com.bilibili.socialize.share.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

/** Entry point of sharing. */
public class BiliShare {

    /** Error code of the answers here: the target app's share SDK is not available. */
    public static final int CODE_TARGET_NOT_AVAILABLE = -1;

    private static final BiliShare GLOBAL = new BiliShare();

    private BiliShare() {
    }

    /** The shared instance. */
    public static BiliShare global() {
        return GLOBAL;
    }

    /**
     * Shares {@code params} to {@code media}. Answers on the main thread: onStart, then onError with
     * {@link #CODE_TARGET_NOT_AVAILABLE}, since the WeChat / QQ share SDKs are not part of this build.
     */
    public void share(Activity activity, final SocializeMedia media, BaseShareParam params,
                      final SocializeListeners.ShareListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                listener.onError(media, CODE_TARGET_NOT_AVAILABLE,
                        new UnsupportedOperationException("sharing to " + media + " is not available"));
            }
        });
    }
}
