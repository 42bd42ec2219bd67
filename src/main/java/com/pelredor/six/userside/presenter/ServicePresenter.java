/*
 * Drives steps of a service workflow through the pushService API: running a process, selecting,
 * confirming or cancelling, and listing workers. Each method builds the proxy, applies the
 * RxScheduler transformer, and adds its subscriber to the inherited composite disposable. selected
 * and confirmOrCancel build their subscriber with true, while flRunProcess and workers pass false.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ServiceContract;
import com.pelredor.six.userside.model.ConfirmOrCancelModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.FlRunProcessModel;
import com.pelredor.six.userside.model.SelectedModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {
    @Override
    public void flRunProcess(FlRunProcessModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).flRunProcess(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.flRunProcessSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void selected(SelectedModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).selected(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.selectedSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void confirmOrCancel(ConfirmOrCancelModel model, int type) {
        // type is not sent; only the model reaches the endpoint, and type is captured for the
        // callback below.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).confirmOrCancel(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        // type is handed back unchanged, so the view can tell which caller action
                        // produced the reply; a call made with type 1 reports
                        // confirmOrCancelSuccess(result, 1).
                        mView.confirmOrCancelSuccess(result, type);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void workers(String processId, String type) {
        // The reply is a plain list rather than a wrapper model; the type argument must match on
        // both the transformer and the subscriber, or the chain will not compile.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).workers(processId, type)
                .compose(RxScheduler.<List<DialogPopSelectShopModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<DialogPopSelectShopModel>>(mView, false) {
                    @Override
                    public void onNext(List<DialogPopSelectShopModel> result) {
                        // The list is passed to the view as received, before super.onNext runs.
                        mView.workersSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
