/*
 * Declares one request, cancelling an order from a ConfirmEndWorkModel, and the View callback that
 * receives its StringModel result. RxPresenter<View> binds the Presenter to this View.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;

public class CancelOrderContract {


    public  interface Presenter extends RxPresenter<View>{

        void cancelOrder(ConfirmEndWorkModel request);
    }
    public  interface View extends BaseView{


        void cancelOrderSuccess(StringModel model);
    }
}
