/*
 * Checks a phone number text against the mobile pattern after trimming surrounding spaces, e.g. "
 * 13812345678 " passes; null is rejected.
 */
package com.pelredor.six.userside.utils;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, starting 13x-19x.
 */
public class PhoneJudgeUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean judgePhoneNums(String phoneNums) {
        return phoneNums != null && MOBILE.matcher(phoneNums.trim()).matches();
    }
}
