/*
 * Loads one worker's details for EmployeeInfoContract.View through Apis.userService. It passes
 * workerId and appId unchanged and gives the EmployeeTypeInfo reply to workDetailsSuccess. The
 * subscriber passes true to CustomSubscriber and is held in mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.EmployeeInfoContract;
import com.pelredor.six.userside.model.EmployeeTypeInfo;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class EmployeePresenter extends BasePresenter<EmployeeInfoContract.View> implements EmployeeInfoContract.Presenter {
    @Override
    public void workerDetail(String workerId, String appId) {
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).workerDetail(workerId, appId).compose(RxScheduler.<EmployeeTypeInfo>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<EmployeeTypeInfo>(mView, true) {
            @Override
            public void onNext(EmployeeTypeInfo employeeTypeInfo) {
                mView.workDetailsSuccess(employeeTypeInfo);
                super.onNext(employeeTypeInfo);
            }
        }));
    }
}
