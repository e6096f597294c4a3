/*
 * Stand-in for the NetEase IM SDK (NIM) (gender in a user's profile), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN,
    MALE,
    FEMALE
}
