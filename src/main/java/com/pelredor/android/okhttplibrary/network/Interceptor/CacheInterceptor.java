/*
 * Rewrites caching for each call based on connectivity. When offline, the request is forced to be
 * served from the cache. The response's Cache-Control is then replaced, so a stored copy is
 * revalidated at once when online but can be served up to 28 days stale when offline.
 */
package com.pelredor.android.okhttplibrary.network.Interceptor;

import com.pelredor.android.okhttplibrary.FastApp;
import com.pelredor.android.okhttplibrary.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        Response originalResponse ;
        if (!NetworkUtils.isNetworkConnected(FastApp.getContext())) {
            //无网络时强制读取缓存
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        // Connectivity is checked again after the call, so the request and response branches can
        // disagree if the network changes mid-call.
        originalResponse = chain.proceed(request);
        //获取网络状态 有网的时候
        if (NetworkUtils.isNetworkConnected(FastApp.getContext())) {
            // max-age=0 lets the response be stored but marks it stale immediately, so later
            // online requests revalidate it.
            String cacheControl = "public ,max-age=" + 0;

            //只对get有用,post没有缓存,如果要缓存全部数据返回即可
            return originalResponse.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            //无网络只能去缓存来
            int maxStale = 60 * 60 * 24 * 28; // tolerate 28-day stale
            return originalResponse.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    }
}
