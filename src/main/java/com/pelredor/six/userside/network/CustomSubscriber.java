/*
 * Wraps an RxJava ResourceSubscriber and ties a request's lifecycle to a BaseView. If isShow is
 * true, the view's progress indicator is shown when the subscription starts and hidden on the
 * first item or on an error. onError sorts the failure into a message and a status code and passes
 * them to view.onErrorInfo. The one exception is an HTTP 401, which instead broadcasts a message
 * on RxBus, shows a toast and opens the login screen.
 */
package com.pelredor.six.userside.network;

import com.google.gson.Gson;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.model.OnErrorJSON;
import com.pelredor.six.userside.network.exception.ApiException;
import com.pelredor.six.userside.utils.LogUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Function: 订阅器
 */
public class CustomSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView view;
    private boolean isShow;
    /**
     * Holds the last HTTP error body read in onError. It is an instance field, so it keeps its
     * value from one error to the next on the same subscriber.
     */
    private String json;

    public CustomSubscriber(BaseView view, boolean isShow) {
        this.view = view;
        this.isShow = isShow;
    }

    @Override
    protected void onStart() {
        // The super call lets ResourceSubscriber request items from upstream, so it must stay in
        // place.
        super.onStart();
        if (isShow) {
            view.showProgress();
        }
    }

    /**
     * Subclasses that override this to use t must call super, or the progress indicator stays
     * visible.
     */
    @Override
    public void onNext(T t) {
        if (isShow) {
            view.hideProgress();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (isShow) {
            view.hideProgress();
        }
        String message;
        // The status code stays 0 unless a parsed error body supplies one.
        int statusCode = 0;
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            // API errors return early with their own code and never reach the shared onErrorInfo
            // call at the end.
            view.onErrorInfo(apiException.getMessage(), apiException.getCode());
        } else {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                try {
                    // The body is read before the code is examined, so json is already set when
                    // the 400-range and 500-range branch parses it below.
                    json = httpException.response().errorBody().string();
                    LogUtils.e(json);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                int code = httpException.code();
                // Status codes that match no branch, such as 503, keep this default message with
                // status 0.
                message = httpException.getMessage();
                if (code == 504) {
                    message = "网络不给力";
                } else if (code == 502 || code == 404 || code == 500 || code == 400||code==401) {
                    // A 401 returns right after redirecting, so onErrorInfo is not called for it.
                    if (code==401){
                        RxBus.getDefault().post(new Message("service_goods_finish"));
                        ToastUtils.error("登录已过期，请重新登陆");
                        BaseApplication.startLoginActivity();
                        return;
                    }
                    Gson gson = new Gson();
                    LogUtils.e(json);
                    try {
                        // If parsing throws, message keeps httpException.getMessage() and
                        // statusCode stays 0.
                        OnErrorJSON onErrorJSON = gson.fromJson(json, OnErrorJSON.class);
                        if (onErrorJSON != null) {
                            message = onErrorJSON.getError();
                            statusCode = onErrorJSON.getStatus();
                        } else {
                            // A null result from Gson, for example from an empty body, gets a
                            // fixed fallback message.
                            message = "服务器异常，请稍后重试";
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } else if (throwable instanceof SocketTimeoutException) {
                message = "连接超时，请检查您的网络状态";
            } else if (throwable instanceof ConnectException) {
                message = "网络中断，请检查您的网络状态";
            } else {
                try {
                    // Rethrowing and catching at once only logs the throwable. The message then
                    // comes from getMessage(), which may be null.
                    throw throwable;
                } catch (Throwable throwable1) {
                    throwable1.printStackTrace();
                    message = throwable.getMessage();
                }
            }
            // Reached by every branch except ApiException and 401, so the view always gets one
            // message for each of these failures.
            view.onErrorInfo(message, statusCode);
        }
    }

    /**
     * Completion does nothing, so the progress indicator is hidden only in onNext and onError.
     */
    @Override
    public void onComplete() {

    }
}
