/*
 * Declares a single worker detail request, keyed by worker id and app id Strings. Its View
 * callback, workDetailsSuccess, receives an EmployeeTypeInfo.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.EmployeeTypeInfo;

public class EmployeeInfoContract {



    public  interface Presenter extends RxPresenter<View>{
        void workerDetail(String workerId, String appId);

    }
    public  interface View extends BaseView{

        void workDetailsSuccess(EmployeeTypeInfo model);

    }
}
