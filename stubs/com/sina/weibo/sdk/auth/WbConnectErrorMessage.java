/*
 * Stand-in for the Weibo Android SDK 4.x (com.sina.weibo.sdk: Weibo sign-in and pages), written for this project: only
 * the members the app calls.
 *
 * Weibo sign-in can't exist here (no Weibo app, no Weibo servers): authorize answers a failure through the listener
 * the caller gives, never a success. Only a test's own call to SsoHandler.setAnswerForTests changes that.
 */
package com.sina.weibo.sdk.auth;

/** Failure answer of a Weibo sign-in. */
public class WbConnectErrorMessage {
    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
