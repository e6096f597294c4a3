/*
 * Stand-in for the Weibo Android SDK 4.x (com.sina.weibo.sdk: Weibo sign-in and pages), written for this project: only
 * the members the app calls.
 *
 * Weibo sign-in can't exist here (no Weibo app, no Weibo servers): authorize answers a failure through the listener
 * the caller gives, never a success. Only a test's own call to SsoHandler.setAnswerForTests changes that.
 */
package com.sina.weibo.sdk.auth;

/** Answer of a Weibo sign-in. */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
