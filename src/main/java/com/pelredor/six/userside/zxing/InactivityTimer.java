/*
 * Schedules the Activity's finish five minutes ahead on a single daemon thread, cancelling and
 * rescheduling it on each onActivity. The finish itself is posted to the UI thread. Both public
 * methods are synchronized, so a reset and a shutdown do not interleave.
 */
package com.pelredor.six.userside.zxing;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scan screen after five minutes without a scan. Each onActivity starts the five
 * minutes again; shutdown stops the timer.
 */
public class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    /**
     * The thread is a daemon, so a pending timer does not keep the JVM from exiting.
     */
    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "InactivityTimer");
        thread.setDaemon(true);
        return thread;
    });
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        cancel();
        // After shutdown the executor would reject schedule with an exception, so onActivity then
        // does nothing.
        if (!inactivityTimer.isShutdown()) {
            inactivityFuture = inactivityTimer.schedule(() -> activity.runOnUiThread(activity::finish),
                    INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (inactivityFuture != null) {
            // Passing true interrupts the task if it is already running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public synchronized void shutdown() {
        cancel();
        inactivityTimer.shutdownNow();
    }
}
