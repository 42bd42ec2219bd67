package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

/**
 * Presenter for system-level lookups through Apis.systemService. Every request is tracked in
 * mCompositeDisposable.
 */
public class SystemPresenter extends BasePresenter<SystemContract.View> implements SystemContract.Presenter {
    @Override
    public void sysCommon() {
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

    /**
     * This is the working-status query, reported to userWorkingQueryByIdSuccess.
     */
    @Override
    public void userWorkingQueryById(String userId, String commonDetailId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).userWorkingQueryById(userId, commonDetailId)
                .compose(RxScheduler.<WorkingModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WorkingModel>(mView, false) {
                    @Override
                    public void onNext(WorkingModel result) {
                        mView.userWorkingQueryByIdSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * This sends exactly the same userWorkingQueryById request as the method above. Only the
     * callback differs, so the view can treat an inspection result apart from a plain query.
     */
    @Override
    public void userWorkingInspect(String userId, String commonDetailId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).userWorkingQueryById(userId, commonDetailId)
                .compose(RxScheduler.<WorkingModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WorkingModel>(mView, false) {
                    @Override
                    public void onNext(WorkingModel result) {
                        mView.userWorkingInspectSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * shopId and id are forwarded unchanged, with no null or empty check here.
     */
    @Override
    public void wfControlBroadById(String shopId, String id) {
        mCompositeDisposable.add(mRetrofit.create(Apis.systemService.class).wfControlBroadById(shopId, id)
                .compose(RxScheduler.<WfConrolBroadByIdModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfConrolBroadByIdModel>(mView, false) {
                    @Override
                    public void onNext(WfConrolBroadByIdModel result) {
                        mView.wfControlBroadByIdSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
