/*
 * Stand-in for the NetEase IM SDK (NIM) (audio recorder), written for this project: only the members the app calls.
 * This device has no microphone here: by default startRecord() never records; it reports onRecordFail (on the main
 * thread). Only a test's own call to AudioRecorder.setRecordingForTests changes that: the microphone then "records"
 * the file the test gave.
 */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AudioRecorder {

    private static File recordingForTests;
    private static long durationForTests;

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private File recording;
    private long duration;

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    /**
     * For tests only: what the microphone records from now on, the audio file and its length in milliseconds. Each
     * startRecord then reports onRecordReady and onRecordStart(audioFile), and completeRecord(false) reports
     * onRecordSuccess(audioFile, durationMillis). Null (the default) restores the failure.
     */
    public static void setRecordingForTests(File audioFile, long durationMillis) {
        recordingForTests = audioFile;
        durationForTests = durationMillis;
    }

    /** Starts a recording. Answers on the main thread: onRecordFail (no microphone) unless a test set a recording. */
    public void startRecord() {
        if (callback == null) {
            return;
        }
        final File file = recordingForTests;
        recording = file;
        duration = durationForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file == null) {
                    callback.onRecordFail();
                    return;
                }
                callback.onRecordReady();
                callback.onRecordStart(file, recordType);
            }
        });
    }

    /** Ends the recording in progress (cancel drops it): onRecordCancel or onRecordSuccess, on the main thread. */
    public void completeRecord(boolean cancel) {
        final File file = recording;
        if (file == null || callback == null) {
            return;
        }
        recording = null;
        final long length = duration;
        final boolean dropped = cancel;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (dropped) {
                    callback.onRecordCancel();
                } else {
                    callback.onRecordSuccess(file, length, recordType);
                }
            }
        });
    }
}
