/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect: QQ login), written for this project: only the
 * members the app calls.
 *
 * QQ login can't exist here (no QQ app, no QQ servers): login and user-info requests answer an error through the
 * listener the caller gives, never a success. Only a test's own call to Tencent.setAnswersForTests changes that.
 */
package com.tencent.connect.auth;

/** The app id and the signed-in user's openid and access token (empty until a login succeeded). */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** @param expiresIn seconds the token stays valid, as the login response gives it */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
