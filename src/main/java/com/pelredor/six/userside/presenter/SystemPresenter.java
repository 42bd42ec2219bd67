/*
 * Fetches common system settings, a user's working record and control broadcast data through the
 * systemService API. Each method builds the proxy, applies the RxScheduler transformer, and adds
 * its subscriber to the inherited composite disposable. Two methods call the same
 * userWorkingQueryById endpoint with the same arguments and differ only in which view callback
 * gets the WorkingModel.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class SystemPresenter extends BasePresenter<SystemContract.View> implements SystemContract.Presenter {
    @Override
    public void sysCommon() {
        // Same name as the sysCommon in OrderwfProcessListPresenter, but a different service and
        // reply type, SysCommonModel.
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).sysCommon()
                .compose(RxScheduler.<SysCommonModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SysCommonModel>(mView, false) {
                    @Override
                    public void onNext(SysCommonModel result) {
                        mView.sysCommonSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void userWorkingQueryById(String appId, String userId) {
        // appId and userId are passed unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).userWorkingQueryById(appId, userId)
                .compose(RxScheduler.<WorkingModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WorkingModel>(mView, false) {
                    @Override
                    public void onNext(WorkingModel result) {
                        mView.userWorkingQueryByIdSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void userWorkingInspect(String appId, String userId) {
        // Calls userWorkingQueryById, the same endpoint as the method above; the only difference
        // is the callback that receives the reply.
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).userWorkingQueryById(appId, userId)
                .compose(RxScheduler.<WorkingModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WorkingModel>(mView, false) {
                    @Override
                    public void onNext(WorkingModel result) {
                        // Reports through userWorkingInspectSuccess, so the view can handle this
                        // reply apart from one produced by userWorkingQueryById.
                        mView.userWorkingInspectSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * url and broadId are forwarded unchanged, with no null or empty check here.
     */
    @Override
    public void wfControlBroadById(String url, String broadId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).wfControlBroadById(url, broadId)
                .compose(RxScheduler.<WfConrolBroadByIdModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfConrolBroadByIdModel>(mView, false) {
                    @Override
                    public void onNext(WfConrolBroadByIdModel result) {
                        // The view gets the result before super.onNext runs.
                        mView.wfControlBroadByIdSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
