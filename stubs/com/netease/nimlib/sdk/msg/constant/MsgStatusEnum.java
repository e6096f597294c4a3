/*
 * Stand-in for the NetEase IM SDK (NIM) (state of a message), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail,
    read,
    unread
}
