/*
 * Keeps cookies in memory for OkHttp, in lists keyed by the host of the response that set them.
 * Saving replaces any stored cookie with the same name, domain and path. Loading walks every
 * host's list, drops expired cookies and returns those whose own rules match the request URL. Both
 * methods are synchronized on the jar, so calls from several OkHttp threads do not interleave on
 * the map or its lists.
 */
package com.pelredor.android.okhttplibrary.network.cookies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 在内存中保存服务器下发的Cookie，按域名维持会话
 */
public class CookiesManager implements CookieJar {

    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = cookieStore.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            cookieStore.put(url.host(), stored);
        }
        for (Cookie cookie : cookies) {
            // 同名同域同路径的旧Cookie被新的替换
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // An already expired cookie is not stored, so a response that sets an expired cookie
            // only removes the earlier one matched above.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                stored.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (List<Cookie> stored : cookieStore.values()) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
