/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect: QQ login), written for this project: only the
 * members the app calls.
 *
 * QQ login can't exist here (no QQ app, no QQ servers): login and user-info requests answer an error through the
 * listener the caller gives, never a success. Only a test's own call to Tencent.setAnswersForTests changes that.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

/** Entry point of QQ login. */
public class Tencent {

    /** Error code of the answers here: QQ login is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static JSONObject loginAnswerForTests;
    private static JSONObject userInfoAnswerForTests;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * For tests only: makes {@link #login} answer onComplete(loginResponse) and, once its openid and token are set,
     * {@link com.tencent.connect.UserInfo#getUserInfo} answer onComplete(userInfo). Null (the default) restores the
     * error answers.
     */
    public static void setAnswersForTests(JSONObject loginResponse, JSONObject userInfo) {
        loginAnswerForTests = loginResponse;
        userInfoAnswerForTests = userInfo;
    }

    /** The user-info answer set by a test, or null. */
    public static JSONObject userInfoAnswerForTests() {
        return userInfoAnswerForTests;
    }

    /**
     * Starts QQ login. Answers on the main thread: onError (QQ login is not available) unless a test set an answer.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = loginAnswerForTests;
        post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onComplete(answer);
                } else {
                    listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ登录不可用", "QQ login is not available"));
                }
            }
        });
    }

    /**
     * Hands a login activity result to the listener. No QQ login activity is ever started here, so there is no result
     * to hand over: returns false and does not call the listener.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Reads a login answer from an activity result; there is none here (see onActivityResultData). */
    public static void handleResultData(Intent data, IUiListener listener) {
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
