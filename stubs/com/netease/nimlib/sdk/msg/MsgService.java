/*
 * Stand-in for the NetEase IM SDK (NIM) (sending and storing messages, recent conversations), written for this project: only the members
 * the app calls.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** The parser that turns a custom message's JSON, as it arrives, into the app's attachment. */
    void registerCustomAttachmentParser(com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser parser);

    /**
     * Stores the message in its conversation, with this device's account as sender, and moves that conversation to the
     * top of the recent contacts. Fails (ResponseCode.RES_EXCEPTION, status fail) when nobody is logged in.
     */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /**
     * Stores the message in its conversation without sending it. With notify the receive-message observers hear of
     * it too.
     */
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    /** The recent conversations, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Removes the conversation from the recent contacts; its messages are kept. */
    void deleteRecentContact(RecentContact recent);
}
