/*
 * Requests a page of service merchants for a location from the newWfGoods API and forwards the
 * ServiceMerchantModel reply to the view.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ServiceMerchantContract;
import com.pelredor.six.userside.model.ServiceMerchantModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class ServiceMerchantPresenter extends BasePresenter<ServiceMerchantContract.View>implements ServiceMerchantContract.Presenter {
    @Override
    public void serviceMerchant(String cityCode, String districtCode, Double longitude, Double latitude, int current, int size) {
        // longitude and latitude are boxed Double and may be null; they go to the endpoint
        // unchanged, as do the codes and the current and size paging values, with longitude placed
        // before latitude.
        mCompositeDisposable.add(mRetrofit.create(Apis.newWfGoods.class).serviceMerchant(cityCode, districtCode, longitude, latitude, current, size)
                .compose(RxScheduler.<ServiceMerchantModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ServiceMerchantModel>(mView, false) {
                    @Override
                    public void onNext(ServiceMerchantModel result) {
                        mView.serviceMerchantSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

}
