/*
 * Contract for reporting share and view events. Each method takes sign and request-time strings, a
 * parameter object and a String-typed callback. TaskImplService implements it, and
 * TaskClient.getService can locate that implementation because both share this package.
 */
package com.pelredor.android.tasklibrary;

public interface TaskServcie {

    void shareGoods(String sign, String requestTime, ShareGoodsParam shareGoodsParam, ShareGoodsCallBack<String> shareGoodsCallBack);
    void shareService(String sign, String requestTime, ShareGoodsParam shareGoodsParam, ShareGoodsCallBack<String> shareGoodsCallBack);
    void shareShop(String sign, String requestTime, ShareGoodsParam shareGoodsParam, ShareGoodsCallBack<String> shareGoodsCallBack);

    void viewGoods(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack);
    void viewService(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack);
    void viewMerchant(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack);
    void viewArticle(String sign, String requestTime, ViewParam viewParam, ViewCallBack<String> viewCallBack);

}
