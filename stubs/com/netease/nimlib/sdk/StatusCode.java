/*
 * Stand-in for the NetEase IM SDK (NIM) (login state of this device), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    /** Nobody is logged in. */
    UNLOGIN,
    /** An account is logged in. */
    LOGINED
}
