/*
 * Creates and pays orders for CreatOrderContract.View through Apis.payService. Each method sends
 * its model or param object unchanged, runs it through RxScheduler.flowableTransformerIoToMain,
 * and subscribes a CustomSubscriber on mView that is kept in mCompositeDisposable. The presenter
 * keeps no order state between calls, so a value returned by one request reaches a later one only
 * if the view passes it back in. Only createOrderV2 passes true to CustomSubscriber.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.CreatOrderContract;
import com.pelredor.six.userside.model.CreatOrderModel;
import com.pelredor.six.userside.model.CreateBunchOrderModel;
import com.pelredor.six.userside.model.CreateProcessOrderModel;
import com.pelredor.six.userside.model.MainPayModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;
import com.pelredor.six.userside.param.PayOrderParam;

import java.util.List;

public class CreatOrderPresenter extends BasePresenter<CreatOrderContract.View> implements CreatOrderContract.Presenter {


    /**
     * The response is a plain list of String handed to createOrderV2Success as is. This presenter
     * reads none of its entries.
     */
    @Override
    public void createOrderV2(CreatOrderModel creatOrderModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.payService.class).createOrderV2(creatOrderModel).compose(RxScheduler.<List<String>>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<List<String>>(mView, true) {
            @Override
            public void onNext(List<String> converOrderModels) {
                mView.createOrderV2Success(converOrderModels);
                super.onNext(converOrderModels);
            }
        }));
    }

    /**
     * payOrder and wxpayOrder both take a PayOrderParam but return different replies: a
     * StringModel here and a WxPayModel there.
     */
    @Override
    public void payOrder(PayOrderParam param) {
        mCompositeDisposable.add(mRetrofit.create(Apis.payService.class).payOrder(param).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.payOrderSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    /**
     * The WxPayModel reply goes to wxpayOrderSuccess without change, and the call passes false to
     * CustomSubscriber.
     */
    @Override
    public void wxpayOrder(PayOrderParam payOrderParam) {
        mCompositeDisposable.add(mRetrofit.create(Apis.payService.class).wxpayOrder(payOrderParam).compose(RxScheduler.<WxPayModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<WxPayModel>(mView, false) {
            @Override
            public void onNext(WxPayModel wxPayModel) {
                mView.wxpayOrderSuccess(wxPayModel);
                super.onNext(wxPayModel);
            }
        }));

    }

    /**
     * Takes a MainPayModel rather than a PayOrderParam, and reports a StringModel through
     * mainpayOrderSuccess.
     */
    @Override
    public void mainpayOrder(MainPayModel mainPayModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.payService.class).mainpayOrder(mainPayModel).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.mainpayOrderSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    /**
     * createProcessOrder and createBunchOrder share one shape: a request model goes in, a
     * StringModel comes out, and false goes to CustomSubscriber.
     */
    @Override
    public void createProcessOrder(CreateProcessOrderModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.payService.class).createProcessOrder(model).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.createProcessOrderSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }

    @Override
    public void createBunchOrder(CreateBunchOrderModel model) {
        mCompositeDisposable.add(mRetrofit.create(Apis.payService.class).createBunchOrder(model).compose(RxScheduler.<StringModel>flowableTransformerIoToMain()).subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
            @Override
            public void onNext(StringModel stringModel) {
                mView.createBunchOrderSuccess(stringModel);
                super.onNext(stringModel);
            }
        }));
    }
}
