package com.pelredor.six.userside.utils;

import java.util.regex.Pattern;

public class Validator {

    /**
     * 6 to 16 characters of letters and digits, with at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
