/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (the UIKit's entry point), written for this project: only the members the app calls.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NimUIKit {

    /**
     * Base address that image names in custom messages are appended to. Set from the system property
     * "app.server"; without it the local server address this port uses by default.
     */
    public static String IMAGE_PATH = System.getProperty("app.server", "http://127.0.0.1:8765");

    /** Image name of the couple-name card, set by the app at start-up. */
    public static String cpname;

    /** Task description text, set by the app at start-up. */
    public static String rwsm;

    /** Told by the app whether the user may send in the open conversation (the app passes false as flag). */
    public interface SendMessageListener {
        void SendMessage(boolean canSend, boolean flag);
    }

    /** Told by the app whether the open conversation is with a service account (true) or a user. */
    public interface MessageToolResultListener {
        void messageToolResult(boolean serviceAccount);
    }

    protected NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    /** Null until init. */
    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        return NimUIKitImpl.login(loginInfo, callback);
    }

    /** Opens the conversation screen com.netease.nim.uikit.business.session.activity.P2PMessageActivity. */
    public static void startP2PSession(Context context, String account) {
        NimUIKitImpl.startP2PSession(context, account);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static SessionEventListener getSessionListener() {
        return NimUIKitImpl.getSessionListener();
    }

    /** Messages whose attachment is of class attach are shown by a viewHolder in the conversation screen. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    /** Set by the open conversation screen: the answer to SessionEventListener.canToSend; null before one opened. */
    public static SendMessageListener getSendMessage() {
        return NimUIKitImpl.getSendMessage();
    }

    public static void setSendMessage(SendMessageListener listener) {
        NimUIKitImpl.setSendMessage(listener);
    }

    /** Set by the open conversation screen: the answer to SessionEventListener.initMessageTool. */
    public static MessageToolResultListener getMessageToolResult() {
        return NimUIKitImpl.getMessageToolResult();
    }

    public static void setMessageToolResult(MessageToolResultListener listener) {
        NimUIKitImpl.setMessageToolResult(listener);
    }
}
