/*
 * Formats a millisecond duration as a countdown string of zero-padded time fields.
 */
package com.pelredor.android.shoppinglibrary;

public class TimeTools {

    public static String getCountTimeByLong(long finishTime) {
        // Milliseconds are truncated to whole seconds, and then days, hours and minutes are taken
        // off in turn; for example, 90061000 ms is 90061 s, giving 1 day, 1 hour, 1 minute and 1
        // second.
        int totalTime = (int) (finishTime / 1000);//秒

        int day = 0, hour = 0, minute = 0, second = 0;
        if (86400 <= totalTime) {
            day = totalTime / 86400;
            totalTime = totalTime - 86400 * day;
        }
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if (0 <= totalTime) {
            second = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        // The day field and its trailing space appear only when at least one day remains, so
        // 90061000 ms gives "01 01:01:01" while 3661000 ms gives "01:01:01"; hours, minutes and
        // seconds are always padded to two digits.
        if (day > 0) {
            if (day < 10) {
                sb.append("0" + day).append(" ");// 天
            } else {
                sb.append(day).append(" ");// 天
            }
        }

        if (hour < 10) {
            sb.append("0" + hour).append(":");// 时
        } else {
            sb.append(hour).append(":");// 时
        }
        if (minute < 10) {
            sb.append("0" + minute).append(":");// 分
        } else {
            sb.append(minute).append(":");// 分
        }
        if (second < 10) {
            sb.append("0" + second);// 秒
        } else {
            sb.append(second);// 秒
        }

        return sb.toString();
    }

}
