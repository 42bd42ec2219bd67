package com.pelredor.android.informationlibrary.utils;

import android.text.TextUtils;

/**
 * Picture urls are Aliyun OSS objects; a width-limited copy is asked for with the OSS image
 * process parameter, e.g. "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_600".
 */
public class Utils {

    private static final String OSS_PROCESS = "x-oss-process=";

    /**
     * Null or empty urls, and urls that already carry a process parameter, are returned as they
     * are.
     */
    public static String resize(String url, int width) {
        if (TextUtils.isEmpty(url) || url.contains(OSS_PROCESS)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + OSS_PROCESS + "image/resize,w_" + width;
    }

    public static String resizeImage_100(String url) {
        return resize(url, 100);
    }

    public static String resizeImage_200(String url) {
        return resize(url, 200);
    }

    public static String resizeImage_400(String url) {
        return resize(url, 400);
    }

    public static String resizeImage_600(String url) {
        return resize(url, 600);
    }
}
