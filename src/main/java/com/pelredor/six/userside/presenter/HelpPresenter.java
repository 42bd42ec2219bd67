/*
 * Fetches help data through the helpService Retrofit interface: a main dialog model, one
 * in-progress record, and two lists of nearby results. Each method creates the service from the
 * inherited mRetrofit and calls one endpoint with its arguments unchanged. It composes the
 * Flowable with RxScheduler's transformer and subscribes a CustomSubscriber that passes the reply
 * to a matching view callback before the base onNext. Subscriptions are kept in
 * mCompositeDisposable, and no other state is shared.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {
    @Override
    public void hpMain(String url, Integer id, String code, String appId, String type) {
        // id is a boxed Integer and is forwarded as is, so a null reaches the service call
        // unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.helpService.class)
                .hpMain(url, id, code, appId, type)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<HpMainDialogModel>(mView, false) {
                    @Override
                    public void onNext(HpMainDialogModel r) {
                        mView.hpMainSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void publishIng(Integer type) {
        mCompositeDisposable.add(mRetrofit.create(Apis.helpService.class)
                .publishIng(type)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfProcessListModel.RecordsBean>(mView, false) {
                    @Override
                    public void onNext(WfProcessListModel.RecordsBean r) {
                        mView.publishIngSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void userWorkingQueryNear(Double lat, Double lng, Integer distance, Integer limit){
        // lat and lng are passed in that order, and distance and limit bound the nearby results.
        mCompositeDisposable.add(mRetrofit.create(Apis.helpService.class)
                .userWorkingQueryNear(lat,lng,distance,limit)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<QuerNearModel>>(mView, false) {
                    @Override
                    public void onNext(List<QuerNearModel> r) {
                        mView.userWorkingQueryNearSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    @Override
    public void userWfControlBroadQueryNear(String url, Double lat, Double lng, Integer distance, Integer limit){
        // This is the same nearby query as userWorkingQueryNear, sent to the given url and
        // reported through a separate view callback.
        mCompositeDisposable.add(mRetrofit.create(Apis.helpService.class)
                .userWfControlBroadQueryNear(url,lat,lng,distance,limit)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<QuerNearModel>>(mView, false) {
                    @Override
                    public void onNext(List<QuerNearModel> r) {
                        // Both nearby queries return a List of QuerNearModel, and this separate
                        // callback keeps the two result sets apart in the view.
                        mView.userWfControlBroadQueryNearSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

}
