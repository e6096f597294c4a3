/*
 * Stand-in for the NetEase IM SDK (NIM) (turns attachment JSON back into an attachment), written for this project: only the members the app
 * calls.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String attach);
}
