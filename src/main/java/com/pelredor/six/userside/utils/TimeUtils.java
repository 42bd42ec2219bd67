package com.pelredor.six.userside.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and millisecond timestamps in the pattern the caller gives.
 */
public class TimeUtils {

    /**
     * Milliseconds of the date text, or 0 when it does not match the pattern.
     */
    public static long dateToStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getStringToDate(String date, String pattern) {
        return dateToStamp(date, pattern);
    }

    public static String stampToDate(long stamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(stamp));
    }
}
