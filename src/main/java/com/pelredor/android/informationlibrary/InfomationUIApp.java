/*
 * Holds static state shared across the information library: the application, the user, the app id,
 * tag points and a disk cache. The object fields stay null until initialize runs, so it must be
 * called before getContext or any of these fields is read.
 */
package com.pelredor.android.informationlibrary;

import android.app.Application;

import com.pelredor.adnroid.infomationhttplibrary.ArticleOkHttpApp;
import com.pelredor.android.informationlibrary.entity.UserModel;
import com.pelredor.android.informationlibrary.model.TagImageViewBean;
import com.pelredor.android.informationlibrary.utils.cache.ACache;

public class InfomationUIApp {
    private static Application context;

    public static int count = 0;
    public static final String KEY_LOCAL_ARTICLE = "article_list";
    public static final String KEY_LOCAL_IMAGE = "image_list";
    public static final String KEY_LOCAL_WHOLE_HOUSE = "whole_house_list";
    public static String errorArticleId;
    public static final String KEY_LOCAL_NOW_ARTICLE = "now_article_id";
    public static UserModel userModel;
    public static TagImageViewBean tagPoints;
    public static String APP_ID;
    public static ACache aCache;

    public static Application getContext() {
        return context;
    }


    public static void initialize(Application context, UserModel modeld, String accessToken,String appId) {
        tagPoints = new TagImageViewBean();
        userModel = modeld;
        APP_ID = appId;
        InfomationUIApp.context = context;
        // A null token is replaced by a fixed bearer string, so ArticleOkHttpApp is always
        // initialized with a non-null token.
        if (accessToken == null) {
            accessToken = "bearer YOUR_ACCESS_TOKEN";
        }
        ArticleOkHttpApp.initialize(context, accessToken);
        aCache = ACache.get(context);
        // Restores the article id cached earlier under KEY_LOCAL_NOW_ARTICLE into errorArticleId,
        // so it needs aCache to be set on the line above.
        errorArticleId = aCache.getAsString(KEY_LOCAL_NOW_ARTICLE);
    }

}
