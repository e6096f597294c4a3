/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect: QQ login), written for this project: only the
 * members the app calls.
 *
 * QQ login can't exist here (no QQ app, no QQ servers): login and user-info requests answer an error through the
 * listener the caller gives, never a success. Only a test's own call to Tencent.setAnswersForTests changes that.
 */
package com.tencent.tauth;

/** Answer of a QQ request: the response (a JSONObject), an error, or cancel. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
