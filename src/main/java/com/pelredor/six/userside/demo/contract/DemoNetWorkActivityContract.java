/*
 * Pairs the view and presenter interfaces for the GET/POST demo. The presenter sends a request to
 * a given URL with one int parameter, and the view's default no-op callbacks receive the string
 * response.
 */
package com.pelredor.six.userside.demo.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;

public class DemoNetWorkActivityContract {
    public interface View extends BaseView {
        /**
         * 获取数据成功
         */
        default void getDataSuccess(String date){}
        /**
         * 提交数据成功
         */
        default void postDataSuccess(String date){}
    }

    public interface Presenter extends RxPresenter<View> {

        /**
         * 以get请求测试
         */
        void testGet(String url,int params);
        /**
         * 以post请求测试
         */
        void testPost(String url,int params);
    }
}
