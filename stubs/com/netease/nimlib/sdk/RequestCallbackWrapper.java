/*
 * Stand-in for the NetEase IM SDK (NIM) (callback that folds success, failure and exception into one onResult), written for this
 * project: only the members the app calls.
 */
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    /**
     * code is ResponseCode.RES_SUCCESS (200) on success; result is null on failure; exception is set only when the call
     * threw.
     */
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
