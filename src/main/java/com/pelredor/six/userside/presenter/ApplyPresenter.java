/*
 * Turns each view request into one call on the applyService interface, built from the inherited
 * mRetrofit and passed through the shared RxScheduler transformer. The single answer goes to a
 * matching success method of mView. The nine methods share one shape, three per role: a submit and
 * an update that send a filled model and get a StringModel back, and a details read that sends
 * nothing and returns that role's details model. Each subscription is added to
 * mCompositeDisposable, so disposing that composite cancels any request still running. The class
 * keeps no fields of its own, so the calls may come in any order.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ApplyContract;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyDeliverymanModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.SetApplyMerchantModel;
import com.pelredor.six.userside.model.SetApplyWorkerModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

/**
 * Applications to work as worker, deliveryman or merchant: send, update and read back.
 */
public class ApplyPresenter extends BasePresenter<ApplyContract.View> implements ApplyContract.Presenter {
    /**
     * Sends the worker application. The CustomSubscriber's second argument is true for all six
     * submit and update calls and false for the three details reads.
     */
    @Override
    public void applyWorker(SetApplyWorkerModel setApplyWorkerModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyWorker(setApplyWorkerModel)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        // The view is told first and the base subscriber's onNext runs after it,
                        // the same order in all nine methods.
                        mView.applyWorkerSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * Uses the same request model as applyWorker on a separate update route, and answers through
     * applyWorkerUpdateSuccess so the view can tell a first application from a change to one.
     */
    @Override
    public void applyWorkerUpdate(SetApplyWorkerModel setApplyWorkerModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyWorkerUpdate(setApplyWorkerModel)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.applyWorkerUpdateSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void applyWorkerDetails() {
        // Sends no model; the whole ApplyWorkerDetailsModel goes to the view unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyWorkerDetails()
                .compose(RxScheduler.<ApplyWorkerDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ApplyWorkerDetailsModel>(mView, false) {
                    @Override
                    public void onNext(ApplyWorkerDetailsModel result) {
                        mView.applyWorkerDetailsSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * Unlike the worker and merchant calls, the deliveryman send and update both take
     * ApplyDeliverymanModel rather than a Set-prefixed model.
     */
    @Override
    public void applyDeliveryman(ApplyDeliverymanModel setApplyDeliverymanModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyDeliveryman(setApplyDeliverymanModel)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.applyDeliverymanSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void applyDeliverymanUpdate(ApplyDeliverymanModel setApplyDeliverymanModel) {
        // Reuses the model type of applyDeliveryman; only the route and the view callback differ.
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyDeliverymanUpdate(setApplyDeliverymanModel)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.applyDeliverymanUpdateSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void applyDeliverymanDetails() {
        // This is a read-only call, so like the other details reads it passes false to
        // CustomSubscriber.
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyDeliverymanDetails()
                .compose(RxScheduler.<ApplyDeliverymanDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ApplyDeliverymanDetailsModel>(mView, false) {
                    @Override
                    public void onNext(ApplyDeliverymanDetailsModel result) {
                        mView.applyDeliverymanDetailsSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void applyMerchant(SetApplyMerchantModel applyMerchantModel) {
        // Sends the merchant application as a SetApplyMerchantModel; the answer is a plain
        // StringModel, like every submit here.
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyMerchant(applyMerchantModel)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.applyMerchantSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void applyMerchantUpdate(SetApplyMerchantModel applyMerchantModel) {
        // Uses the same body type as applyMerchant and reports through applyMerchantUpdateSuccess.
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyMerchantUpdate(applyMerchantModel)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.applyMerchantUpdateSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void applyMerchantDetails() {
        // Fetches the merchant details with no input and passes the ApplyMerchantDetailsModel on.
        mCompositeDisposable.add(mRetrofit.create(Apis.applyService.class).applyMerchantDetails()
                .compose(RxScheduler.<ApplyMerchantDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ApplyMerchantDetailsModel>(mView, false) {
                    @Override
                    public void onNext(ApplyMerchantDetailsModel result) {
                        mView.applyMerchantDetailsSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
