package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.activity.merchant.ClassifyGoodsModel;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ClassifyGoodsContract;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

/**
 * Presenter for the goods one shop lists under a classify. classifyId is an int and merchantId is a
 * String, as the service takes them. The single request passes false to CustomSubscriber and calls
 * the view before super.onNext.
 */
public class ClassifyGoodsPresenter extends BasePresenter<ClassifyGoodsContract.View> implements ClassifyGoodsContract.Presenter {
    @Override
    public void getClassifyGoods(int classifyId, String merchantId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.classifyGoodsService.class).getClassifyGoods(classifyId, merchantId).compose(RxScheduler.<List<ClassifyGoodsModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<ClassifyGoodsModel>>(mView, false) {
            @Override
            public void onNext(List<ClassifyGoodsModel> classifyGoodsModels) {
                mView.classifyGoodsSuccess(classifyGoodsModels);
                super.onNext(classifyGoodsModels);
            }
        }));
    }
}
