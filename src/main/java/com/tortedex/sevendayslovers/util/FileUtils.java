package com.tortedex.sevendayslovers.util;

import java.io.File;

/**
 * Cache size and cache clearing for the settings screen.
 */
public class FileUtils {

    /**
     * Total size in bytes of all files under the folder, counted recursively. A null or missing
     * folder counts as 0; a plain file gives its own length.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File child : fileList) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    /**
     * Deletes everything under filePath. With deleteThisPath the folder (or file) itself goes too;
     * without it an emptied folder is kept. A path that does not exist is ignored.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children always go, whatever deleteThisPath says.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
