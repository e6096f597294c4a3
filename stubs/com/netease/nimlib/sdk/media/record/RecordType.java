/*
 * Stand-in for the NetEase IM SDK (NIM) (audio recording format), written for this project: only the members the app calls.
 */
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR,
    AAC
}
