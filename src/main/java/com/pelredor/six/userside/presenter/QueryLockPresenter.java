/*
 * Fetches lock data for a workflow process and returns it to the view together with a
 * caller-supplied service mode.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.QueryLockContract;
import com.pelredor.six.userside.model.QueryLockModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class QueryLockPresenter extends BasePresenter<QueryLockContract.View> implements QueryLockContract.Presenter {
    @Override
    public void queryLockByOrderId(String processId, int serviceMode) {
        // Only processId goes to the server; serviceMode stays on the client and is captured by
        // the subscriber below.
        mCompositeDisposable.add(mRetrofit.create(Apis.classifyGoodsService.class).queryLockByOrderId(processId)
                .compose(RxScheduler.<QueryLockModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<QueryLockModel>(mView, false) {
                    @Override
                    public void onNext(QueryLockModel result) {
                        // serviceMode is echoed unchanged, so a call made with mode 2 reports
                        // queryLockByOrderIdSuccess(result, 2).
                        mView.queryLockByOrderIdSuccess(result, serviceMode);
                        super.onNext(result);
                    }
                }));
    }
}
