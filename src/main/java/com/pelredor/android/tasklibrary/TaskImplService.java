/*
 * Sends the seven share and view events of TaskServcie as POST requests. Each method flattens its
 * parameter object into a string map with object2Map and builds the endpoint URL from the
 * app.base.url system property or a fixed default. It then passes the map, callback, sign and
 * requestTime to the shared OkHttpHelper instance. The methods differ only in the last path
 * segment and in the callback type.
 */
package com.pelredor.android.tasklibrary;

import com.pelredor.android.okhttplibrary.network.OkHttpHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TaskImplService implements TaskServcie {
    private static String HTTP_URL = "http://open.comments.example:8080/comment/v1/comment/";


    //将Object的非空字段转成Map
    public static Map<String, String> object2Map(Object object) {
        Map<String, String> map = new HashMap<>();
        // A null parameter object gives an empty map, so the request carries no fields.
        if (object == null) {
            return map;
        }
        // getDeclaredFields covers only fields declared on the runtime class itself, not inherited
        // ones, and it includes static fields.
        Field[] fields = object.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                // Null fields are left out rather than sent as the text null; the others become
                // text through String.valueOf, so an object with count = 3 and name = null yields
                // {count=3}.
                if (field.get(object) == null) {
                    continue;
                }
                map.put(field.getName(), String.valueOf(field.get(object)));
            }
        } catch (Exception e) {
            // An exception stops the loop, and the map built so far is returned.
            e.printStackTrace();
        }
        return map;

    }

    @Override
    public void shareGoods(String sign, String requestTime, ShareGoodsParam shareGoodsParam, ShareGoodsCallBack<String> shareGoodsCallBack) {
        Map<String, String> map = object2Map(shareGoodsParam);
        // The property is read on every call, so a change takes effect on the next request. The
        // path is appended directly, so the base must end with a slash: a base of B/ gives
        // B/system/api/v1/event/share-goods.
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/share-goods";
        OkHttpHelper.getinstance().postBody(url, map, shareGoodsCallBack, sign, requestTime);
    }

    @Override
    public void shareService(String sign, String requestTime, ShareGoodsParam shareGoodsParam, ShareGoodsCallBack<String> shareGoodsCallBack) {
        Map<String, String> map = object2Map(shareGoodsParam);
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/share-service";
        OkHttpHelper.getinstance().postBody(url, map, shareGoodsCallBack, sign, requestTime);
    }

    @Override
    public void shareShop(String sign, String requestTime, ShareGoodsParam shareGoodsParam, ShareGoodsCallBack<String> shareGoodsCallBack) {
        Map<String, String> map = object2Map(shareGoodsParam);
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/share-shop";
        OkHttpHelper.getinstance().postBody(url, map, shareGoodsCallBack, sign, requestTime);
    }

    @Override
    public void viewGoods(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack) {
        Map<String, String> map = object2Map(viewParam);
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/view-goods";
        OkHttpHelper.getinstance().postBody(url, map, viewCallBack, sign, requestTime);
    }

    @Override
    public void viewService(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack) {
        Map<String, String> map = object2Map(viewParam);
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/view-service";
        OkHttpHelper.getinstance().postBody(url, map, viewCallBack, sign, requestTime);
    }

    @Override
    public void viewMerchant(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack) {
        Map<String, String> map = object2Map(viewParam);
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/view-merchant";
        OkHttpHelper.getinstance().postBody(url, map, viewCallBack, sign, requestTime);
    }

    @Override
    public void viewArticle(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack) {
        Map<String, String> map = object2Map(viewParam);
        String url = System.getProperty("app.base.url", "http://api.events.example/") + "system/api/v1/event/view-article";
        OkHttpHelper.getinstance().postBody(url, map, viewCallBack, sign, requestTime);
    }
}
