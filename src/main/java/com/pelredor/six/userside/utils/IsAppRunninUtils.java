/*
 * Decides whether the app is in front by scanning the process list from the activity manager for a
 * process with this package's name and foreground importance.
 */
package com.pelredor.six.userside.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class IsAppRunninUtils {

    /**
     * Whether one of this app's processes is in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a missing process list both count as not in front.
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The name must equal the package name exactly, so a process with any other name is
            // skipped even when it is in front.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
