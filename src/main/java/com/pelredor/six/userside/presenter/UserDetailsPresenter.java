/*
 * Sends profile, score, wallet and invitation requests for a UserDetailsContract view and passes
 * each parsed response to the view method named after the request. Every method repeats one
 * pipeline: it creates a service proxy from mRetrofit, calls a single endpoint and applies
 * RxScheduler.flowableTransformerIoToMain. It then subscribes with a CustomSubscriber bound to
 * mView with false as its flag, and adds that subscriber to mCompositeDisposable. The inherited
 * mRetrofit, mView and mCompositeDisposable are the only state the methods share, and none of them
 * needs another to have run first. Several requests may therefore be in flight together, with
 * responses arriving in whatever order the server answers.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserDetailsUpdateModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;

public class UserDetailsPresenter extends BasePresenter<UserDetailsContract.View> implements UserDetailsContract.Presenter {
    /**
     * Unlike the profile and wallet calls, both invitation-code requests go through
     * Apis.LoginService, and the code is forwarded unchanged, so a null or empty value reaches the
     * request as given.
     */
    @Override
        public void biddingInviter(String invitationCode) {
            mCompositeDisposable.add(
                    mRetrofit.create(Apis.LoginService.class).biddingInviter(invitationCode).compose(RxScheduler.flowableTransformerIoToMain())
                    .subscribeWith(new CustomSubscriber<String>(mView,false){
                        @Override
                        public void onNext(String info) {
                            // The view is told first and super.onNext runs after it, so whatever
                            // CustomSubscriber does with an item happens only once the view
                            // callback has returned; if the view callback throws, super.onNext is
                            // not reached.
                            mView.biddingInviterSuccess(info);
                            super.onNext(info);
                        }
                    }));
        }

    /**
     * Same flow as biddingInviter against a different LoginService endpoint, with the String reply
     * going to setUserInforByInvitationCodeSuccess.
     */
    @Override
    public void setUserInforByInvitationCode(String invitationCode){
        mCompositeDisposable.add(
                mRetrofit.create(Apis.LoginService.class).setUserInforByInvitationCode(invitationCode).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<String>(mView,false){
                    @Override
                    public void onNext(String info) {
                        mView.setUserInforByInvitationCodeSuccess(info);
                        super.onNext(info);
                    }
                }));
    }

    @Override
    public void userDetails() {
        // mRetrofit.create is called on each request, so a new service proxy is built every time
        // rather than kept in a field.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userDetails().compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserDetailsModel>(mView,false) {
                    @Override
                    public void onNext(UserDetailsModel userDetailsModel) {
                        // mView is read when the response arrives, not when the request starts,
                        // because the anonymous subscriber refers to the presenter's field.
                        mView.userDetailsSuccess(userDetailsModel);
                        super.onNext(userDetailsModel);
                    }
                }));
    }

    @Override
    public void userDetailsUpdate(UserDetailsUpdateModel userDetailsUpdateModel) {
        // The update model is handed to the service as given, with no check here, and the reply
        // comes back as a StringModel.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userDetailsUpdate(userDetailsUpdateModel).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView,false) {
                    @Override
                    public void onNext(StringModel userDetailsModel) {
                        mView.userDetailsUpdateSuccess(userDetailsModel);
                        super.onNext(userDetailsModel);
                    }
                }));
    }

    @Override
    public void userScore() {
        // Takes no arguments, so the request carries nothing from this presenter, and the result
        // reaches the view through userScoreSuccess.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userScore().compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserScoreModel>(mView,false) {
                    @Override
                    public void onNext(UserScoreModel userScoreModel) {
                        mView.userScoreSuccess(userScoreModel);
                        super.onNext(userScoreModel);
                    }
                }));
    }

    /**
     * handleType, pageNum and pageSize are sent unchecked. merchantId is a boxed Integer and userId a String, so
     * either may be null and is passed to the request unchanged.
     */
    @Override
    public void userScoreList(int handleType, int pageNum, int pageSize,String userId,Integer merchantId) {
        // Arguments go to the service in the declared order handleType, pageNum, pageSize, userId,
        // merchantId; swapping userId and merchantId would not compile, but reordering the three
        // ints would compile and send wrong values.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userScoreList(handleType,pageNum,pageSize,userId,merchantId).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserScoreListModel>(mView,false) {
                    @Override
                    public void onNext(UserScoreListModel userScoreByModel) {
                        mView.userScoreListSuccess(userScoreByModel);
                        super.onNext(userScoreByModel);
                    }
                }));
    }

    /**
     * pageNum and pageSize are passed without range checks, as in userScoreLog and inviterList.
     */
    @Override
    public void userWalletLogCurrent(int pageNum, int pageSize) {
        // Each page is a separate request, and this presenter keeps no page counter, so the caller
        // must track pageNum itself.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userWalletLogCurrent(pageNum, pageSize).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserWalletLOGcurrentModel>(mView,false) {
                    @Override
                    public void onNext(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {
                        mView.userWalletLogCurrentSuccess(userWalletLOGcurrentModel);
                        super.onNext(userWalletLOGcurrentModel);
                    }
                }));
    }

    @Override
    public void userWallet() {
        // The wallet summary and the cash-pill log use userService, not the userWalletService that
        // UserwalletPresenter uses for withdraw, recharge and refund.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userWallet().compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserWalletDetailsModel>(mView,false) {
                    @Override
                    public void onNext(UserWalletDetailsModel userWalletDetailsModel) {
                        mView.userWalletSuccess(userWalletDetailsModel);
                        super.onNext(userWalletDetailsModel);
                    }
                }));
    }

    @Override
    public void userWalletLogCashPill() {
        // Takes no paging arguments, unlike userWalletLogCurrent and userScoreLog.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userWalletLogCashPill().compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserWalletLogCashPillModel>(mView,false) {
                    @Override
                    public void onNext(UserWalletLogCashPillModel stringModel) {
                        mView.userWalletLogCashPillSuccess(stringModel);
                        super.onNext(stringModel);
                    }
                }));
    }


    @Override
    public void userScoreLog(int pageNum, int pageSize) {
        // Paged like userWalletLogCurrent, so the caller supplies and advances pageNum.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).userScoreLog(pageNum,pageSize).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserScoreLogModel>(mView,false) {
                    @Override
                    public void onNext(UserScoreLogModel userScoreLogModel) {
                        mView.userScoreLogSuccess(userScoreLogModel);
                        super.onNext(userScoreLogModel);
                    }
                }));
    }

    @Override
    public void inviterList(int pageNum, int pageSize) {
        // Paged invitation list whose InviteIntegralModel response goes to inviterListSuccess.
        mCompositeDisposable.add(mRetrofit.create(Apis.userService.class).inviterList(pageNum,pageSize).compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<InviteIntegralModel>(mView,false) {
                    @Override
                    public void onNext(InviteIntegralModel inviteIntegralModel) {
                        mView.inviterListSuccess(inviteIntegralModel);
                        super.onNext(inviteIntegralModel);
                    }
                }));
    }
}
