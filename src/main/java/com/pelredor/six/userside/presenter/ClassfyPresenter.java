/*
 * Fetches classify, goods, merchant and home-service data for ClassfyContract.View over
 * Apis.classfyService, one request per presenter method. Each method builds the service proxy from
 * mRetrofit, composes the returned Flowable with RxScheduler.flowableTransformerIoToMain, and
 * subscribes a CustomSubscriber bound to mView. The subscriber goes into mCompositeDisposable from
 * BasePresenter, so disposing that container cancels any request still pending. Each method has
 * one matching Success callback on the view, which runs before CustomSubscriber's own onNext.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

/**
 * Declares no fields of its own. mRetrofit, mView and mCompositeDisposable all come from
 * BasePresenter, and mView is read both when each subscriber is built and again in onNext, so it
 * has to be set by then.
 */
public class ClassfyPresenter extends BasePresenter<ClassfyContract.View> implements ClassfyContract.Presenter {

    /**
     * Sends cityCode and districtCode as given, with no null or empty check, and hands the list to
     * homeServiceListSuccess.
     */
    @Override
    public void homeServiceList(String cityCode, String districtCode) {
        // subscribeWith returns the subscriber itself, which lets it be added to
        // mCompositeDisposable as a Disposable.
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).homeServiceList(cityCode, districtCode).compose(RxScheduler.<List<HomeServiceListModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<HomeServiceListModel>>(mView, false) {
            @Override
            public void onNext(List<HomeServiceListModel> homeServiceListModel) {
                // The view gets the data before super.onNext runs, so whatever CustomSubscriber
                // does in onNext happens after this callback returns.
                mView.homeServiceListSuccess(homeServiceListModel);
                super.onNext(homeServiceListModel);
            }
        }));
    }

    /**
     * Only onNext is overridden, so errors and completion for this request are left to
     * CustomSubscriber.
     */
    @Override
    public void getTagByClassify(String classifyId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).getTagByClassify(classifyId).compose(RxScheduler.<List<ClassfyModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<ClassfyModel>>(mView, false) {
            @Override
            public void onNext(List<ClassfyModel> list) {
                mView.getTagByClassifySuccess(list);
                super.onNext(list);
            }
        }));
    }

    /**
     * Passes id unchanged and delivers the list of LoadClassByPathModel to loadClassByPathSuccess.
     */
    @Override
    public void loadClassByPath(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).loadClassByPath(id).compose(RxScheduler.<List<LoadClassByPathModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<LoadClassByPathModel>>(mView, false) {
            @Override
            public void onNext(List<LoadClassByPathModel> loadClassByPathModels) {
                mView.loadClassByPathSuccess(loadClassByPathModels);
                super.onNext(loadClassByPathModels);
            }
        }));
    }

    /**
     * Takes no argument. The reply is a list of CarListModel, and this is one of the three calls
     * here that pass true to CustomSubscriber.
     */
    @Override
    public void dataCode() {
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).dataCode().compose(RxScheduler.<List<CarListModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<CarListModel>>(mView, true) {
            @Override
            public void onNext(List<CarListModel> dataMessageModel) {
                mView.dataCodeSuccess(dataMessageModel);
                super.onNext(dataMessageModel);
            }
        }));
    }

    @Override
    public void loadGoodsById(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).loadGoodsById(id).compose(RxScheduler.<LoadGoodsByIdModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<LoadGoodsByIdModel>(mView, false) {
            @Override
            public void onNext(LoadGoodsByIdModel loadGoodsByIdModel) {
                mView.loadGoodsByIdSuccess(loadGoodsByIdModel);
                super.onNext(loadGoodsByIdModel);
            }
        }));
    }

    /**
     * Forwards all fourteen arguments to the service in the same order. latitude and longitude are
     * boxed Double, so null passes through, and isGoods, pageNum and pageSize are plain ints sent
     * without range checks.
     */
    @Override
    public void loadGoodsByClassify(String cityCode, String districtCode, Double latitude, Double longitude, boolean parentClassify, boolean isAsc, String orderBy, String classifyId, String keyWord, String name, String merchantId, int isGoods, int pageNum, int pageSize) {
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).loadGoodsByClassify(cityCode, districtCode, latitude, longitude, parentClassify, isAsc, orderBy, classifyId, keyWord, name, merchantId, isGoods, pageNum, pageSize).compose(RxScheduler.<LoadGoodsByClassifyModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<LoadGoodsByClassifyModel>(mView, false) {
            @Override
            public void onNext(LoadGoodsByClassifyModel loadGoodsByClassifyModels) {
                mView.loadGoodsByClassifySuccess(loadGoodsByClassifyModels);
                super.onNext(loadGoodsByClassifyModels);
            }
        }));
    }

    /**
     * Takes no parameters and, like dataCode, passes true to CustomSubscriber.
     */
    @Override
    public void getServiceClassifyList() {
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).getServiceClassifyList().compose(RxScheduler.<List<GetServiceClassifyListModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<GetServiceClassifyListModel>>(mView, true) {
            @Override
            public void onNext(List<GetServiceClassifyListModel> getServiceClassifyListModel) {
                mView.getServiceClassifyListSuccess(getServiceClassifyListModel);
                super.onNext(getServiceClassifyListModel);
            }
        }));
    }

    @Override
    public void merchantQuery(String name, String cityCode, int pageNum, int pageSize) {
        // Like dataCode and getServiceClassifyList, this call passes true. pageNum and pageSize reach the
        // service unchecked, so zero or negative values are sent as given.
        mCompositeDisposable.add(mRetrofit.create(Apis.classfyService.class).merchantQuery(name, cityCode, pageNum, pageSize).compose(RxScheduler.<MerchantQueryModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<MerchantQueryModel>(mView, true) {
            @Override
            public void onNext(MerchantQueryModel merchantQueryModel) {
                // The whole MerchantQueryModel goes to merchantQuerySuccess, and the presenter
                // stores no page number, so the caller tracks paging.
                mView.merchantQuerySuccess(merchantQueryModel);
                super.onNext(merchantQueryModel);
            }
        }));
    }
}
