/*
 * Saves a throwable to a crash log on external storage, with one file for each distinct stack
 * trace. save turns the throwable and its cause chain into text and hashes that text, with
 * parenthesised parts removed, to name the file. It reads any existing file's first line for a
 * repeat count, then replaces the file with a fresh CrashSnapshot text that carries the new count.
 */
package com.tortedex.sevendayslovers.common.util.crash;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 崩溃信息保存器
 *
 */
class CrashSaver {

    /**
     * Does nothing unless external storage exists. Failures while building the text or handling
     * the file are printed and swallowed rather than passed to the caller.
     */
    public static final void save(Context context, Throwable mThrowable, boolean uncaughtException) {
        if (StorageUtil.isExternalStorageExist()) {
            StringWriter mWriter = null;
            PrintWriter mPrinter = null;
            String pack = "";
            try {
                mWriter = new StringWriter();
                mPrinter = new PrintWriter(mWriter);
                mThrowable.printStackTrace(mPrinter);
                Throwable dThrowable = mThrowable.getCause();
                // Walks getCause until it returns null, appending each cause's full trace after
                // the top-level trace, so pack holds all of them in order.
                while (dThrowable != null) {
                    dThrowable.printStackTrace(mPrinter);
                    dThrowable = dThrowable.getCause();
                }
                pack = mWriter.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mWriter != null) {
                    try {
                        mWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (mPrinter != null) {
                    mPrinter.close();
                }
            }
            // Removing each parenthesised run drops the file and line part of a frame. For
            // example, at a.B.c(B.java:42) and at a.B.c(B.java:57) both reduce to at a.B.c, so
            // traces that differ only there share one file name.
            String filename = MD5.getStringMD5(pack.replaceAll("\\([^\\(]*\\)", ""));
            if (!TextUtils.isEmpty(filename)) {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String creatTime = formatter.format(curDate);

                BufferedWriter mBufferedWriter = null;
                try {

                    File mFile = new File(StorageUtil.getWritePath(filename + ".crashlog", StorageType.TYPE_LOG));
                    File pFile = mFile.getParentFile();
                    if (!pFile.exists()) {
                        pFile.mkdirs();
                    }

                    int count = 1;
                    if (mFile.exists()) {
                        LineNumberReader oReader = null;
                        try {
                            oReader = new LineNumberReader(new FileReader(mFile));
                            String firstLine = oReader.readLine();
                            // The previous count is taken only when the first line starts with
                            // count and contains a colon: count: 3 gives 4. An empty file makes
                            // readLine return null, and a non-numeric value fails to parse; both
                            // are caught and leave count at 1.
                            if (firstLine.startsWith("count")) {
                                int startPosition = firstLine.indexOf(":");
                                if (startPosition != -1) {
                                    String count_str = firstLine.substring(startPosition + 1);
                                    if (count_str != null) {
                                        count = Integer.parseInt(count_str.trim()) + 1;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (oReader != null) {
                                try {
                                    oReader.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The old file is deleted after reading, so only its count survives and
                        // the earlier snapshot text is lost.
                        mFile.delete();
                    }
                    mFile.createNewFile();
                    mBufferedWriter = new BufferedWriter(new FileWriter(mFile, true));
                    // The count carries over to the next save only if this text begins with a
                    // count line that the parsing above can read.
                    String snapshot = CrashSnapshot.snapshot(context, uncaughtException, creatTime, pack, count);
                    mBufferedWriter.append(snapshot);
                    mBufferedWriter.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mBufferedWriter != null) {
                        try {
                            mBufferedWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
