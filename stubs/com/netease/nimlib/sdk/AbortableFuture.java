/*
 * Stand-in for the NetEase IM SDK (NIM) (asynchronous call that can be abandoned), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {

    /**
     * After abort the callback is not called. Returns false when the result was already delivered.
     */
    boolean abort();
}
