/*
 * Loads merchant details and the user linked to a merchant through the shopService API and passes
 * each reply to its own view callback. Both methods build the proxy, apply the RxScheduler
 * transformer, and add their subscriber to the inherited composite disposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {
    @Override
    public void itemMerchant(String id) {
        // The id goes to the endpoint as given; the reply decodes into ShopDetailsModel.
        mCompositeDisposable.add(mRetrofit.create(Apis.shopService.class).itemMerchant(id)
                .compose(RxScheduler.<ShopDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ShopDetailsModel>(mView, false) {
                    @Override
                    public void onNext(ShopDetailsModel result) {
                        // The view sees the reply before super.onNext handles it.
                        mView.itemMerchantSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * The merchantId is forwarded as given. The result is ShopMessageDetails, not
     * ShopDetailsModel.
     */
    @Override
    public void getUserByMerchantId(String merchantId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.shopService.class).getUserByMerchantId(merchantId)
                .compose(RxScheduler.<ShopMessageDetails>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ShopMessageDetails>(mView, false) {
                    @Override
                    public void onNext(ShopMessageDetails result) {
                        // Same order as above: view callback first, then the base subscriber.
                        mView.getUserByMerchantIdSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
