/*
 * Builds and posts one notification whose tap sends the "TZ" broadcast to NotificationReceiver. On
 * Android 8 and later a high-importance channel is registered before each post, and the builder is
 * tied to it. The notification manager is looked up on first use and kept in a field that later
 * posts reuse.
 */
package com.pelredor.six.userside.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.pelredor.six.userside.NotificationReceiver;
import com.pelredor.six.userside.R;

/**
 * Push notifications on a notification channel (Android 8 and later). A tap broadcasts "TZ" to
 * NotificationReceiver.
 */
public class NotificationUtils extends ContextWrapper {

    private static final String CHANNEL_ID = "push";
    /**
     * Name shown for this channel in the system's notification settings.
     */
    private static final String CHANNEL_NAME = "推送消息";

    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * Cached after the first lookup so each post does not ask for the service again.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void sendNotification(String title, String content, String ticker) {
        Intent intent = new Intent(this, NotificationReceiver.class);
        intent.setAction("TZ");
        // Request code 0 and FLAG_ONE_SHOT: every call asks for a pending intent under the same
        // request code, and it can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeating this on every post is allowed.
            getManager().createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            // Before Android 8 the builder takes no channel id.
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(R.mipmap.logo_seller)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // Id 0 is used for every post, so a new notification replaces the one still shown instead
        // of stacking beside it.
        getManager().notify(0, notification);
    }
}
