/*
 * Stand-in for the NetEase IM UIKit (NIM UIKit) (kinds of files the UIKit writes, each in its own folder), written for this project: only the members the
 * app calls.
 */
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_LOG("log/");

    private final String storageDirectoryPath;

    StorageType(String storageDirectoryPath) {
        this.storageDirectoryPath = storageDirectoryPath;
    }

    /** Folder below the UIKit's storage root, ending in "/". */
    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
