/*
 * Declares a help main request, two nearby queries and a publishing request, with their View
 * callbacks. Both nearby queries answer with a list of QuerNearModel. userWorkingQueryNear takes
 * the same lat, lgn, distance and limit as the broad-control query, but no url.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;

import java.util.List;

public class HelpContract {



    public  interface Presenter extends RxPresenter<View>{
        void hpMain(String url, Integer id, String code, String appId, String type);
        /**
         * Latitude comes before the longitude argument lgn. The Integer distance and limit follow.
         */
        void userWfControlBroadQueryNear(String url, Double lat, Double lgn, Integer distance, Integer limit);
        void userWorkingQueryNear(Double lat, Double lgn, Integer distance, Integer limit);
        /**
         * Takes a boxed Integer type, and its callback receives a single
         * WfProcessListModel.RecordsBean rather than a whole list model.
         */
        void  publishIng(Integer type);
    }
    public  interface View extends BaseView{
        void hpMainSuccess(HpMainDialogModel model);

        void userWfControlBroadQueryNearSuccess(List<QuerNearModel> model);

        void userWorkingQueryNearSuccess(List<QuerNearModel> model);
        void  publishIngSuccess(WfProcessListModel.RecordsBean model);
    }
}
