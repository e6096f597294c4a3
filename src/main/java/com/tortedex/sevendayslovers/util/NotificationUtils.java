package com.tortedex.sevendayslovers.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tortedex.sevendayslovers.R;

/**
 * Notifications for Android 8.0 and later, where every notification must belong to a channel.
 * The channel is created on first use.
 */
public class NotificationUtils extends ContextWrapper {

    public static final String CHANNEL_ID = "sevendayslovers_default";
    public static final String CHANNEL_NAME = "消息通知";

    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{0, 100, 1000});
        // Creating a channel that already exists only updates its name, so this is safe on every call.
        getManager().createNotificationChannel(channel);
    }

    /**
     * Posts a notification with the app icon, sound and vibration that cancels itself when tapped
     * and then opens the app. id identifies it: a later notification with the same id replaces it.
     */
    public void sendNotification(String title, String content, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{0, 100, 1000});
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        getManager().notify(id, builder.build());
    }
}
