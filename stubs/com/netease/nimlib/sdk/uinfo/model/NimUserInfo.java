/*
 * Stand-in for the NetEase IM SDK (NIM) (a user's profile), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.Map;

public interface NimUserInfo {

    String getAccount();

    /** Nickname; null when the profile has none. */
    String getName();

    /** Avatar address; null when the profile has none. */
    String getAvatar();

    GenderEnum getGenderEnum();

    /** App-defined extra fields; null when the profile has none. */
    Map<String, Object> getExtensionMap();
}
