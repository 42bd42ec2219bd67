/*
 * Each method sends one request through an advertising service created from mRetrofit. RxScheduler
 * moves the work to io and the result to the main thread, and the subscription is added to
 * mCompositeDisposable. A result goes to the matching view callback first and then to
 * CustomSubscriber.onNext. All three subscribers are built with false as their second argument.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.AdMainContract;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.loadScoreByIds;
import com.pelredor.six.userside.model.loadScoreByIdsModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

/**
 * Advertising positions and items, and the scores of a batch of goods.
 */
public class AdMainPresenter extends BasePresenter<AdMainContract.View> implements AdMainContract.Presenter {
    @Override
    public void adMain(String position) {
        // A new service proxy is created from mRetrofit on every call; nothing is cached between
        // calls.
        mCompositeDisposable.add(mRetrofit.create(Apis.advertisingService.class).adMain(position)
                .compose(RxScheduler.<List<AdMainModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<AdMainModel>>(mView, false) {
                    @Override
                    public void onNext(List<AdMainModel> result) {
                        mView.adMainSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * The first argument is the full address of the advertising position; the others go out as
     * areaCode, cityCode and provinceCode.
     */
    @Override
    public void item(String url, String areaCode, String cityCode, String provinceCode) {
        // The four strings go to the service call in the given order; none is checked here, so
        // null codes are passed as they are.
        mCompositeDisposable.add(mRetrofit.create(Apis.advertisingService.class).item(url, areaCode, cityCode, provinceCode)
                .compose(RxScheduler.<List<Item>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<Item>>(mView, false) {
                    @Override
                    public void onNext(List<Item> result) {
                        mView.itemSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void loadScoreByIds(String url, loadScoreByIds request) {
        // The url comes from the caller, as in item, and the request object is passed as is.
        mCompositeDisposable.add(mRetrofit.create(Apis.advertisingService.class).loadScoreByIds(url, request)
                .compose(RxScheduler.<List<loadScoreByIdsModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<loadScoreByIdsModel>>(mView, false) {
                    @Override
                    public void onNext(List<loadScoreByIdsModel> result) {
                        // Same order as the other methods: the view gets the list, then
                        // super.onNext runs.
                        mView.loadScoreByIdsSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
