/*
 * Declares coupon requests, each taking a String id plus a request model, and the View callbacks
 * for their results. The mine list and the mine order list both answer with a CouponListModel. The
 * coupon list answers with a CouponList2Model, receiving with a StringCodeModel, and the detail
 * with a StringModel.
 */
package com.pelredor.six.userside.contract;

import com.pelredor.six.userside.base.BaseView;
import com.pelredor.six.userside.base.RxPresenter;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.CouponCouponListModel;
import com.pelredor.six.userside.model.CouponList2Model;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CouponMineListModel;
import com.pelredor.six.userside.model.CouponMineOrderList;
import com.pelredor.six.userside.model.CpCouponGetCouponReceiveModel;
import com.pelredor.six.userside.model.StringCodeModel;
import com.pelredor.six.userside.model.StringModel;

public class DiscountContract {


    public  interface Presenter extends RxPresenter<View>{


        void cpCouponGetCouponReceive(String id, CpCouponGetCouponReceiveModel request);

        void couponMineList(String id, CouponMineListModel request);

        void couponMineOrderList(String id, CouponMineOrderList request);


        /**
         * couponCouponList and couponCouponDetail name their first argument userId, where the
         * other three requests say id.
         */
        void couponCouponList(String userId, CouponCouponListModel request);

        void couponCouponDetail(String userId, ConfirmEndWorkModel request);

    }
    public  interface View extends BaseView{

        void couponCouponListSuccess(CouponList2Model model);

        void cpCouponGetCouponReceiveSuccess(StringCodeModel model);

        void couponMineListSuccess(CouponListModel model);

        /**
         * This callback reuses the Presenter request's name instead of ending in Success, and is
         * set apart only by its CouponListModel parameter.
         */
        void couponMineOrderList(CouponListModel model);


        void couponCouponDetailSuccess(StringModel model);
    }
}
