/*
 * Process-wide HTTP helper: one OkHttpClient with logging, cache, token and cookie handling, plus
 * public get/post/put/delete methods that each build a Request and hand it to request(). request()
 * enqueues the call asynchronously, parses successful bodies as a String or with Gson into the
 * callback's mType, and posts every outcome to the main thread through one Handler. Query strings
 * come from buildMap as key=value&, and path-style URLs come from getSpritMap as /value segments.
 * getinstance() must be called after FastApp can supply a Context, since the constructor reads its
 * cache directory.
 */
package com.pelredor.android.okhttplibrary.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelredor.android.okhttplibrary.ErrorModel;
import com.pelredor.android.okhttplibrary.FastApp;
import com.pelredor.android.okhttplibrary.network.Interceptor.CacheInterceptor;
import com.pelredor.android.okhttplibrary.network.Interceptor.TokenInterceptor;
import com.pelredor.android.okhttplibrary.network.cookies.CookiesManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;

public class OkHttpHelper {

    /**
     * volatile makes the double-checked locking in getinstance() publish a fully constructed
     * helper to other threads.
     */
    private static volatile OkHttpHelper mOkHttpHelperInstance = null;
    /**
     * Static, but assigned only inside the private constructor, so it exists once getinstance()
     * has run.
     */
    private static OkHttpClient mClientInstance = null;
    private Gson mGson;
    private Handler mHandler;

    /**
     * Selects the HTTP verb and how parameters become a body: BODY variants send JSON, URL
     * variants send the key=value& string as text/plain.
     */
    enum HttpMethodType{
        GET,
        POSTBODY,
        POSTURL,
        DELETEBODY,
        DELETEURL,
        PUTBODY,
        PUTURL,
    }

    private OkHttpHelper() {
        mGson = new Gson();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Application interceptors run in the order added, so logging sees the request before the
        // cache and token interceptors change it; the logged request has no Authorization header
        // or sign parameter.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);
        //缓存拦截器
        CacheInterceptor httpCacheInterceptor = new CacheInterceptor();
        //okhttp缓存添加
        File cacheFile = new File(FastApp.getContext().getCacheDir().getAbsolutePath() + File.separator + "data/NetCache");
        // 1024 * 1024 * 50 = 52,428,800 bytes (50 MiB) of disk cache.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        // The same CacheInterceptor runs both as an application interceptor, which can force cache
        // use offline, and as a network interceptor, which rewrites headers before the response is
        // stored.
        builder.cache(cache).addInterceptor(httpCacheInterceptor).addNetworkInterceptor(httpCacheInterceptor);
        //token提取拦截器
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        builder.addInterceptor(tokenInterceptor);
        //超时设置
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        //设置Cookie维持会话
        builder.cookieJar(new CookiesManager());
        //单例Okhttp
        mClientInstance = builder.build();
        //单例handler
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists;
     * the second check stops two threads from each constructing one.
     */
    public static OkHttpHelper getinstance() {
        if (mOkHttpHelperInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (mOkHttpHelperInstance == null) {
                    mOkHttpHelperInstance = new OkHttpHelper();
                }
            }
        }
        return mOkHttpHelperInstance;
    }

    /**
     * onRequestBefore runs synchronously on the calling thread. The network callbacks below run on
     * an OkHttp worker thread, and each result is posted to the main thread.
     */
    public void request(final Request request, final BaseCallback callback) {

        callback.onRequestBefore();

        mClientInstance.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                callbackFailure(request,callback, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only 2xx codes count as success; any other status goes to callbackError with no
                // exception.
                if (response.isSuccessful()) {
                    // The body is read fully here, off the main thread; string() consumes it, so
                    // it cannot be read again later.
                    String string = response.body().string();
                    // A String mType gets the raw body text; any other type is parsed by Gson.
                    if (callback.mType == String.class) {
                        callbackSuccess(response, string, callback);
                    } else {
                        try {
                            Object o = mGson.fromJson(string, callback.mType);
                            callbackSuccess(response, o, callback);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            // A body that fails to parse is reported through onError with the
                            // parse exception and the response's HTTP code.
                            callbackError(response, callback, e);
                        }
                    }
                } else {
                    callbackError(response, callback, null);
                }
            }
        });
    }

    private void callbackSuccess(final Response response, final Object obj, final BaseCallback callback) {
        // Posting to the main-looper Handler lets callbacks touch UI directly.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, obj);
            }
        });
    }

    private void callbackError(final Response response, final BaseCallback callback, Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A 504 is also what OkHttp returns when a forced-cache request finds no cached
                // copy, so it is passed on without reading a body.
                if(response.code() == 504){
                    // 504: no error body to parse
                }else if(response.code() == 404 || response.code() == 502 || response.code() == 500 || response.code() == 400){
                    Gson gson = new Gson();
                    try {
                        // Reads through a clone of the already-buffered bytes, leaving the
                        // original buffer undrained.
                        Buffer source = response.body().source().buffer();
                        Charset UTF8 = Charset.forName("UTF-8");
                        ErrorModel errorModel = gson.fromJson(source.clone().readString(UTF8), ErrorModel.class);
                        String message = errorModel.getMessage();
                    }catch (Exception e){
                        e.printStackTrace();
                        e.toString();
                    }
                }



                // onError always runs, whatever the branch above did, and the body is closed only
                // after it returns.
                callback.onError(response, response.code(), e);
                response.body().close();
            }
        });
    }

    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reached only for transport-level IOExceptions, with no HTTP response, so there
                // is no status code to pass on.
                Log.e("callbackFailure", "网络异常");
                callback.onFailure(request,e);
            }
        });
    }

    /**
     * 可以设置请求头
     */
    public  void getSprit(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        // Parameter values become path segments, e.g. url "/user" with {id:"5"} gives "/user/5".
        // Values are not encoded and their order follows map iteration.
        Request request = buildRequest(url+getSpritMap(parsms),null, HttpMethodType.GET,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public void get(String url, Map<String,String> parsms,BaseCallback baseCallback,String headerName,String headerValue){
        // Values are encoded here so that a value holding & # % or = stays one query value.
        Map<String,String> query = new HashMap<>();
        if (parsms != null) {
            for (Map.Entry<String, String> entry : parsms.entrySet()) {
                // Only values are encoded; keys are used as given. A null value stays null and
                // buildMap writes it as "key=".
                query.put(entry.getKey(), entry.getValue() == null ? null : Uri.encode(entry.getValue()));
            }
        }
        // The query always ends with "&", e.g. {q:"a&b"} gives "url?q=a%26b&"; a null map gives
        // "url?".
        Request request = buildRequest(url+"?"+buildMap(query),null, HttpMethodType.GET,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public void putBody(String url, Map<String,String> parsms,BaseCallback baseCallback,String headerName,String headerValue){
        Request request = buildRequest(url,parsms, HttpMethodType.PUTBODY,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public  void putSprit(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        // The null map resolves to the Map overload of buildRequest, so the PUT carries a JSON
        // body of "{}".
        Request request = buildRequest(url+getSpritMap(parsms), null,HttpMethodType.PUTBODY,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public  void putUrl(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        // The parameters are sent twice: as the URL query and again as the same key=value& string
        // in a text/plain body.
        Request request = buildRequest(url+"?"+buildMap(parsms), parsms,HttpMethodType.PUTURL,headerName,headerValue);
        this.request(request,baseCallback);
    }

    public void postBody(String url, Map<String,String> parsms,BaseCallback baseCallback,String headerName,String headerValue){
        Request request = buildRequest(url,parsms, HttpMethodType.POSTBODY,headerName,headerValue);
        this.request(request,baseCallback);
    }
    /**
     * A statically Object-typed argument picks the Object overload of buildRequest, which always
     * POSTs Gson-serialized JSON.
     */
    public void postBody(String url, Object parsms,BaseCallback baseCallback,String headerName,String headerValue){
        Request request = buildRequest(url,parsms, HttpMethodType.POSTBODY,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public void postUrl(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        Request request = buildRequest(url+"?"+buildMap(parsms), parsms,HttpMethodType.POSTURL,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public  void postSprit(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        // buildRequestUrl(null) turns into an empty text/plain body, so this POST sends only the
        // path segments.
        Request request = buildRequest(url+getSpritMap(parsms), null,HttpMethodType.POSTURL,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public  void deleteSprit(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        // The DELETE carries an empty text/plain body because the map passed on is null.
        Request request = buildRequest(url+getSpritMap(parsms), null,HttpMethodType.DELETEURL,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public  void deleteUrl(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        Request request = buildRequest(url+"?"+buildMap(parsms), parsms,HttpMethodType.DELETEURL,headerName,headerValue);
        this.request(request,baseCallback);
    }
    public  void deleteBody(String url, Map<String,String> parsms,BaseCallback baseCallback, String headerName, String headerValue){
        Request request = buildRequest(url, parsms,HttpMethodType.DELETEBODY,headerName,headerValue);
        this.request(request,baseCallback);
    }

    /**
     * methodType is not read here: every request built through this overload is a POST with a Gson
     * JSON body.
     */
    private Request buildRequest(String url,Object parsms, HttpMethodType methodType,String headerName,String headerValue) {

        Request.Builder builder = new Request.Builder();

        if(!TextUtils.isEmpty(headerName)) {
            builder.addHeader(headerName,headerValue);
        }
        builder.url(url);


        builder.post(buildRequestBody(parsms));
        return builder.build();
    }

    /**
     * Maps each verb to its OkHttp builder call; GET sends no body, and each other type sends
     * either a JSON body or a text/plain key=value& body.
     */
    private Request buildRequest(String url,Map<String, String> parsms, HttpMethodType methodType,String headerName,String headerValue) {

        Request.Builder builder = new Request.Builder();

        if(!TextUtils.isEmpty(headerName)) {
            builder.addHeader(headerName,headerValue);
        }
        builder.url(url);

        if (methodType == HttpMethodType.GET) {
            builder.get();
        } else if (methodType == HttpMethodType.POSTBODY) {
            builder.post(buildRequestBody(parsms));
        } else if (methodType == HttpMethodType.POSTURL) {
            builder.post(buildRequestUrl(parsms));
        } else if (methodType == HttpMethodType.DELETEBODY) {
            builder.delete(buildRequestBody(parsms));
        } else if (methodType == HttpMethodType.DELETEURL) {
            builder.delete(buildRequestUrl(parsms));
        }else if (methodType == HttpMethodType.PUTBODY) {
            builder.put(buildRequestBody(parsms));
        }else if (methodType == HttpMethodType.PUTURL) {
            builder.put(buildRequestUrl(parsms));
        }
        return builder.build();
    }

    private RequestBody buildRequestBody(Map<String, String> parsms) {

        // A null map becomes "{}", so every BODY request sends a JSON object.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (parsms == null ? new JSONObject() : new JSONObject(parsms)).toString());
    }
    private RequestBody buildRequestBody(Object parsms) {

        Gson gson = new Gson();
        // Gson serializes the object's fields, so the JSON keys follow its field names.
        String strEntity = gson.toJson(parsms);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
    }
    private RequestBody buildRequestUrl(Map<String, String> parsms) {
        String json = buildMap(parsms);
        // The body is the key=value& string despite the variable name; for example, {a:"1"} gives
        // "a=1&".
        return RequestBody.create(MediaType.parse("text/plain ;charset=utf-8"), json);
    }

    private RequestBody buildFormBody(Map<String, String> parsms) {

        // Produces an application/x-www-form-urlencoded body; a null map gives an empty form.
        FormBody.Builder builder = new FormBody.Builder();
        if (parsms != null) {
            for (Map.Entry<String, String> entry : parsms.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Joins entries as key=value& with no encoding and a trailing &; an empty or null value writes
     * "key=&". For example, {a:"1",b:""} gives "a=1&b=&". A null or empty map yields "".
     */
    public String  buildMap(Map<String,String> map){

        if(map!=null) {
            StringBuffer sb = new StringBuffer();
            if (map.size() > 0) {
                for (String str : map.keySet()) {
                    sb.append(str+"=");
                    if(TextUtils.isEmpty(map.get(str))){
                        sb.append("&");
                    }else {
                        sb.append(map.get(str)+"&");
                    }
                }
            }
            return sb.toString();
        }
        return "";

    }
    /**
     * Keys are ignored: each non-empty value becomes "/value", in map iteration order, and empty
     * values are skipped. For example, {x:"7",y:""} gives "/7".
     */
    public String  getSpritMap(Map<String,String> map){

        if(map!=null) {
            StringBuffer sb = new StringBuffer();
            if (map.size() > 0) {
                for (String str : map.keySet()) {
                    if(TextUtils.isEmpty(map.get(str))){
                    }else {
                        sb.append("/"+map.get(str));
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }




}
