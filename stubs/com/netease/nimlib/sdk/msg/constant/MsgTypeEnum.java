/*
 * Stand-in for the NetEase IM SDK (NIM) (kind of message), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /** Plain text typed by a user. */
    text,
    /** A notice shown in the middle of the conversation. */
    tip,
    /** A message carrying an app-defined attachment. */
    custom
}
