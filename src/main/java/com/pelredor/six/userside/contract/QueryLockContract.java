/*
 * One lock query for a process id. It is answered by a single callback that receives the same
 * serviceMode the caller passed.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.QueryLockModel;

public class QueryLockContract {

    public interface Presenter extends RxPresenter<View> {
        void queryLockByOrderId(String processId, int serviceMode);
    }

    public interface View extends BaseView {
        /**
         * serviceMode is handed back as the caller passed it.
         */
        void queryLockByOrderIdSuccess(QueryLockModel model, int serviceMode);
    }
}
