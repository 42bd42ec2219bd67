package com.pelredor.six.userside.utils;

/**
 * Lets through at most one tap per half second, so a double tap opens a screen once.
 */
public class ClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
