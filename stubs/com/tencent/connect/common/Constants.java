/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect: QQ login), written for this project: only the
 * members the app calls.
 *
 * QQ login can't exist here (no QQ app, no QQ servers): login and user-info requests answer an error through the
 * listener the caller gives, never a success. Only a test's own call to Tencent.setAnswersForTests changes that.
 */
package com.tencent.connect.common;

/** Request codes of the QQ SDK's activity results. */
public final class Constants {
    /** Request code of the login activity result. */
    public static final int REQUEST_LOGIN = 11101;
    /** Request code of an API (e.g. share) activity result. */
    public static final int REQUEST_API = 10100;

    private Constants() {
    }
}
