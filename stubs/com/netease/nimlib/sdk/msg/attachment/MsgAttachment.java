/*
 * Stand-in for the NetEase IM SDK (NIM) (attachment of a custom message), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    /**
     * The attachment as JSON text, the form a MsgAttachmentParser reads back.
     */
    String toJson(boolean send);
}
