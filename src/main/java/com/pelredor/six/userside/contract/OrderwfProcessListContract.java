package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfProcessListModel;

public class OrderwfProcessListContract {

    public interface Presenter extends RxPresenter<View> {

        void sysCommon();

        /**
         * Takes pageNum and pageSize. The isAll flag leads the arguments.
         */
        void wfProcessList(boolean isAll, String orderStatus, int pageNum, int pageSize, String payStatus, String processType);

        /**
         * Like wfProcessList but without the processType filter. Its callback gets the same
         * WfProcessListModel.
         */
        void wfProcessSlist(boolean isAll, String orderStatus, int pageNum, int pageSize, String payStatus);
    }

    public interface View extends BaseView {

        void sysCommonSuccess(SysCommonTimeModel model);

        void wfProcessListSuccess(WfProcessListModel model);

        void wfProcessSlistSuccess(WfProcessListModel model);

    }
}
