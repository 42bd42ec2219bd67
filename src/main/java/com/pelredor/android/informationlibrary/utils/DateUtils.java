package com.pelredor.android.informationlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * A millisecond timestamp sent as text, shown as "yyyy-MM-dd HH:mm". Text that is not a
     * number (for example a date already formatted by the server) is returned unchanged.
     */
    public static String stampToDate(String stamp) {
        if (stamp == null) {
            return "";
        }
        long time;
        try {
            time = Long.parseLong(stamp.trim());
        } catch (NumberFormatException e) {
            return stamp;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
