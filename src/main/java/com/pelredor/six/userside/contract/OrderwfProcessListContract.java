package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfProcessListModel;

public class OrderwfProcessListContract {

    public interface Presenter extends RxPresenter<View> {

        void sysCommon();

        /**
         * Takes pageSize but no page number. The showType flag leads the arguments.
         */
        void wfProcessList(boolean showType, String id, int type, int pageSize, String orderId, String keyword);

        /**
         * Like wfProcessList but without the keyword filter. Its callback gets the same
         * WfProcessListModel.
         */
        void wfProcessSlist(boolean showType, String id, int type, int pageSize, String orderId);
    }

    public interface View extends BaseView {

        void sysCommonSuccess(SysCommonTimeModel model);

        void wfProcessListSuccess(WfProcessListModel model);

        void wfProcessSlistSuccess(WfProcessListModel model);

    }
}
