/*
 * System requests and callbacks: common settings, a user working query reachable through two
 * methods, and a broadcast fetched from a caller-given url. Each method answers on its own Success
 * callback.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WorkingModel;

public class SystemContract {

    public interface Presenter extends RxPresenter<View> {
        void sysCommon();

        void userWorkingQueryById(String appId, String userId);

        /**
         * Same request as userWorkingQueryById; the answer goes to userWorkingInspectSuccess.
         */
        void userWorkingInspect(String appId, String userId);

        void wfControlBroadById(String url, String broadId);
    }

    public interface View extends BaseView {
        void sysCommonSuccess(SysCommonModel model);

        void userWorkingQueryByIdSuccess(WorkingModel model);

        /**
         * Having a separate callback lets one view run both working queries and still tell which
         * answer belongs to which call.
         */
        void userWorkingInspectSuccess(WorkingModel model);

        void wfControlBroadByIdSuccess(WfConrolBroadByIdModel model);
    }
}
