/*
 * Stand-in for the NetEase IM SDK (NIM) (result callback of an asynchronous call), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
