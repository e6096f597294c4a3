/*
 * Stand-in for the NetEase IM SDK (NIM) (handle of an asynchronous call), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    /**
     * The result is handed to the callback on the main thread, after this call returns.
     */
    void setCallback(RequestCallback<T> callback);
}
