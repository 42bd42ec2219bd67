package com.pelredor.six.userside.utils;

import java.util.Calendar;

public class GetDaysUtils {

    /**
     * Number of days of the month (1-12) in the year.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
