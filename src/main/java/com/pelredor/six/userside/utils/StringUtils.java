package com.pelredor.six.userside.utils;

import java.util.UUID;

public class StringUtils {

    /**
     * A random UUID without dashes, used as a unique file or object name.
     */
    public static String randomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
