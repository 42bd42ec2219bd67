/*
 * Static entry points that each start one activity of the information library from the caller's
 * Context. Most of them attach the same fixed appId and appKey string extras. The list, detail,
 * topic and search screens also pass paging extras, while the whole-house and draft screens get a
 * bare intent. The receiving side reads extras by key and type, and the types differ here: "id" is
 * a String in showArticleDetail but an int in showSearchArticleActivity.
 */
package com.pelredor.android.informationlibrary;

import android.content.Context;
import android.content.Intent;

import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.activity.DraftArticleActivity;
import com.pelredor.android.informationlibrary.activity.LinkGoodsActivity;
import com.pelredor.android.informationlibrary.activity.NewArticleActivity;
import com.pelredor.android.informationlibrary.activity.PublishArticleActivity;
import com.pelredor.android.informationlibrary.activity.TabArticleSearchActivity;
import com.pelredor.android.informationlibrary.activity.TopicActivity;
import com.pelredor.android.informationlibrary.activity.WaterfallActivity;
import com.pelredor.android.informationlibrary.activity.house.HouseMainActivity;

/**
 * 入口
 */

public class InformationView   {

    /**
     * 启动文章列表
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, WaterfallActivity.class);
        // This appId is a fixed literal, not the APP_ID stored by InfomationUIApp.initialize.
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        intent.putExtra("openPage",1);
        intent.putExtra("currentPage", 1); //当前页
        intent.putExtra("pageSize", 10); //每页大小
        context.startActivity(intent);
    }

    public static void showArticleDetail(Context context) {
        // Always opens the same article, id "1534", with a page size of 1. Topic below sends this
        // id as "topicId"; search sends it as the int "id". Both send the same paging.
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        intent.putExtra("id","1534");
        intent.putExtra("currentPage", 1);
        intent.putExtra("pageSize", 1);
        context.startActivity(intent);
    }

    public static void showTopicActivity(Context context) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        intent.putExtra("topicId","1534");
        intent.putExtra("currentPage", 1);
        intent.putExtra("pageSize", 1);
        context.startActivity(intent);
    }

    public static void showSearchArticleActivity(Context context) {
        Intent intent = new Intent(context, TabArticleSearchActivity.class);
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        // Because this extra is an int, reading "id" with getStringExtra on this intent gives
        // null; it has to be read with getIntExtra.
        intent.putExtra("id",1534);
        intent.putExtra("currentPage", 1);
        intent.putExtra("pageSize", 1);
        context.startActivity(intent);
    }

    /**
     * Only appId and appKey are sent, with no article id or paging extras.
     */
    public static void createNewArticleActivity(Context context){
        Intent intent = new Intent(context, NewArticleActivity.class);
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        context.startActivity(intent);
    }
    /**
     * This method shares its name with the imported activity class. Java keeps method and type
     * names apart, so PublishArticleActivity.class below still refers to the activity.
     */
    public static void PublishArticleActivity(Context context){
        Intent intent = new Intent(context, PublishArticleActivity.class);
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        context.startActivity(intent);
    }
    public static void LinkGoodsActivity(Context context){
        Intent intent = new Intent(context, LinkGoodsActivity.class);
        intent.putExtra("appId", "10010013");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        context.startActivity(intent);
    }
    /**
     * Unlike the entry points above, no appId or appKey is attached, so HouseMainActivity receives
     * an intent with no extras.
     */
    public static void WholeHouseActivity(Context context){

        Intent intent = new Intent(context, HouseMainActivity.class);
        context.startActivity(intent);
    }
    /**
     * Also sends a bare intent with no extras, like WholeHouseActivity.
     */
    public static void DraftArticleActivity(Context context){

        Intent intent = new Intent(context, DraftArticleActivity.class);
        context.startActivity(intent);
    }
}
