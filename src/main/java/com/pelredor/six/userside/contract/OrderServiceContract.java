/*
 * Declares the Presenter's order service requests and their View callbacks. wfProcessDetails,
 * wfProcessDetailsOnDoorAmount and wfProcessExpressDetails each take an id String, and all three
 * answer with the same WfProcessDetailsModel. configWorkEnd and updateAmount answer with a
 * StringModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ConfigWorkEndModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UpdateAmountModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;

public class OrderServiceContract {


    public interface Presenter extends RxPresenter<View> {
        void configWorkEnd(ConfigWorkEndModel request);

        void updateAmount(UpdateAmountModel request);

        /**
         * Takes both processId and type as Strings and answers with a ProcessTaskModel.
         */
        void processTask(String processId, String type);

        void wfProcessDetails(String id);

        void wfProcessDetailsOnDoorAmount(String id);

        void wfProcessExpressDetails(String id);

    }

    public interface View extends BaseView {

        void configWorkEndSuccess(StringModel model);

        void processTaskSuccess(ProcessTaskModel model);

        void wfProcessDetailsSuccess(WfProcessDetailsModel model);

        void updateAmountSuccess(StringModel model);

        void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel model);

        void wfProcessExpressDetailsSuccess(WfProcessDetailsModel model);
    }
}
