/*
 * Stand-in for the NetEase IM SDK (NIM) (audio clip player), written for this project: only the members the app calls.
 * Plays the clip through the platform's android.media.MediaPlayer and reports its progress to the listener.
 */
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    private final Context context;
    private String dataSource;
    private OnPlayListener listener;
    private MediaPlayer player;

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
     * streamType is an AudioManager stream (3 = STREAM_MUSIC). Prepares the file asynchronously and plays it:
     * onPrepared, then onCompletion at the end; a missing source or a player failure reports onError.
     */
    public void start(int streamType) {
        stop();
        if (dataSource == null) {
            if (listener != null) {
                listener.onError("no datasource");
            }
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioStreamType(streamType);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (listener != null) {
                    listener.onPrepared();
                }
                p.start();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                release(p);
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                release(p);
                if (listener != null) {
                    listener.onError("playback error " + what);
                }
                return true;
            }
        });
        try {
            mp.setDataSource(dataSource);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release(mp);
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Stops a clip that is playing (onInterrupt) and frees the player. */
    public void stop() {
        MediaPlayer mp = player;
        if (mp != null) {
            boolean playing = isPlaying();
            release(mp);
            if (playing && listener != null) {
                listener.onInterrupt();
            }
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void release(MediaPlayer mp) {
        if (player == mp) {
            player = null;
        }
        mp.release();
    }
}
