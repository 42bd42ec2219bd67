/*
 * Wraps three taskService calls that differ mainly in their answer type. checkIn yields a
 * CheckInModel, getCheckInRecord a list of them and queryTodayCheck a Boolean, and each goes to
 * its own success method on mView. The url is passed on untouched, so the caller must build it
 * complete. All three subscriptions go into mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.CheckInContract;
import com.pelredor.six.userside.model.CheckInModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

import java.util.List;

/**
 * Daily check-in. Each method takes the full address of its endpoint and sends the app id header.
 */
public class CheckInPresenter extends BasePresenter<CheckInContract.View> implements CheckInContract.Presenter {
    @Override
    public void checkIn(String url) {
        // Only this call passes true to CustomSubscriber; the two reads below pass false.
        mCompositeDisposable.add(mRetrofit.create(Apis.taskService.class).checkIn(Apis.Z_APP, url)
                .compose(RxScheduler.<CheckInModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CheckInModel>(mView, true) {
                    @Override
                    public void onNext(CheckInModel result) {
                        mView.checkInSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void getCheckInRecord(String url) {
        mCompositeDisposable.add(mRetrofit.create(Apis.taskService.class).getCheckInRecord(Apis.Z_APP, url)
                .compose(RxScheduler.<List<CheckInModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<CheckInModel>>(mView, false) {
                    // The list is forwarded whole, and an empty list reaches the view like any
                    // other.
                    @Override
                    public void onNext(List<CheckInModel> result) {
                        mView.getCheckInRecordSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void queryTodayCheck(String url) {
        mCompositeDisposable.add(mRetrofit.create(Apis.taskService.class).queryTodayCheck(Apis.Z_APP, url)
                .compose(RxScheduler.<Boolean>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<Boolean>(mView, false) {
                    // The answer arrives boxed and is handed to the view as the same Boolean, with
                    // no conversion here.
                    @Override
                    public void onNext(Boolean result) {
                        mView.queryTodayCheckSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
