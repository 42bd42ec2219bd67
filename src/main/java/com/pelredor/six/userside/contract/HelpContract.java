package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;

import java.util.List;

public class HelpContract {



    public  interface Presenter extends RxPresenter<View>{
        /**
         * All arguments are boxed or String, so each one may be passed as null.
         */
        void hpMain(String id, Integer type, String userId, String orderId, String distance);
        /**
         * Latitude comes before the longitude argument lgn. The two Integer counts follow.
         */
        void userWfControlBroadQueryNear(String id, Double lat, Double lgn, Integer count, Integer count2);
        void userWorkingQueryNear(Double lat, Double lgn, Integer count, Integer count2);
        void  publishIng(Integer count);
    }
    public  interface View extends BaseView{
        void hpMainSuccess(HpMainDialogModel model);

        void userWfControlBroadQueryNearSuccess(List<QuerNearModel> model);

        void userWorkingQueryNearSuccess(List<QuerNearModel> model);
        /**
         * Receives a single RecordsBean rather than the full WfProcessListModel or a list.
         */
        void  publishIngSuccess(WfProcessListModel.RecordsBean model);
    }
}
