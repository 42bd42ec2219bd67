/*
 * Submits express publishing, work confirmation, cancellation and freight matching requests
 * through the pushAddressService API and passes each reply to the view. Each method builds the
 * service proxy, applies the RxScheduler transformer, and adds its CustomSubscriber to the
 * inherited composite disposable. Every subscriber in this class is created with the true flag,
 * unlike most calls in the other presenters here. The three confirm and cancel calls take the same
 * ConfirmEndWorkModel and differ only in endpoint and view callback.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.PublishAddressContract;
import com.pelredor.six.userside.model.AddressPublishModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class PublishAddressPresenter extends BasePresenter<PublishAddressContract.View> implements PublishAddressContract.Presenter {
    @Override
    public void flRunExpresspublish(AddressPublishModel model) {
        // The model is passed to the endpoint as given; no fields are checked here before the
        // call.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushAddressService.class).flRunExpresspublish(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        // The view is notified before super.onNext, so its callback sees the reply
                        // first.
                        mView.flRunExpresspublishSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void confirmEndWork(ConfirmEndWorkModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.pushAddressService.class).confirmEndWork(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.confirmEndWorkSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void expressCancel(ConfirmEndWorkModel model) {
        // Same model type as confirmEndWork, so a view can build one ConfirmEndWorkModel and
        // choose the action by which method it calls.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushAddressService.class).expressCancel(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.expressCancelSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void expressCancelOrder(ConfirmEndWorkModel model) {
        // Differs from expressCancel only in the endpoint and in reporting through
        // expressCancelOrderSuccess.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushAddressService.class).expressCancelOrder(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.expressCancelOrderSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * The coordinates are primitive doubles and can never be null. volume and weight are
     * boxed Long, so they may be null and are forwarded as given with no check here.
     */
    @Override
    public void freightMatch(double startLatitude, double startLongitude, double endLatitude, double endLongitude, Long volume, Long weight) {
        // The four coordinates go in start-latitude, start-longitude, end-latitude, end-longitude
        // order; since all four are double, a swapped order would still compile.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushAddressService.class).freightMatch(startLatitude, startLongitude, endLatitude, endLongitude, volume, weight)
                .compose(RxScheduler.<FreightMatchModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<FreightMatchModel>(mView, true) {
                    @Override
                    public void onNext(FreightMatchModel result) {
                        mView.freightMatchSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
