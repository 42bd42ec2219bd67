/*
 * Loads paged workflow lists and a common time setting from the orderService API and forwards each
 * reply to the view. Each method builds an orderService proxy, applies the RxScheduler
 * transformer, and registers its subscriber in the inherited composite disposable. The two list
 * calls decode into the same WfProcessListModel but report through separate callbacks.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.OrderwfProcessListContract;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class OrderwfProcessListPresenter extends BasePresenter<OrderwfProcessListContract.View> implements OrderwfProcessListContract.Presenter {
    @Override
    public void wfProcessList(boolean isAll, String orderStatus, int pageNum, int pageSize, String payStatus, String processType) {
        // All six arguments go to the endpoint unchanged; pageNum and pageSize are not checked or
        // adjusted here, so values such as 0 or a negative number reach the server as given.
        mCompositeDisposable.add(mRetrofit.create(Apis.orderService.class).wfProcessList(isAll, orderStatus, pageNum, pageSize, payStatus, processType)
                .compose(RxScheduler.<WfProcessListModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfProcessListModel>(mView, false) {
                    @Override
                    public void onNext(WfProcessListModel result) {
                        // Called before super.onNext, so the view receives the list first.
                        mView.wfProcessListSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    /**
     * This is the same call shape as wfProcessList without processType. The result goes to
     * wfProcessSlistSuccess so the two lists stay apart.
     */
    @Override
    public void wfProcessSlist(boolean isAll, String orderStatus, int pageNum, int pageSize, String payStatus) {
        mCompositeDisposable.add(mRetrofit.create(Apis.orderService.class).wfProcessSlist(isAll, orderStatus, pageNum, pageSize, payStatus)
                .compose(RxScheduler.<WfProcessListModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<WfProcessListModel>(mView, false) {
                    @Override
                    public void onNext(WfProcessListModel result) {
                        mView.wfProcessSlistSuccess(result);
                        super.onNext(result);
                    }
                }));
    }

    @Override
    public void sysCommon() {
        // Takes no arguments; the reply type here is SysCommonTimeModel, which differs from the
        // SysCommonModel returned by the sysCommon call in SystemPresenter.
        mCompositeDisposable.add(mRetrofit.create(Apis.orderService.class).sysCommon()
                .compose(RxScheduler.<SysCommonTimeModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SysCommonTimeModel>(mView, false) {
                    @Override
                    public void onNext(SysCommonTimeModel result) {
                        mView.sysCommonSuccess(result);
                        super.onNext(result);
                    }
                }));
    }
}
