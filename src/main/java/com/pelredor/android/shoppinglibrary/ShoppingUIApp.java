/*
 * Holds shopping settings in static fields that other classes read directly; for example,
 * headerName and headerContent are passed as the header pair on every ShoppingServcie call shown.
 * Either initialize overload overwrites the token, user id, context, points, city, pay activity
 * name and header pair. It then starts ShoppingOkhttpApp with the token and base URL, and
 * InfomationUIApp with the context, token and headerContent. The two overloads differ only in
 * whether a UserModel or null goes to InfomationUIApp. Until initialize runs, the fields keep
 * their declared values, and initialize never changes login.
 */
package com.pelredor.android.shoppinglibrary;

import android.app.Application;

import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.entity.UserModel;
import com.pelredor.android.shoppinglibrary.call.AdvertisingTopCallBack;
import com.pelredor.android.shoppinglibrary.call.ButtonCallBack;
import com.pelredor.android.shoppinglibrary.call.ChatCallBack;
import com.pelredor.android.shoppinglibrary.call.LoginCallBack;
import com.pelredor.android.shoppinglibrary.call.ShareCallBack;
import com.pelredor.android.shoppinglibrary.model.ShopCity;
import com.pelredor.android.shoppingokhttplibrary.ShoppingOkhttpApp;

public class ShoppingUIApp {
    /**
     * Null until initialize runs; after that it is the same Application instance handed to both
     * libraries.
     */
    public static Application context;
    public static String userId;
    public static String token;
    public static String login = "com.pelredor.six.userside.activity.LoginPhoneActivity";
    public static String pay = "com.pelredor.six.userside.activity.PayActivity";
    public static ShareCallBack shareCallBack;
    public static LoginCallBack loginCallBack;
    public static ButtonCallBack buttonCallBack;
    public static AdvertisingTopCallBack advertisingTopCallBack;
    public static ChatCallBack chatCallBack;
    public static int integral;
    public static ShopCity city;
    /**
     * Default header pair, which any request made before initialize runs would send.
     */
    public static String headerName = "Z-APP";
    public static String headerContent = "10010013";

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        ShoppingUIApp.token = token;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        ShoppingUIApp.userId = userId;
    }

    public static void initialize(Application applicationContext, ShopCity cityModel, String userToken, int userIntegral, String uerId, String baseUrl, String payActivity, String uiToken, String appId, UserModel userModel) {
        // The fields are assigned before the two library calls, so the token and headerContent
        // passed on are the new values that activities will also read.
        token = userToken;
        userId = uerId;
        context = applicationContext;
        integral = userIntegral;
        city = cityModel;
        pay = payActivity;
        headerName = uiToken;
        headerContent = appId;
        ShoppingOkhttpApp.initialize(applicationContext, token, baseUrl);
        InfomationUIApp.initialize(context, userModel, token, headerContent);
    }

    public static void initialize(Application applicationContext, ShopCity cityModel, String userToken, int userIntegral, String uerId, String baseUrl, String payActivity, String uiToken, String appId) {
        token = userToken;
        userId = uerId;
        context = applicationContext;
        city = cityModel;
        integral = userIntegral;
        pay = payActivity;
        headerName = uiToken;
        headerContent = appId;
        ShoppingOkhttpApp.initialize(applicationContext, token, baseUrl);
        InfomationUIApp.initialize(context, null, token, headerContent);
    }
}
