/*
 * Declares the Presenter's wash-order requests and their View callbacks: taking an item away to
 * wash, a broad-control lookup, and opening, issuing, confirming and cancelling a process wash
 * order, plus fetching an added amount. Four of the seven requests take a ConfirmEndWorkModel, and
 * five answer with a StringModel. wfControlBroad answers with a list of WfControlBroadModel, and
 * wfProcessWashOpen answers with a WfProcessWashOpenModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;

import java.util.List;

public class ClothingRinseContract {


    public  interface Presenter extends RxPresenter<View>{

        void takeAwayWash(ConfirmEndWorkModel request);

        /**
         * The url comes first here, followed by latitude, longitude, merchantId, userId and appId,
         * all as Strings.
         */
        void wfControlBroad(String url, String latitude, String longitude, String merchantId, String userId,String appId);

        /**
         * wfProcessWashOpenSuccess takes the same int type beside its model, which lets one View
         * callback handle results for different open types.
         */
        void wfProcessWashOpen(ConfirmEndWorkModel request,int type);

        /**
         * Issuing takes its own WfProcessWashIssueOrder model instead of ConfirmEndWorkModel.
         */
        void wfProcessWashIssue(WfProcessWashIssueOrder request);

        void wfProcessWashConfirmOrder(ConfirmEndWorkModel request);

        void wfProcessWashCancelOrder(ConfirmEndWorkModel request);

        /**
         * Takes only the order id String, not a request model.
         */
        void wfProcessWashGetAddAmount(String orderId);
    }
    public  interface View extends BaseView{


        void takeAwayWashSuccess(StringModel model);

        void wfControlBroadSuccess(List<WfControlBroadModel> model);

        void wfProcessWashOpenSuccess(WfProcessWashOpenModel model,int type);

        void wfProcessWashIssueSuccess(StringModel model);

        void wfProcessWashConfirmOrderSuccess(StringModel model);

        void wfProcessWashCancelOrderSuccess(StringModel model);

        void wfProcessWashGetAddAmountSuccess(StringModel model);
    }
}
