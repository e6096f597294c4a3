/*
 * Stand-in for the Weibo Android SDK 4.x (com.sina.weibo.sdk: Weibo sign-in and pages), written for this project: only
 * the members the app calls.
 *
 * Weibo sign-in can't exist here (no Weibo app, no Weibo servers): authorize answers a failure through the listener
 * the caller gives, never a success. Only a test's own call to SsoHandler.setAnswerForTests changes that.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/** Runs a Weibo sign-in for an activity. */
public class SsoHandler {

    private static Oauth2AccessToken answerForTests;

    public SsoHandler(Activity activity) {
    }

    /** For tests only: makes {@link #authorize} answer onSuccess(token). Null (the default) restores the failure. */
    public static void setAnswerForTests(Oauth2AccessToken token) {
        answerForTests = token;
    }

    /** Starts the sign-in. Answers on the main thread: onFailure (Weibo sign-in is not available) unless a test set an answer. */
    public void authorize(final WbAuthListener listener) {
        final Oauth2AccessToken answer = answerForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onSuccess(answer);
                } else {
                    listener.onFailure(new WbConnectErrorMessage("-1", "微博登录不可用"));
                }
            }
        });
    }

    /** Hands the sign-in activity result over. No Weibo activity is ever started here, so there is nothing to hand over. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
