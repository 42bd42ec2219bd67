/*
 * Pairs the express presenter requests with the view callbacks that answer them: publishing,
 * confirming the end of work, two cancel requests and a freight match. Each of the five requests
 * has its own Success callback; failures reach the screen through BaseView.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.AddressPublishModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.StringModel;

public class PublishAddressContract {

    public interface Presenter extends RxPresenter<View> {
        void flRunExpresspublish(AddressPublishModel model);

        void confirmEndWork(ConfirmEndWorkModel model);

        void expressCancel(ConfirmEndWorkModel model);

        void expressCancelOrder(ConfirmEndWorkModel model);

        /**
         * Volume and weight are boxed Long, so either can be passed as null, while the four
         * coordinates are plain doubles.
         */
        void freightMatch(double startLatitude, double startLongitude, double endLatitude, double endLongitude, Long volume, Long weight);
    }

    public interface View extends BaseView {
        void flRunExpresspublishSuccess(StringModel model);

        void confirmEndWorkSuccess(StringModel model);

        void expressCancelSuccess(StringModel model);

        void expressCancelOrderSuccess(StringModel model);

        void freightMatchSuccess(FreightMatchModel model);
    }
}
