/*
 * Stand-in for the NetEase IM SDK (NIM) (event observer registered on the observe services), written for this project: only the members the
 * app calls.
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {

    /**
     * Called on the main thread.
     */
    void onEvent(T t);
}
