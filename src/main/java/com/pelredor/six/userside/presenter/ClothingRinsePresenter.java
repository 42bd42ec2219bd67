/*
 * Runs wash-order requests for ClothingRinseContract.View through Apis.clothingRinseService: the
 * issue, open, cancel, confirm, take-away and add-amount calls, plus a list query by url and
 * location. Every method follows the same path: build the proxy from mRetrofit, apply
 * RxScheduler.flowableTransformerIoToMain, subscribe a CustomSubscriber on mView, and keep that
 * subscriber in mCompositeDisposable. Four of the calls send a ConfirmEndWorkModel as their only
 * payload. Only the open and confirm calls pass true to CustomSubscriber.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.ClothingRinseContract;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

public class ClothingRinsePresenter extends BasePresenter<ClothingRinseContract.View> implements ClothingRinseContract.Presenter {

    /**
     * Sends the WfProcessWashIssueOrder exactly as the caller built it and gives the StringModel
     * reply to wfProcessWashIssueSuccess.
     */
    @Override
    public void wfProcessWashIssue(WfProcessWashIssueOrder washIssueOrder) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).wfProcessWashIssue(washIssueOrder).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.wfProcessWashIssueSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    /**
     * type is never sent to the service. The anonymous subscriber captures it and passes it back
     * alongside the reply, so the view receives the same value it supplied.
     */
    @Override
    public void wfProcessWashOpen(ConfirmEndWorkModel confirmEndWorkModel, int type) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).wfProcessWashOpen(confirmEndWorkModel).compose(RxScheduler.<WfProcessWashOpenModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<WfProcessWashOpenModel>(mView, true) {
            @Override
            public void onNext(WfProcessWashOpenModel wfProcessWashOpenModel) {
                // type is read here from the enclosing method's parameter, which Java allows
                // because that parameter is effectively final.
                mView.wfProcessWashOpenSuccess(wfProcessWashOpenModel,type);
                super.onNext(wfProcessWashOpenModel);
            }
        }));
    }

    @Override
    public void wfProcessWashCancelOrder(ConfirmEndWorkModel confirmEndWorkModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).wfProcessWashCancelOrder(confirmEndWorkModel).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.wfProcessWashCancelOrderSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    @Override
    public void wfProcessWashConfirmOrder(ConfirmEndWorkModel confirmEndWorkModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).wfProcessWashConfirmOrder(confirmEndWorkModel).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, true) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.wfProcessWashConfirmOrderSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    /**
     * The six caller strings are passed in order, and a fixed 1 is appended as the last argument
     * that callers cannot vary. latitude and longitude travel as strings here, not numbers.
     */
    @Override
    public void wfControlBroad(String url, String latitude, String longitude, String merchantId, String userId, String appId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).wfControlBroad(url, latitude, longitude, merchantId, userId, appId, 1).compose(RxScheduler.<List<WfControlBroadModel>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<WfControlBroadModel>>(mView, false) {
            @Override
            public void onNext(List<WfControlBroadModel> wfControlBroadModels) {
                mView.wfControlBroadSuccess(wfControlBroadModels);
                super.onNext(wfControlBroadModels);
            }
        }));
    }

    /**
     * id goes out unchanged, and the reply arrives as a StringModel that is passed on without
     * parsing.
     */
    @Override
    public void wfProcessWashGetAddAmount(String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).wfProcessWashGetAddAmount(id).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.wfProcessWashGetAddAmountSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    /**
     * Uses the same ConfirmEndWorkModel body type as the open, cancel and confirm calls, but
     * passes false to CustomSubscriber.
     */
    @Override
    public void takeAwayWash(ConfirmEndWorkModel confirmEndWorkModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.clothingRinseService.class).takeAwayWash(confirmEndWorkModel).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.takeAwayWashSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }
}
