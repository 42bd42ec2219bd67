/*
 * Runs the demo GET and POST requests and reports their string bodies to the view. Both methods
 * take the same path: build DemoService from the inherited Retrofit, apply the io-to-main
 * transformer, and subscribe with a CustomSubscriber bound to mView. Each subscription is added to
 * mCompositeDisposable.
 */
package com.pelredor.six.userside.demo.presenter;

import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.demo.DemoApis;
import com.pelredor.six.userside.demo.contract.DemoNetWorkActivityContract;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class DemoNetworkActivityPresenter extends BasePresenter<DemoNetWorkActivityContract.View> implements DemoNetWorkActivityContract.Presenter {


    @Override
    public void testGet(String url, int params) {
        mCompositeDisposable.add(mRetrofit.create(DemoApis.DemoService.class).getTest(url, params)
                .compose(RxScheduler.flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<String>(mView, true) {
                    @Override
                    public void onNext(String s) {
                        // The view is told first, then the base subscriber's onNext runs.
                        mView.getDataSuccess(s);
                        super.onNext(s);
                    }
                }));
    }

    @Override
    public void testPost(String url, int params) {
        mCompositeDisposable.add(mRetrofit.create(DemoApis.DemoService.class).postTest(url,params)
                .compose(RxScheduler.flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<String>(mView,true){
                    @Override
                    public void onNext(String str) {
                        // The POST result goes to postDataSuccess rather than getDataSuccess, so
                        // the view can tell the two requests apart.
                        mView.postDataSuccess(str);
                        super.onNext(str);
                    }
                }));
    }
}
