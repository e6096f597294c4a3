/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api: push notifications), written for this project: only the
 * members the app calls.
 *
 * Push can't exist here: there is no JPush service or server connection, so no notification ever arrives. init, stop
 * and resume have nothing to switch and do nothing; an alias callback is answered with a failure code.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {

    /** Broadcast action sent to the app's receiver when a push notification has been shown. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** Broadcast action sent to the app's receiver when the user opened a push notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Result code given to an alias callback: the push service is not available. */
    private static final int RESULT_SERVICE_UNAVAILABLE = -1;

    private JPushInterface() {
    }

    /** Starts the push client; nothing to start here. */
    public static void init(Context context) {
    }

    /** Switches push back on after {@link #stopPush(Context)}. */
    public static void resumePush(Context context) {
    }

    /** Switches push off (e.g. on sign-out). */
    public static void stopPush(Context context) {
    }

    /**
     * Names this device for targeted pushes. A callback, if given, is answered on the main thread with
     * {@link #RESULT_SERVICE_UNAVAILABLE} since no server can record the alias.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(RESULT_SERVICE_UNAVAILABLE, alias, Collections.<String>emptySet());
                }
            });
        }
    }
}
