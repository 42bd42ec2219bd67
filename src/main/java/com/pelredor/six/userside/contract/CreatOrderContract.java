/*
 * Declares the Presenter's order creation and payment requests and their View callbacks.
 * createOrderV2 answers with a List of Strings and wxpayOrder with a WxPayModel. Each other
 * request answers with a StringModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.CreatOrderModel;
import com.pelredor.six.userside.model.CreateBunchOrderModel;
import com.pelredor.six.userside.model.CreateProcessOrderModel;
import com.pelredor.six.userside.model.MainPayModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.param.PayOrderParam;

import java.util.List;

public class CreatOrderContract {



    public  interface Presenter extends RxPresenter<View>{

        void createOrderV2(CreatOrderModel model);
        /**
         * payOrder and wxpayOrder take the same PayOrderParam and differ only in the result their
         * callbacks receive, StringModel versus WxPayModel.
         */
        void payOrder(PayOrderParam request);
        void wxpayOrder(PayOrderParam request);
        void createProcessOrder(CreateProcessOrderModel createProcessOrderModel);
        /**
         * mainpayOrder takes a MainPayModel rather than PayOrderParam.
         */
        void mainpayOrder(MainPayModel model);
        void createBunchOrder(CreateBunchOrderModel request);

    }
    public  interface View extends BaseView{

        void createOrderV2Success(List<String > model);
        void payOrderSuccess(StringModel model);
        void wxpayOrderSuccess(WxPayModel model);
        void createProcessOrderSuccess(StringModel model);
        void mainpayOrderSuccess(StringModel model);
        void createBunchOrderSuccess(StringModel model);

    }
}
