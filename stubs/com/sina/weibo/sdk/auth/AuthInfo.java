/*
 * Stand-in for the Weibo Android SDK 4.x (com.sina.weibo.sdk: Weibo sign-in and pages), written for this project: only
 * the members the app calls.
 *
 * Weibo sign-in can't exist here (no Weibo app, no Weibo servers): authorize answers a failure through the listener
 * the caller gives, never a success. Only a test's own call to SsoHandler.setAnswerForTests changes that.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's Weibo registration: app key, OAuth redirect URL and requested scopes. */
public class AuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
