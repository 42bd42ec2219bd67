/*
 * Sends one cancellation request through cancelOrderService and hands the StringModel answer to
 * mView.cancelOrderSuccess before the base subscriber's onNext runs. The subscription is held in
 * mCompositeDisposable, so disposing that composite drops a request still in flight.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class CancelOrderPresenter extends BasePresenter<CancelOrderContract.View> implements CancelOrderContract.Presenter {
    @Override
    public void cancelOrder(ConfirmEndWorkModel request) {
        // The cancel body is a ConfirmEndWorkModel, the end-work model reused here.
        mCompositeDisposable.add(mRetrofit.create(Apis.cancelOrderService.class).cancelOrder(request)
                .compose(RxScheduler.<StringModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
                    @Override
                    public void onNext(StringModel result) {
                        mView.cancelOrderSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
