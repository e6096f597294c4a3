/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect: QQ login), written for this project: only the
 * members the app calls.
 *
 * QQ login can't exist here (no QQ app, no QQ servers): login and user-info requests answer an error through the
 * listener the caller gives, never a success. Only a test's own call to Tencent.setAnswersForTests changes that.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/** Reads the signed-in QQ user's profile (nickname, gender ...). */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers on the main thread: onError (not signed in to QQ), unless a test set a user-info answer and the token
     * carries an openid and access token.
     */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = Tencent.userInfoAnswerForTests();
        final boolean signedIn = token != null && token.getOpenId() != null && token.getAccessToken() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && signedIn) {
                    listener.onComplete(answer);
                } else {
                    listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, "未登录QQ", "not signed in to QQ"));
                }
            }
        });
    }
}
