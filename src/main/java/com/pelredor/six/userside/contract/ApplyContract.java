/*
 * Covers three parallel application flows, for worker, deliveryman and merchant. Each flow has a
 * submit, an update and a details request on the Presenter, and a matching ...Success callback on
 * the View. Within a flow, submit and update share one parameter type and both answer with a
 * StringModel. Details takes no argument and answers with that flow's own details model.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyDeliverymanModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.SetApplyMerchantModel;
import com.pelredor.six.userside.model.SetApplyWorkerModel;
import com.pelredor.six.userside.model.StringModel;

public class ApplyContract {


    public interface Presenter extends RxPresenter<View> {

        void applyWorker(SetApplyWorkerModel setApplyWorkerModel);

        void applyWorkerUpdate(SetApplyWorkerModel setApplyWorkerModel);

        void applyWorkerDetails();

        /**
         * The deliveryman flow takes ApplyDeliverymanModel for both submit and update, not a
         * Set... type like the worker and merchant flows.
         */
        void applyDeliveryman(ApplyDeliverymanModel setApplyDeliverymanModel);

        void applyDeliverymanUpdate(ApplyDeliverymanModel setApplyDeliverymanModel);

        void applyDeliverymanDetails();

        void applyMerchant(SetApplyMerchantModel applyMerchantModel);

        void applyMerchantUpdate(SetApplyMerchantModel applyMerchantModel);

        void applyMerchantDetails();
    }

    public interface View extends BaseView {

        void applyWorkerSuccess (StringModel result);
        void applyWorkerUpdateSuccess (StringModel result);
        void applyWorkerDetailsSuccess(ApplyWorkerDetailsModel model);
        void applyDeliverymanSuccess (StringModel result);
        void applyDeliverymanUpdateSuccess (StringModel result);
        void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel model);
        void applyMerchantSuccess(StringModel model);
        void applyMerchantUpdateSuccess(StringModel model);
        void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel model);
    }
}
