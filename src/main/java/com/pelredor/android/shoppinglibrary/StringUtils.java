/*
 * Small string helpers: a readable byte size, the scheme-and-host prefix of a URL, and a random
 * UUID with its dashes removed.
 */
package com.pelredor.android.shoppinglibrary;

import java.text.DecimalFormat;
import java.util.UUID;

public class StringUtils {
    /**
     * Picks the unit by 1024-based thresholds; for example, 1536 becomes 1.5 and the ###.00
     * pattern gives "1.50KB", 512 stays raw as "512bytes", and 1024^4 or more returns "error".
     */
    public static String getDataSize(long size) {
        DecimalFormat format = new DecimalFormat("###.00");
        if (size < 1024) {
            return size + "bytes";
        } else if (size < 1024 * 1024) {
            float kbsize = size / 1024f;
            return format.format(kbsize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float mbsize = size / 1024f / 1024f;
            return format.format(mbsize) + "MB";
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            float gbsize = size / 1024f / 1024f / 1024f;
            return format.format(gbsize) + "GB";
        } else {
            return "error";
        }
    }

    /**
     * 获取域名
     */
    public static String getHostName(String url) {
        String start = "";
        int protocol_pos = url.indexOf("://");
        if (protocol_pos != -1) {
            start = url.substring(0, protocol_pos + 3);
            url = url.substring(protocol_pos + 3);
        }
        int pos = url.indexOf("/");
        if (pos != -1) url = url.substring(0, pos + 1);
        return (start + url);
    }

    /**
     * 随机生成32位不重复字符串
     */
    public static String randomUUID() {
        String str = UUID.randomUUID().toString();
        str = str.replace("-", "");
        return str;
    }
}
