/*
 * Stand-in for the NetEase IM SDK (NIM) (kind of system message), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    /** Friend request / answer; the attach object is an AddFriendNotify. */
    AddFriend
}
