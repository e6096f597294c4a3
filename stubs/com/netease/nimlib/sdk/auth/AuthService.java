/*
 * Stand-in for the NetEase IM SDK (NIM) (login and logout), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {

    /**
     * The IM cloud can't be reached, so the token can't be checked: the login succeeds on this device when account
     * and token are both non-empty, and fails with ResponseCode.RES_EPASSWORD otherwise.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
