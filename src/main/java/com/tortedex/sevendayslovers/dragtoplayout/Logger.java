/*
 * Writes Android log messages at debug, error and info level, all under the single tag TEST, with
 * tagDes used as a text prefix rather than as a tag.
 */
package com.tortedex.sevendayslovers.dragtoplayout;

import android.util.Log;

/**
 * Tag为TEST的日志
 *
 */
public class Logger {
    static final String TAG = "TEST";

    private Logger() {

    }

    /**
     * A null msg logs tagDes alone; otherwise msg.toString() is appended with no separator, so
     * d("x=", 5) logs x=5.
     */
    public static void d(String tagDes, Object msg) {
        if (msg != null) {
            Log.d(TAG, tagDes + msg.toString());
        } else
            Log.d(TAG, tagDes);
    }

    public static void e(String tagDes, Object msg) {
        if (msg != null) {
            Log.e(TAG, tagDes + msg.toString());
        } else
            Log.e(TAG, tagDes);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String tagDes, Object msg) {
        if (msg != null) {
            Log.i(TAG, tagDes + msg.toString());
        } else {
            Log.i(TAG, tagDes);
        }
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
