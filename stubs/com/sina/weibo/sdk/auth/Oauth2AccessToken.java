/*
 * Stand-in for the Weibo Android SDK 4.x (com.sina.weibo.sdk: Weibo sign-in and pages), written for this project: only
 * the members the app calls.
 *
 * Weibo sign-in can't exist here (no Weibo app, no Weibo servers): authorize answers a failure through the listener
 * the caller gives, never a success. Only a test's own call to SsoHandler.setAnswerForTests changes that.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/** Result of a Weibo sign-in: the user's uid and the raw answer bundle (token, nickname ...). */
public class Oauth2AccessToken {
    private final String uid;
    private final Bundle bundle;

    public Oauth2AccessToken(String uid, Bundle bundle) {
        this.uid = uid;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getUid() {
        return uid;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
