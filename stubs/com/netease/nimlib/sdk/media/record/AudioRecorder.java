/*
 * Stand-in for the NetEase IM SDK (NIM) (audio recorder), written for this project: only the members the app calls.
 * This device has no microphone here: startRecord() never records; it reports onRecordFail (on the main thread).
 */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudioRecorder {

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRecordFail();
            }
        });
    }

    /** Ends a recording (cancel drops the file). No recording is ever in progress, so this does nothing. */
    public void completeRecord(boolean cancel) {
    }
}
