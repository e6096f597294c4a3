/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api: push notifications), written for this project: only the
 * members the app calls.
 */
package cn.jpush.android.api;

import java.util.Set;

/** Answer to {@link JPushInterface#setAlias}: 0 on success, otherwise an error code. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
