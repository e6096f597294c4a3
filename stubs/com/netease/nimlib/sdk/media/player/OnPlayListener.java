/*
 * Stand-in for the NetEase IM SDK (NIM) (audio player events), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {

    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
