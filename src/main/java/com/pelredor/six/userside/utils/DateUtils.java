package com.pelredor.six.userside.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd HH:mm" texts and millisecond timestamps.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date).getTime();
    }

    public static String stampToDate(long stamp) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(stamp));
    }

    /**
     * A timestamp sent as text; a text that is not a number is returned unchanged.
     */
    public static String stampToDate(String stamp) {
        if (stamp == null) {
            return "";
        }
        try {
            return stampToDate(Long.parseLong(stamp.trim()));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }
}
