/*
 * Makes the app look backgrounded to ActivityManager and hands a push message to
 * MyPushIntentService.onMessage. It then reads back the notification the service posted, fires its
 * content intent and checks that the start screen is launched as a new task.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MyPushIntentService;
import com.pelredor.six.userside.SplashActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: a push message shows a notification; tapping it while the app is in the background opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class J14PushNotificationTest {
    static {
        AppRobot.backend();
    }

    /**
     * The notification payload: display_type "notification", a body whose title and text the
     * assertions below read back, after_open "go_app", and an extra type field.
     */
    private static final String MESSAGE = "{\"msg_id\":\"uu1\",\"display_type\":\"notification\","
            + "\"body\":{\"ticker\":\"订单消息\",\"title\":\"订单已接单\",\"text\":\"您的保洁订单已被接单\",\"after_open\":\"go_app\"},"
            + "\"extra\":{\"type\":\"1\"}}";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void tappingThePushNotificationReopensTheAppFromTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single process entry for this package and pid, which becomes the only one the shadow
        // ActivityManager reports.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // IMPORTANCE_CACHED marks the process as not in the foreground, which is the background
        // case under test.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        // The message JSON goes in the "body" extra, and the service itself is passed as the
        // context.
        service.onMessage(service, new Intent().putExtra("body", MESSAGE));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup expects the service to have posted the notification with id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("订单已接单", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的保洁订单已被接单", shadowOf(notification).getContentText().toString());

        // Sends the notification's PendingIntent, as a tap would.
        notification.contentIntent.send();
        AppRobot.idle(300);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Masks out all other flags, so only FLAG_ACTIVITY_NEW_TASK must be set; an activity
        // started from outside an activity needs that flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
