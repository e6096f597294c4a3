/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (state behind NimUIKit: context, account, session listener, registered message view holders), written for
 * this project: only the members the app calls.
 */
package com.netease.nim.uikit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NimUIKitImpl {

    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;
    private static NimUIKit.SendMessageListener sendMessage;
    private static NimUIKit.MessageToolResultListener messageToolResult;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders =
            new LinkedHashMap<>();

    private NimUIKitImpl() {
    }

    /** Keeps the application context. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Null until init. */
    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    /** Logs in to the IM service; on success the account becomes the UIKit's account before the callback runs. */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    /** Opens the one-to-one conversation screen (P2PMessageActivity) with the account. */
    public static void startP2PSession(Context ctx, String acc) {
        Intent intent = new Intent(ctx, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, acc);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        synchronized (viewHolders) {
            viewHolders.put(attach, viewHolder);
        }
    }

    /** The view holder registered for the attachment's class (or a superclass of it), or null. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<?> attach) {
        synchronized (viewHolders) {
            for (Class<?> c = attach; c != null; c = c.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
                if (holder != null) {
                    return holder;
                }
            }
            return null;
        }
    }

    public static NimUIKit.SendMessageListener getSendMessage() {
        return sendMessage;
    }

    public static void setSendMessage(NimUIKit.SendMessageListener listener) {
        sendMessage = listener;
    }

    public static NimUIKit.MessageToolResultListener getMessageToolResult() {
        return messageToolResult;
    }

    public static void setMessageToolResult(NimUIKit.MessageToolResultListener listener) {
        messageToolResult = listener;
    }
}
