/*
 * Presenter lifecycle: takeView attaches a screen, dropView detaches it.
 */
package com.pelredor.six.userside.base;

public interface RxPresenter<T extends BaseView> {

    void takeView(T view);

    void dropView();
}
