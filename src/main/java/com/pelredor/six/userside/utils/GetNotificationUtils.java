/*
 * Reports whether the user currently allows this app's notifications, as NotificationManagerCompat
 * sees them for the given context.
 */
package com.pelredor.six.userside.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class GetNotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
