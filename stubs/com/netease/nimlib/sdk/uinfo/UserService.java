/*
 * Stand-in for the NetEase IM SDK (NIM) (users' profiles), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {

    /** The profile known on this device, or null. */
    NimUserInfo getUserInfo(String account);

    /**
     * Answers the profiles of the accounts. With no IM cloud to ask, an account this device knows nothing about gets a
     * bare profile (account only: no name, avatar or extension), which getUserInfo returns from then on.
     */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
