/*
 * Runs the account operations for login, registration, verification codes, inviter binding,
 * password change and logout through the LoginService Retrofit interface. Each method creates the
 * service from the inherited mRetrofit and composes the Flowable with RxScheduler's transformer.
 * It then subscribes a CustomSubscriber that gives the reply to the matching view callback and
 * afterwards runs the base onNext. socialLogin alone overrides onError, turning HTTP failures into
 * either a redirect to the view or a toast. All subscriptions are kept in mCompositeDisposable.
 */
package com.pelredor.six.userside.presenter;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.base.BasePresenter;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.network.CustomSubscriber;
import com.pelredor.six.userside.network.RxScheduler;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.BindAccounLoginParam;
import com.pelredor.six.userside.param.MobileLoginParam;
import com.pelredor.six.userside.param.RegisterParam;
import com.pelredor.six.userside.param.SocialLoginParam;
import com.pelredor.six.userside.param.UpadtaPasswordParam;
import com.pelredor.six.userside.param.UserNameLoginParam;
import com.pelredor.six.userside.utils.ToastUtils;

import retrofit2.HttpException;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * 绑定手机号
     */
    @Override
    public void bindAccounLogin(BindAccounLoginParam bindAccounLoginParam) {
        // The param object goes to the service unchanged. The reply is a UserModel, the same type
        // that mobileLogin, socialLogin and userNameLogin return.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .bindAccounLogin(bindAccounLoginParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserModel>(mView, false) {
                    @Override
                    public void onNext(UserModel r) {
                        mView.bindAccounLoginSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 退出登陆
     */
    @Override
    public void logOut(String id) {
        // The id is sent as given. The reply arrives as a plain String, unlike the StringModel
        // replies of register and authCode.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .logOut(id)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<String>(mView, false) {
                    @Override
                    public void onNext(String r) {
                        mView.logOutSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 手机号登陆
     */
    @Override
    public void mobileLogin(MobileLoginParam mobileLoginParam) {
        // mobileLoginParam is forwarded unchanged, and any UserModel reply goes to
        // mobileLoginSuccess with no check here.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .mobileLogin(mobileLoginParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserModel>(mView, false) {
                    @Override
                    public void onNext(UserModel r) {
                        mView.mobileLoginSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 注册
     */
    @Override
    public void register(RegisterParam registerParam) {
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .register(registerParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel r) {
                        mView.registerSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 第三方登陆
     */
    @Override
    public void socialLogin(final SocialLoginParam socialLoginParam) {
        // socialLoginParam is declared final because the onError override below reads its open id,
        // type and access token after the request has failed.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .socialLogin(socialLoginParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserModel>(mView, false) {
                    @Override
                    public void onNext(UserModel r) {
                        mView.socialLoginSuccess(r);
                        super.onNext(r);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP failures are handled here, and any other Throwable falls
                        // through to the base onError.
                        if (e instanceof HttpException) {
                            // A 301 status sends the openId, type and accessToken of the original
                            // request back to the view through goToLogin, so those values go along
                            // with the redirect.
                            if (((HttpException) e).code() == 301) {
                                //初次登录跳转绑定手机号页面
                                mView.goToLogin(socialLoginParam.getOpenId(), socialLoginParam.getType(), socialLoginParam.getAccessToken());
                            } else {
                                // Every other HTTP status shows the frozen-account toast, so a 401
                                // and a 500 look the same to the user. The base onError is skipped
                                // for all HTTP failures, including 301.
                                ToastUtils.showToast("你的账号已被冻结！");
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * 用户名登陆
     */
    @Override
    public void userNameLogin(UserNameLoginParam userNameLoginParam) {
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .userNameLogin(userNameLoginParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserModel>(mView, false) {
                    @Override
                    public void onNext(UserModel r) {
                        mView.userNameLoginSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 获取验证码
     */
    @Override
    public void authCode(AuthCodeParam authCodeParam) {
        // The reply is a StringModel handed straight to authCodeSuccess. Nothing here inspects its
        // content, so the view decides what a successful reply means.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .authCode(authCodeParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel r) {
                        mView.authCodeSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 绑定邀请码
     */
    @Override
    public void userDetailsBindInviter(String inviterCode) {
        // inviterCode is the only value sent to bind the inviter, and the reply is a StringModel.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .userDetailsBindInviter(inviterCode)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel r) {
                        mView.userDetailsBindInviterSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

    /**
     * 修改密码
     */
    @Override
    public void userDetailsChangePassword(UpadtaPasswordParam upadtaPasswordParam) {
        // The password param is sent as given. Any StringModel reply is reported as success, and
        // failures go through the base subscriber's onError because nothing overrides it here.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .userDetailsChangePassword(upadtaPasswordParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<StringModel>(mView, false) {
                    @Override
                    public void onNext(StringModel r) {
                        mView.userDetailsChangePasswordSuccess(r);
                        super.onNext(r);
                    }
                }));
    }

}
