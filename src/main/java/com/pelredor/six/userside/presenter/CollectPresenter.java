/*
 * Adds, removes, checks and pages through collected goods via Apis.collectService, and each call
 * reports to one CollectContract.View callback. Requests are built from mRetrofit, passed through
 * RxScheduler.flowableTransformerIoToMain and tracked in mCompositeDisposable. The add and delete
 * calls pass true to CustomSubscriber; the list and check calls pass false.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.CollectContract;
import com.pelredor.six.userside.model.CollectServiceModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class CollectPresenter extends BasePresenter<CollectContract.View> implements CollectContract.Presenter {
    /**
     * The delete and add calls both take a String id and return a StringModel. The view tells them
     * apart only by which Success callback fires.
     */
    @Override
    public void itemGoodsCollectDelete(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.collectService.class).itemGoodsCollectDelete(id).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.itemGoodsCollectDeleteSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    @Override
    public void itemGoodsCollectAdd(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.collectService.class).itemGoodsCollectAdd(id).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.itemGoodsCollectAddSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    /**
     * page and rows go to the service unchecked. The presenter stores neither value, so the caller
     * tracks which page comes next.
     */
    @Override
    public void itemGoodsCollect(int page, int rows) {
        mCompositeDisposable.add(mRetrofit.create(Apis.collectService.class).itemGoodsCollect(page, rows).compose(RxScheduler.<CollectServiceModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<CollectServiceModel>(mView, false) {
            @Override
            public void onNext(CollectServiceModel collectServiceModel) {
                mView.itemGoodsCollectSuccess(collectServiceModel);
                super.onNext(collectServiceModel);
            }
        }));
    }

    /**
     * Has the same shape as add and delete but passes false, and it reports through
     * itemGoodsCollectCheckSuccess.
     */
    @Override
    public void itemGoodsCollectCheck(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.collectService.class).itemGoodsCollectCheck(id).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.itemGoodsCollectCheckSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }
}
