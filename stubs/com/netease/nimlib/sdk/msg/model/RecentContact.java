/*
 * Stand-in for the NetEase IM SDK (NIM) (one row of the recent conversations), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    /** The other account (P2P). */
    String getContactId();

    SessionTypeEnum getSessionType();

    /** Text of the latest message. */
    String getContent();

    /** Time of the latest message, milliseconds since the epoch. */
    long getTime();

    int getUnreadCount();
}
