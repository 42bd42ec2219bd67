/*
 * Sends wallet requests through Apis.userWalletService and reports each response to the matching
 * UserWalletContract view method. Each of the five methods creates a service proxy from mRetrofit,
 * applies RxScheduler.flowableTransformerIoToMain, subscribes with a CustomSubscriber bound to
 * mView, and adds that subscriber to the inherited mCompositeDisposable. Every response arrives as
 * a StringModel. The methods share no state beyond those inherited fields and can be called in any
 * order.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.UserWalletContract;
import com.pelredor.six.userside.model.RechargeModel;
import com.pelredor.six.userside.model.SetTransactionPswdParam;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessRefundModel;
import com.pelredor.six.userside.model.WithdrawModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class UserwalletPresenter extends BasePresenter<UserWalletContract.View> implements UserWalletContract.Presenter {
    @Override
    public void userWalletWithdraw(WithdrawModel withdrawModel) {
        // Withdraw, recharge and setTransactionPswd pass true as CustomSubscriber's second
        // argument, while wfProcessRefund and checkTransactionPswd pass false, so changing that
        // flag alters how CustomSubscriber treats just that one request.
        mCompositeDisposable.add(mRetrofit.create(Apis.userWalletService.class).userWalletWithdraw(withdrawModel).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView,true) {
                    @Override
                    public void onNext(StringModel stringModel) {
                        // As in UserDetailsPresenter, the view callback runs before super.onNext,
                        // so the view sees the reply before the base subscriber handles it.
                        mView.userWalletWithdrawSuccess(stringModel);
                        super.onNext(stringModel);
                    }
                }));
    }

    @Override
    public void userWalletRecharge(RechargeModel rechargeModel) {
        mCompositeDisposable.add(mRetrofit.create(Apis.userWalletService.class).userWalletRecharge(rechargeModel).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView,true) {
                    @Override
                    public void onNext(StringModel stringModel) {
                        mView.userWalletRechargeSuccess(stringModel);
                        super.onNext(stringModel);
                    }
                }));
    }

    @Override
    public void wfProcessRefund(WfProcessRefundModel wfProcessRefundModel) {
        // The refund model is forwarded unchanged through userWalletService, in the same way as
        // the withdraw and recharge models.
        mCompositeDisposable.add(mRetrofit.create(Apis.userWalletService.class).wfProcessRefund(wfProcessRefundModel).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView,false) {
                    @Override
                    public void onNext(StringModel stringModel) {
                        mView.wfProcessRefundSuccess(stringModel);
                        super.onNext(stringModel);
                    }
                }));
    }

    @Override
    public void checkTransactionPswd() {
        // Sends no arguments, and the StringModel reply goes to checkTransactionPswdSuccess
        // without anything being stored in the presenter.
        mCompositeDisposable.add(mRetrofit.create(Apis.userWalletService.class).checkTransactionPswd().compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView,false) {
                    @Override
                    public void onNext(StringModel stringModel) {
                        mView.checkTransactionPswdSuccess(stringModel);
                        super.onNext(stringModel);
                    }
                }));
    }

    @Override
    public void setTransactionPswd(SetTransactionPswdParam paydata) {
        // paydata is passed on unchecked and is not kept by the presenter.
        mCompositeDisposable.add(mRetrofit.create(Apis.userWalletService.class).setTransactionPswd(paydata).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView,true) {
                    @Override
                    public void onNext(StringModel stringModel) {
                        mView.setTransactionPswdSuccess(stringModel);
                        super.onNext(stringModel);
                    }
                }));
    }
}
