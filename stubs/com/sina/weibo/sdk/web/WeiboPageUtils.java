/*
 * Stand-in for the Weibo Android SDK 4.x (com.sina.weibo.sdk: Weibo sign-in and pages), written for this project: only
 * the members the app calls.
 *
 * Weibo sign-in can't exist here (no Weibo app, no Weibo servers): authorize answers a failure through the listener
 * the caller gives, never a success. Only a test's own call to SsoHandler.setAnswerForTests changes that.
 */
package com.sina.weibo.sdk.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.auth.AuthInfo;

/** Opens Weibo pages. Without a Weibo app here, pages open in the browser. */
public class WeiboPageUtils {

    private final Context context;

    private WeiboPageUtils(Context context) {
        this.context = context;
    }

    public static WeiboPageUtils getInstance(Context context, AuthInfo authInfo) {
        return new WeiboPageUtils(context);
    }

    /**
     * Opens the public Weibo profile page of {@code uid} in the browser (nothing happens when no app can show it).
     *
     * @param useWebOnly kept for the caller's signature; the page always opens in the browser here
     */
    public void startUserMainPage(String uid, boolean useWebOnly) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://weibo.com/u/" + Uri.encode(uid)));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no browser installed: nothing to open the page with
        }
    }
}
