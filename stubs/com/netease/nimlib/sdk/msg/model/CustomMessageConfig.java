/*
 * Stand-in for the NetEase IM SDK (NIM) (per-message options), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {

    /** Whether an incoming message raises the unread count of its conversation. */
    public boolean enableUnreadCount = true;
}
