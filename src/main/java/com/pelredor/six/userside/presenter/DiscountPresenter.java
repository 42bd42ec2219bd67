/*
 * Lists, shows details for and claims coupons for DiscountContract.View over Apis.discountService.
 * Each method pairs a String argument with a request model, sends both unchanged, and delivers the
 * reply through a CustomSubscriber on mView that is tracked in mCompositeDisposable. All five
 * calls pass false to CustomSubscriber.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.DiscountContract;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.CouponCouponListModel;
import com.pelredor.six.userside.model.CouponList2Model;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CouponMineListModel;
import com.pelredor.six.userside.model.CouponMineOrderList;
import com.pelredor.six.userside.model.CpCouponGetCouponReceiveModel;
import com.pelredor.six.userside.model.StringCodeModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

/**
 * The list replies differ in type: couponCouponList yields CouponList2Model, while couponMineList
 * and couponMineOrderList both yield CouponListModel.
 */
public class DiscountPresenter extends BasePresenter<DiscountContract.View> implements DiscountContract.Presenter {
    @Override
    public void couponCouponList(String type, CouponCouponListModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.discountService.class).couponCouponList(type, model).compose(RxScheduler.<CouponList2Model>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<CouponList2Model>(mView, false) {
            @Override
            public void onNext(CouponList2Model couponListModel) {
                mView.couponCouponListSuccess(couponListModel);
                super.onNext(couponListModel);
            }
        }));
    }

    @Override
    public void couponMineList(String type, CouponMineListModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.discountService.class).couponMineList(type, model).compose(RxScheduler.<CouponListModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<CouponListModel>(mView, false) {
            @Override
            public void onNext(CouponListModel couponCouponListModel) {
                mView.couponMineListSuccess(couponCouponListModel);
                super.onNext(couponCouponListModel);
            }
        }));
    }

    /**
     * The detail call returns only a StringModel, passed straight to couponCouponDetailSuccess.
     * Its body is a ConfirmEndWorkModel, the same type the wash-order presenter sends.
     */
    @Override
    public void couponCouponDetail(String couponId, ConfirmEndWorkModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.discountService.class).couponCouponDetail(couponId, model).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel couponCouponDetailModel) {
                mView.couponCouponDetailSuccess(couponCouponDetailModel);
                super.onNext(couponCouponDetailModel);
            }
        }));
    }

    /**
     * 领取优惠券
     */
    @Override
    public void cpCouponGetCouponReceive(String couponId, CpCouponGetCouponReceiveModel model) {
        // Unlike the other calls here, the reply type is StringCodeModel, and it goes to
        // cpCouponGetCouponReceiveSuccess unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.discountService.class).cpCouponGetCouponReceive(couponId, model).compose(RxScheduler.<StringCodeModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringCodeModel>(mView, false) {
            @Override
            public void onNext(StringCodeModel cpCouponGetCouponReceiveModel) {
                mView.cpCouponGetCouponReceiveSuccess(cpCouponGetCouponReceiveModel);
                super.onNext(cpCouponGetCouponReceiveModel);
            }
        }));
    }

    /**
     * The view callback here is couponMineOrderList, without the Success suffix the other
     * callbacks use.
     */
    @Override
    public void couponMineOrderList(String orderId, CouponMineOrderList list) {
        mCompositeDisposable.add(mRetrofit.create(Apis.discountService.class).couponMineOrderList(orderId, list).compose(RxScheduler.<CouponListModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<CouponListModel>(mView, false) {
            @Override
            public void onNext(CouponListModel couponListModel) {
                // Runs before super.onNext, as in every other method of this presenter.
                mView.couponMineOrderList(couponListModel);
                super.onNext(couponListModel);
            }
        }));
    }
}
