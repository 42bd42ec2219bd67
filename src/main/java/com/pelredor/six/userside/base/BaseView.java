package com.pelredor.six.userside.base;

/**
 * What CustomSubscriber calls on every screen while a request runs and when it fails.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void onError(String msg);

    void onErrorInfo(String msg, int code);
}
