/*
 * Retrofit interface for the demo screens: a paged list, plus a GET and a form-encoded POST to the
 * same test path. Each returns an RxJava Flowable.
 */
package com.pelredor.six.userside.demo;

import com.pelredor.six.userside.demo.model.DemoItem;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Requests of the demo screens, relative to the presenters' base address.
 */
public class DemoApis {

    public interface DemoService {

        /**
         * 分页获取演示列表
         */
        @GET("api/v1/demo/list")
        Flowable<List<DemoItem>> getListData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * GET 测试
         */
        @GET("api/v1/demo/test")
        Flowable<String> getTest(@Query("name") String name, @Query("age") int age);

        /**
         * POST 测试
         */
        @FormUrlEncoded
        @POST("api/v1/demo/test")
        Flowable<String> postTest(@Field("name") String name, @Field("age") int age);
    }
}
