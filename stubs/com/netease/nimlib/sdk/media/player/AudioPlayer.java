/*
 * Stand-in for the NetEase IM SDK (NIM) (audio clip player), written for this project: only the members the app calls.
 * This device has no audio output here: start() never plays; it reports onError to the listener (on the main thread).
 */
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {

    private final Context context;
    private String dataSource;
    private OnPlayListener listener;

    public AudioPlayer(Context context) {
        this(context, null, null);
    }

    public AudioPlayer(Context context, String dataSource, OnPlayListener listener) {
        this.context = context;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * streamType is an AudioManager stream (3 = STREAM_MUSIC). Reports "no datasource" without a source, otherwise
     * that playback is not available.
     */
    public void start(int streamType) {
        final OnPlayListener l = listener;
        if (l == null) {
            return;
        }
        final String error = dataSource == null ? "no datasource" : "audio playback is not available on this device";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(error);
            }
        });
    }

    /** Nothing is ever playing, so there is nothing to stop. */
    public void stop() {
    }

    public boolean isPlaying() {
        return false;
    }
}
