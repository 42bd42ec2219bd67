package com.pelredor.six.userside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/**
 * What the tests and LaunchApp do as a user and a device would: start the backend stand-in before
 * the app's classes read their base URL, run the main looper, follow started activities, type and
 * click.
 */
public final class AppRobot {
    private static Backend backend;

    private AppRobot() {
    }

    /** Starts the backend stand-in once per JVM and points the app's settings at it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
            String url = backend.baseUrl();
            System.setProperty("app.base.url", url);
            System.setProperty("oss.endpoint", url.substring(0, url.length() - 1));
        }
        return backend;
    }

    /** What a device does for the app before any screen: NIM's service unbinding as on Android. */
    public static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Runs the main looper for the given time of the clock, letting background answers arrive. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper (10 s of clock at most) until the activity starts another one. */
    public static Intent waitForNext(Activity activity) {
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the activity the given one started next; fails when it started none. */
    public static <T extends Activity> T follow(Activity from) {
        Intent next = waitForNext(from);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(next);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(300);
    }
}
