/*
 * When a token is present, adds it as the Authorization header. If the URL has a query, it also
 * appends a sign parameter: the lowercase hex SHA-1 of the non-empty name=value pairs, sorted and
 * joined with &. Without a token the request passes through untouched, with no header and no sign.
 */
package com.pelredor.android.okhttplibrary.network.Interceptor;

import android.text.TextUtils;

import com.pelredor.android.okhttplibrary.FastApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * <公共参数签名拦截器>
 */
public final class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        final HttpUrl originalHttpUrl = originalRequest.url();
        Request request = originalRequest;

        HttpUrl.Builder builder = originalHttpUrl.newBuilder();
        // A null or empty token skips both the header and the signature.
        if (TextUtils.isEmpty(FastApp.getToken())) {
            return chain.proceed(request);
        }
        // 添加请求头参数
        request = request.newBuilder()
                .addHeader("Authorization", FastApp.getToken())
                .build();
        //提取url参数生成sign参数
        StringBuilder sb = new StringBuilder();
        if(! originalHttpUrl.queryParameterNames().isEmpty()) {
            String parameterKey;
            List<String> encodedParameterKey = new ArrayList<>();
            for (int i = 0; i < originalHttpUrl.querySize(); i++) {
                parameterKey = originalHttpUrl.queryParameterName(i);
                // Pairs with an empty value are left out of the signature but stay in the URL.
                // Values are taken in decoded form.
                if(! TextUtils.isEmpty(originalHttpUrl.queryParameterValue(i))) {
                    encodedParameterKey.add(parameterKey + "=" + originalHttpUrl.queryParameterValue(i));
                }
            }
            // Sorting whole "name=value" strings orders them by name first; for example,
            // ?b=2&a=1&c= signs "a=1&b=2".
            Collections.sort(encodedParameterKey);

            for (int j = 0; j < encodedParameterKey.size(); j++) {
                if(j == encodedParameterKey.size() -1) {
                    sb.append(encodedParameterKey.get(j));
                }else {
                    sb.append(encodedParameterKey.get(j));
                    sb.append("&");
                }
            }

            // sign is added to a builder copied from the original URL, which then replaces the URL
            // on the request that already carries the header. If every value was empty, the SHA-1
            // of an empty string is still added.
            builder.addQueryParameter("sign", new String(Hex.encodeHex(DigestUtils.sha1(sb.toString()))));
            // 添加公共参数
            request = request.newBuilder().url(builder.build()).build();
        }
        return chain.proceed(request);
    }
}
