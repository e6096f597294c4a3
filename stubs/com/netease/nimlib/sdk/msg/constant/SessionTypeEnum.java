/*
 * Stand-in for the NetEase IM SDK (NIM) (kind of conversation), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** One-to-one conversation; the session id is the other account. */
    P2P,
    /** Group conversation; the session id is the team id. */
    Team
}
