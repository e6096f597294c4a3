/*
 * Stand-in for the NetEase IM SDK (NIM) (account and token used to log in), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
