/*
 * Sends order-workflow requests to the server and hands each decoded reply to the matching view
 * callback. Every method takes the same path: it builds the pushService proxy from the inherited
 * Retrofit instance, applies the shared RxScheduler transformer, subscribes with a
 * CustomSubscriber, and registers that subscriber in the inherited composite disposable. Two entry
 * points hit the same wfProcessDetails endpoint and differ only in which view callback receives
 * the reply, so the caller picks the handling by which method it calls. Nothing here orders or
 * deduplicates calls; each call starts its own request.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UpdateAmountModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class OrderServicePresenter extends BasePresenter<OrderServiceContract.View> implements OrderServiceContract.Presenter {
    @Override
    public void wfProcessDetailsOnDoorAmount(String orderId) {
        // subscribeWith returns the subscriber itself, which is a Disposable, so adding it here
        // keeps a handle on the in-flight request in the presenter's composite container.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).wfProcessDetails(orderId)
                .compose(RxScheduler.<WfProcessDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfProcessDetailsModel>(mView, false) {
                    @Override
                    public void onNext(WfProcessDetailsModel result) {
                        // The view callback runs before super.onNext, so the view sees the result
                        // before the base subscriber's own handling; mView is read here when the
                        // reply arrives, not when the request was made.
                        mView.wfProcessDetailsOnDoorAmountSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void wfProcessDetails(String id) {
        // Same endpoint and argument as wfProcessDetailsOnDoorAmount; only the callback below
        // differs, so a view that issued both can tell the replies apart.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).wfProcessDetails(id)
                .compose(RxScheduler.<WfProcessDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfProcessDetailsModel>(mView, false) {
                    @Override
                    public void onNext(WfProcessDetailsModel result) {
                        mView.wfProcessDetailsSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void processTask(String processId, String type) {
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).processTask(processId, type)
                .compose(RxScheduler.<ProcessTaskModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ProcessTaskModel>(mView, false) {
                    @Override
                    public void onNext(ProcessTaskModel result) {
                        mView.processTaskSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void updateAmount(UpdateAmountModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).updateAmount(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.updateAmountSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void configWorkEnd(ConfigWorkEndModel model) {
        // Unlike the other calls in this class, this subscriber is built with true; that flag is
        // the only difference in how CustomSubscriber is set up here.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).configWorkEnd(model)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.configWorkEndSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void wfProcessExpressDetails(String id) {
        // Goes to a separate express-details endpoint but decodes into the same
        // WfProcessDetailsModel type as the two detail calls above.
        mCompositeDisposable.add(mRetrofit.create(Apis.pushService.class).wfProcessExpressDetails(id)
                .compose(RxScheduler.<WfProcessDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfProcessDetailsModel>(mView, false) {
                    @Override
                    public void onNext(WfProcessDetailsModel result) {
                        mView.wfProcessExpressDetailsSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
